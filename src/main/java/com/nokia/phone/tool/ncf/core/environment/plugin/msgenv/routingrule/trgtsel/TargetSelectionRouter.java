package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.trgtsel;

import com.nokia.phone.tool.ncf.core.environment.EnvironmentAdminRouteListener;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Maps a source pipeline instance ID to the target instance IDs it routes to. Targets are the keys
 * of an inner Hashtable with empty-string values, so adding the same target twice keeps one entry.
 */
public class TargetSelectionRouter extends AbsTargetRouter {

    // [Structure] Key: instanceID, Value: a hashtable whose keys are the
    // target instance IDs.
    private Hashtable routes = new Hashtable();

    /**
     * Shared by every router and read by TargetSelectionRoutingRule. When true, route returns at
     * most one target and addRule replaces the target set instead of extending it.
     */
    public static boolean singleTargetMode = false;

    /**
     * This method is called by associated routing rule in order to route given
     * pipeline package.
     * 
     * @param pp
     *                Given pipeline package.
     * @return A list of (target) pipeline instance IDs.
     */
    public String[] route(PipelinePackage pp) throws RoutingException {
        // The mode is read once so the whole call uses one value.
        boolean local_singleTargetMode = singleTargetMode;
        // An unknown source instance yields an empty array, never null.
        String[] instanceIDs = new String[0];
        // > Get current pipeline
        PipelineHandler pipelineHandler = pp.getPipelineHandler();
        String instanceID = pipelineHandler.getInstanceId();
        Object objRouteTarget = routes.get(instanceID);
        if (objRouteTarget != null) {
            Hashtable ht_routeTarget = (Hashtable) objRouteTarget;

            // > Copy all targets into result list
            instanceIDs = new String[local_singleTargetMode ? Math.min(1, ht_routeTarget.size()) : ht_routeTarget.size()];
            int i = 0;

            for (Enumeration instanceIDsEnum = ht_routeTarget.keys(); instanceIDsEnum
                    .hasMoreElements();) {
                instanceIDs[i++] = (String) instanceIDsEnum.nextElement();
                // In single-target mode the array holds only the first target. Hashtable key order
                // is unspecified, so which target comes first does not follow insertion order.
                if (local_singleTargetMode) {
                    break;
                } // if
            } // for
        } // if
        return instanceIDs;
    } // route( PipelinePackage )

    /**
     * Add new routing rule to the router.
     * 
     * @param ruleType
     *                Rule type.
     * @param sourceInstanceId
     *                Source process ID.
     * @param targetInstanceId
     *                Target process ID.
     */
    public void addRoutingRule(int ruleType, String sourceInstanceId,
            String targetInstanceId) {
        // Types 1 and 2 add the forward route, type 2 also the reverse one;
        // type 3 adds both directions.
        if (ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_ONE_WAY_BROADCAST
                || ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
            addRule(sourceInstanceId, targetInstanceId);
            if (ruleType != EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
                return;
            }
            addRule(targetInstanceId, sourceInstanceId);
            if (!singleTargetMode) {
                return;
            } // if
        } // if
        if (ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_IRDA_POINT_TO_POINT) {
            addRule(sourceInstanceId, targetInstanceId);
            addRule(targetInstanceId, sourceInstanceId);
        } // if
    } // addRoutingRule

    /**
     * Add single routing rule.
     * 
     * @param instanceId
     *                From pipeline instance.
     * @param targetInstanceId
     *                To pipeline instance.
     */
    private void addRule(String instanceId, String targetInstanceId) {
        // Add forward direction.
        Object objRouteTarget = routes.get(instanceId);
        Hashtable ht_routeTarget = null;
        if (objRouteTarget != null) {
            ht_routeTarget = (Hashtable) objRouteTarget;
            // In single-target mode an existing target set is dropped and replaced by a new set
            // holding only this target.
            if (!singleTargetMode) {
                ht_routeTarget.put(targetInstanceId, "");
                return;
            }
        } // if
        ht_routeTarget = new Hashtable();
        routes.put(instanceId, ht_routeTarget);
        ht_routeTarget.put(targetInstanceId, "");
    }// addRule(String instanceId, String targetInstanceId)

    /**
     * Remove routing rules from the router.
     * 
     * @param ruleType
     *                Rule type.
     * @param instanceId1
     *                Process ID 1.
     * @param instanceId2
     *                Process ID 2.
     */
    public void removeRoutingRule(int ruleType, String instanceId1,
            String instanceId2) {
        if (ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_ONE_WAY_BROADCAST
                || ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
            removeRule(instanceId1, instanceId2);
            if (ruleType != EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
                return;
            }
            removeRule(instanceId2, instanceId1);
            if (!singleTargetMode) {
                return;
            } // if
        } // if
        if (ruleType == EnvironmentAdminRouteListener.CONST_CONNECTION_TYPE_IRDA_POINT_TO_POINT) {
            removeRule(instanceId1, instanceId2);
            removeRule(instanceId2, instanceId1);
        } // if
    }// removeRoutingRule

    /**
     * Remove single routing rule.
     * 
     * @param instanceId
     *                From pipeline instance.
     * @param targetInstanceId
     *                To pipeline instance.
     */
    private void removeRule(String instanceId, String targetInstanceId) {
        // Removing from an unknown source does nothing. A set emptied here stays in routes, so
        // route then returns an empty array for that source.
        Object objRouteTarget = routes.get(instanceId);
        Hashtable ht_routeTarget = null;
        if (objRouteTarget != null) {
            ht_routeTarget = (Hashtable) objRouteTarget;
            ht_routeTarget.remove(targetInstanceId);
        }
    }// removeRule(String instanceId, String targetInstanceId)

    /**
     * Remove all routing rules where given product instance is involved.
     * 
     * @param instanceId
     *                Pipeline instance ID.
     */
    public void removeProduct(String instanceId) {
        // The routes of the instance itself are removed first, and then it is
        // removed as a target from every other route.
        routes.remove(instanceId);

        for (Enumeration routesValue = routes.elements(); routesValue
                .hasMoreElements();) {
            Object elem = routesValue.nextElement();
            if (elem == null) {
                continue;
            }

            Hashtable ht_routeTarget = (Hashtable) elem;
            ht_routeTarget.remove(instanceId);
        } // for
    } // removeProduct( String )

    /**
     * Clear all routing rules from the router.
     * 
     */
    public void clearRouter() {
        routes.clear();
    }
} // class TargetSelectionRouter
