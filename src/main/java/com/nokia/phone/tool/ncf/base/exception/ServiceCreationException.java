/*
 * Carries only a message and is the parent of ServiceStateException.
 */
package com.nokia.phone.tool.ncf.base.exception;

/**
 * Checked exception of the NCF services.
 */
public class ServiceCreationException extends Exception {

    public ServiceCreationException(String s) {
        super(s);
    }
}
