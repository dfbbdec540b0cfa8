package com.nokia.phone.tool.ncf.core.environment.routing;

public abstract class AbsTargetRoutingRule extends AbsRoutingRule
{
    //Attributes   
    
    public abstract void addRoutingRules(int pScopeOperator, String pAliasId,  String pRegistryId);
    public abstract void removeRoutingRules(int pScopeOperator, String pAliasId,  String pRegistryId);
    public abstract void removeProduct(String pInstanceId);
    public abstract void clearRouters();
    
    public static int altFlag3 = 0;
}
