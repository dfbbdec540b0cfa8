/*
 * Holds only a class name; ProductIntegration reaches it through getContentHandlerDataType.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

public interface ContentHandlerData
{

    public abstract String getClassName();

    public abstract void setClassName(String s);
}
