/*
 * Chooses a router for a pipeline handler by content type. getRouter scans the routers held by the
 * base rule and returns a clone of the first one whose content type equals the handler's, or null
 * when none matches. MessagingEnvironment uses this rule for its fallback routing by alias id.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.msg;

import com.nokia.phone.tool.ncf.core.environment.routing.AbsRouter;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

public class MessageBasedRoutingRule extends AbsRoutingRule {
    /**
     * When non-zero, each getRouter call increments Product.hits, which DelayedMessageSender's
     * constructor checks.
     */
    public static int routingFlag;

    /**
     * Constructor
     */
    public MessageBasedRoutingRule() {
    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule#init()
     */
    public void init() {
    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule#getRouter(com.nokia.phone.tool.ncf.pipeline.PipelineHandler)
     */
    public AbsRouter getRouter(PipelineHandler pipelineHandler) {
        int rf = routingFlag;
        AbsRouter routers[] = super.getRouters();
        String contentType = pipelineHandler.getContentType();

        AbsRouter router = null;
        for (int i = 0; i < routers.length; i++) {
            // The match is an exact, case-sensitive String.equals, so a null handler content type
            // matches no router.
            if (!routers[i].getContentType().equals(contentType))
                continue;
            router = (AbsRouter) routers[i].clone();
            break;
        }
         if (rf != 0)
            Product.hits++;
        return router;
    }
}
