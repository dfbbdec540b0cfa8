/*
 * Adds class lookup to NewClassLoaderInvoker through the same loader that creates handler
 * instances, so data classes and handlers resolve alike.
 */
package com.nokia.phone.tool.ncf.base.util;

/**
 * Loads the classes of the handlers (and of their data) that products bring in their
 * jars; JAXBServiceCreator adds a product's jars to it.
 */
public class HandlerObjectFactory extends NewClassLoaderInvoker {

    public Class getObjectClass(String className) throws ClassNotFoundException {
        // Passing true runs the class's static initializers on first load.
        return Class.forName(className, true, getCurrentClassLoader());
    }
}
