/*
 * Wraps one raw List exposed by getProcessType, with no setter.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

import java.util.List;

public interface ProcessListType
{

    public abstract List getProcessType();
}
