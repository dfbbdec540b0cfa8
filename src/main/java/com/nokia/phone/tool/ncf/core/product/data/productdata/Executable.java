/*
 * Holds two strings, an executable file and its startup parameters; ObjectFactory creates it as
 * ExecutableImpl.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

public interface Executable
{

    public abstract String getExecutableFile();

    public abstract void setExecutableFile(String s);

    public abstract String getStartupParameters();

    public abstract void setStartupParameters(String s);
}
