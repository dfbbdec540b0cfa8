package com.nokia.phone.tool.ncf.core.environment.routing;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.nio.ByteBuffer;

public abstract class AbsRouter implements Cloneable
{
    //Attributes   
    private String contentType;
    private String contentVersion;    
    
    public abstract String[] route(PipelinePackage pRoutablePackage) throws RoutingException;
   /**
     * Returns the Content Type of which Data Package this method is applied.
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
    
    /**
     * {@inheritDoc}
     */
    public Object clone()
    {
        Object object = null;
        try 
        {
            object = super.clone(); 
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return object;      
    }
    
    /**
     * Converts ByteBuffer to ByteArray
     * @param pMessage 
     * @return array ByteBuffer content as ByteArray.
     */
    protected byte[] getMessageInByteArray(ByteBuffer pMessage)
    {
        return NCFEnvUtils.getAsByteArray(pMessage);        
    } 
	
	public static int altFlag;
}
