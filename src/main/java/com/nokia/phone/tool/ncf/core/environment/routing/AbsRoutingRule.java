package com.nokia.phone.tool.ncf.core.environment.routing;

import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class AbsRoutingRule implements Cloneable
{
    //Attributes
    private String name;
    private Hashtable routers = new Hashtable();
    private String contentType;
    private String contentVersion;
    
    public abstract void init();
    public abstract AbsRouter getRouter(PipelineHandler pHandler);
    /**
     * Setter for name of rule.
     * @param pName Name of rule.
     */    
    public void setName(String pName) 
    {
        this.name = pName;
    }
    
    /**
     * Returns name of rule.
     * @return stored name of rule.
     */    
    public String getName() 
    {
        return name;
    }
    
    /**
     * Adds a Router.
     * @param pRouter Router to be added.
     */    
    public void addRouter(AbsRouter pRouter) 
    {       
        routers.put(pRouter, "");
    }
    
    /**
     * Adds Routers.
     * @param pRouters All Routers to be added.
     */    
    public void addRouters(AbsRouter[] pRouters)
    {   
        for(int i = 0; i < pRouters.length;i++)
        {
            routers.put(pRouters[i],"");  
        }
    }
    
    /**
     * Setter for Router.
     * @param pRouter Router which will be default and will overwrite old ones.
     */    
    public void setRouter(AbsRouter pRouter)
    {   
        routers.clear();
        routers.put(pRouter, "");
    }
    
    /**
     * Getter for Routers.
     * @return stored routers.
     */    
    public AbsRouter[] getRouters()
    {
        AbsRouter[] result = new AbsRouter[routers.size()];
        int counter = 0; 
        Enumeration enumeration = routers.keys();
        while(enumeration.hasMoreElements())
        {
            
            result[counter] = (AbsRouter)enumeration.nextElement();
            counter++;
        }
        return result; 
    }
    
    /**
     * Returns Content Type of which Data Package this method is applied.
     * @return stored Content Type.
     */    
    public String getContentType() 
    {
        return contentType;
    }
    
    /**
     * Setter for Content Type of Data Package.
     * @param pType Content Type.
     */    
    public void setContentType(String pType) 
    {
        this.contentType = pType;
    }

    /**
     * Returns Content Version of which Data Package this method is applied.
     * @return stored Content Version.
     */
    public String getContentVersion() 
    {
        return contentVersion;
    }
    
    /**
     * Setter for Content Version of Data Package.
     * @param pVersion Content Version.
     */    
    public void setContentVersion(String pVersion) 
    {
       this.contentVersion = pVersion; 
    }
	public static int altFlag;
}
