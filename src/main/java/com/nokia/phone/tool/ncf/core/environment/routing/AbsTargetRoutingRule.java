/*
 * Extends the routing rule with abstract operations that add or remove routes between source and
 * target instance ids per connection type, drop one product, or clear all routers.
 */
package com.nokia.phone.tool.ncf.core.environment.routing;

public abstract class AbsTargetRoutingRule extends AbsRoutingRule
{
    //Attributes   
    
    public abstract void addRoutingRules(int pConnectionType, String pSourceInstanceId,  String pTargetInstanceId);
    public abstract void removeRoutingRules(int pConnectionType, String pSourceInstanceId,  String pTargetInstanceId);
    public abstract void removeProduct(String pInstanceId);
    public abstract void clearRouters();
    
    public static int altFlag3 = 0;
}
