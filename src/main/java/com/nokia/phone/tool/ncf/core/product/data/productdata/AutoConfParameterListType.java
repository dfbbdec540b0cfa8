/*
 * Wraps a single raw List of parameters, reachable only through its getter, with no setter.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

import java.util.List;

public interface AutoConfParameterListType
{

    public abstract List getParameter();
}
