/*
 * Carries six string settings for a communication handler: version, schema name, JAXB class, name,
 * class name and type, each a plain get/set pair. ProductIntegration refers to it through
 * getCommunicationHandlerDataType, and ObjectFactory creates it as CommunicationHandlerDataImpl.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

public interface CommunicationHandlerData
{

    public abstract String getComVersion();

    public abstract void setComVersion(String s);

    public abstract String getSchemaName();

    public abstract void setSchemaName(String s);

    public abstract String getJaxbClass();

    public abstract void setJaxbClass(String s);

    public abstract String getComName();

    public abstract void setComName(String s);

    public abstract String getClassName();

    public abstract void setClassName(String s);

    public abstract String getComType();

    public abstract void setComType(String s);
}
