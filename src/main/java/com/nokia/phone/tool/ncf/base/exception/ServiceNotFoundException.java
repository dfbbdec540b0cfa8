/*
 * Carries only a message; ProductManagement throws it when no registry knows an alias id.
 */
package com.nokia.phone.tool.ncf.base.exception;

/**
 * Checked exception of the NCF services.
 */
public class ServiceNotFoundException extends Exception {

    public ServiceNotFoundException(String s) {
        super(s);
    }
}
