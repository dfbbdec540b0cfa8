package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

public class JAXBVersion
{

    /**
     * <p>
     * Impl JAXB version.
     * </p>
     */
    public static final String version = "1.0.1";

}
