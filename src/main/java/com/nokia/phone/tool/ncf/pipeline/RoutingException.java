/*
 * A checked exception with a message; DataReceiverThread logs it for each package and keeps
 * running.
 */
package com.nokia.phone.tool.ncf.pipeline;

/**
 * Thrown when a message cannot be routed to a destination.
 */
public class RoutingException extends Exception
{
    public RoutingException(String message)
    {
        super(message);
    }
}
