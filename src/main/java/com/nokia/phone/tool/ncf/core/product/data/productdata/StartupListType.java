/*
 * Groups startup settings: a startup type string, a product home string, and two raw lists from
 * getJavaExecutableType and getExecutableType, neither of which has a setter.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

import java.util.List;

public interface StartupListType
{

    public abstract String getStartupType();

    public abstract void setStartupType(String s);

    public abstract List getJavaExecutableType();

    public abstract List getExecutableType();

    public abstract String getProductHome();

    public abstract void setProductHome(String s);
}
