/*
 * Describes a Java launch with five strings: VM path, VM parameters, classpath, main class and
 * startup parameters. It shares getStartupParameters with Executable but does not extend it, so
 * neither type can stand in for the other.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

public interface JavaExecutable
{

    public abstract String getJavaVMParam();

    public abstract void setJavaVMParam(String s);

    public abstract String getJavaMainClass();

    public abstract void setJavaMainClass(String s);

    public abstract String getStartupParameters();

    public abstract void setStartupParameters(String s);

    public abstract String getJavaClasspath();

    public abstract void setJavaClasspath(String s);

    public abstract String getJavaVMPath();

    public abstract void setJavaVMPath(String s);
}
