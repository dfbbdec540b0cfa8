/*
 * Carries only a message; as a checked exception, callers must catch or declare it.
 */
package com.nokia.phone.tool.ncf.base.exception;

/**
 * Checked exception of the NCF services.
 */
public class EnvironmentException extends Exception {

    public EnvironmentException(String s) {
        super(s);
    }
}
