/*
 * A checked exception that carries only a message; AbsNioComHandler wraps IOException text in it.
 */
package com.nokia.phone.tool.ncf.pipeline;

/**
 * Thrown when a communication handler cannot open, use or close its connection.
 */
public class CommunicationHandlerException extends Exception
{
    public CommunicationHandlerException(String message)
    {
        super(message);
    }
}
