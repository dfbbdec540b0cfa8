/*
 * Describes a process with names, ids, parameters and a multi-instance flag; getProcessId returns
 * a long while getId returns a String. Inside this package the simple name Process resolves to
 * this interface, hiding java.lang.Process.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

public interface Process
{

    public abstract String getProcessName();

    public abstract void setProcessName(String s);

    public abstract long getProcessId();

    public abstract void setProcessId(long l);

    public abstract String getParameters();

    public abstract void setParameters(String s);

    public abstract String getName();

    public abstract void setName(String s);

    public abstract String getId();

    public abstract void setId(String s);

    public abstract boolean isMultiInstance();

    public abstract void setMultiInstance(boolean flag);
}
