/*
 * A try that catches both must list this one first: a later clause for the subtype could never be
 * reached and does not compile.
 */
package com.nokia.phone.tool.ncf.base.exception;

/**
 * Thrown when a service is not in a state that allows the request. It is a kind of
 * ServiceCreationException, so callers that handle creation failures handle it too.
 */
public class ServiceStateException extends ServiceCreationException {

    public ServiceStateException(String s) {
        super(s);
    }
}
