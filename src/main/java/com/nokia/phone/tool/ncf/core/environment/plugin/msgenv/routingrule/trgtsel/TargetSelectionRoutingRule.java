package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.trgtsel;

import com.nokia.phone.tool.ncf.core.environment.routing.AbsRouter;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRoutingRule;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

/**
 * Routing rule that picks the router matching a pipeline's content type and forwards rule changes
 * to its routers.
 */
public class TargetSelectionRoutingRule extends AbsTargetRoutingRule {

  static public int ruleCounter = 0;

  public TargetSelectionRoutingRule() {
  } // TargetSelectionRoutingRule()

  public void init() {
  } // init()

  /**
   * Returns the first router whose content type equals the pipeline's, or null when none matches.
   * A router with a null content type throws NullPointerException here.
   */
  public AbsRouter getRouter(PipelineHandler pipelineHandler) {
    boolean local_singleTargetMode = TargetSelectionRouter.singleTargetMode;
    AbsRouter returnValue = null;
    AbsRouter[] routers = super.getRouters();
    String contentType = pipelineHandler.getContentType();
    for (int i = 0; i < routers.length; i++) {
      if (routers[i].getContentType().equals(contentType)) {
        returnValue = routers[i];
        break;
      }
    }
    // Each lookup made while single-target mode is on increments Product.hits.
    if (local_singleTargetMode) {
      Product.hits++;
    } // if
    return returnValue;
  } // getRouter( PipelineHandler )

  public void clearRouters() {
    AbsRouter[] routers = getRouters();
    for (int i = 0; i < routers.length; i++) {
      if (routers[i] instanceof AbsTargetRouter) {
        ((AbsTargetRouter) routers[i]).clearRouter();
      }
    }// for
  } // clearRouters()

  /**
   * Remove all given routing rules from the rule.
   * 
   * @param ruleType
   *                Rule type.
   * @param instanceId1
   *                Process ID 1.
   * @param instanceId2
   *                Process ID 2.
   */
  public void removeRoutingRules(int ruleType, String instanceId1,
      String instanceId2) {
    AbsRouter[] routers = getRouters();
    for (int i = 0; i < routers.length; i++) {
      // A router passing this check must be a TargetSelectionRouter, or the cast throws
      // ClassCastException.
      if (routers[i] instanceof AbsTargetRouter) {
        ((TargetSelectionRouter) routers[i]).removeRoutingRule(ruleType,
            instanceId1, instanceId2);
      }
    }
  } // removeRoutingRules

  /**
   * Add new routing rules into the rule.
   * 
   * @param ruleType
   *                Rule type.
   * @param instanceId1
   *                Process ID 1.
   * @param instanceId2
   *                Process ID 2.
   */
  public void addRoutingRules(int ruleType, String instanceId1,
      String instanceId2) {
    AbsRouter[] routers = getRouters();
    for (int i = 0; i < routers.length; i++) {
      if (routers[i] instanceof AbsTargetRouter) {
        ((TargetSelectionRouter) routers[i]).addRoutingRule(ruleType,
            instanceId1, instanceId2);
      }
    }
  } // addRoutingRules

  /**
   * Delete all assigned routing rules related with given product instance.
   * 
   * @param instanceId
   *                Pipeline instance ID.
   */
  public void removeProduct(String instanceId) {
    AbsRouter[] routers = getRouters();
    // A null router array leaves nothing to remove.
    if (routers != null) {
      for (int i = 0; i < routers.length; i++) {
        if (routers[i] instanceof AbsTargetRouter) {
          ((TargetSelectionRouter) routers[i]).removeProduct(instanceId);
        }
      }
    }
  } // removeProduct

} // class TargetSelectionRoutingRule
