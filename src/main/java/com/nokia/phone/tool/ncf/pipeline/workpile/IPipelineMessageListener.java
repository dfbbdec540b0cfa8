/*
 * Callback that DataReceiverThread invokes on its own thread, one package at a time.
 */
package com.nokia.phone.tool.ncf.pipeline.workpile;

import com.nokia.phone.tool.ncf.pipeline.RoutingException;

/**
 * Takes the messages that arrive on a receive workpile.
 */
public interface IPipelineMessageListener
{
    public void standardDataReceived(PipelinePackage aPackage) throws RoutingException;
}
