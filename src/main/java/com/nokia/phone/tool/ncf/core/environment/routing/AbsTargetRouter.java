/*
 * Extends the content-type router with abstract operations that add or remove routes between
 * source and target instance ids per connection type, or drop one product's routes or all.
 */
package com.nokia.phone.tool.ncf.core.environment.routing;

public abstract class AbsTargetRouter extends AbsRouter
{
    //Attributes   
    
    public abstract void addRoutingRule(int pConnectionType, String pSourceInstanceId, String pTargetInstanceId);   
    public abstract void removeRoutingRule(int pConnectionType, String pSourceInstanceId, String pTargetInstanceId);   
    public abstract void removeProduct(String pInstanceId);
    public abstract void clearRouter();    
    
    /**
     * Static and shared: Product's constructor inverts it whenever Product.hits is nonzero, and
     * Product reads it in several loops.
     */
    public static boolean altFlag2 = false;

    public static boolean altMode;
}
