/*
 * Content handlers relay data in both directions through the PipelineHandler bound by init, so
 * both receive and send need init first. receive ends at the pipeline's dataReceived, and send
 * ends at the pipeline's communication handler.
 */
package com.nokia.phone.tool.ncf.pipeline;

import java.nio.ByteBuffer;

/**
 * Base class for the content handlers of product integrations. It stands between the
 * communication handler and the environment: received data passes through receive, data to send
 * through send. Both pass the data on unchanged; a subclass that frames or encodes messages
 * overrides them and calls the super method for each message.
 */
public abstract class AbsContentHandler
{
    private PipelineHandler pipelineHandler;

    public void init(PipelineHandler handler)
    {
        pipelineHandler = handler;
    }

    /**
     * Data from the communication handler, on its way to the environment.
     */
    protected void receive(ByteBuffer data)
    {
        pipelineHandler.dataReceived(data);
    }

    /**
     * A message from the environment, on its way to the communication handler.
     */
    protected void send(ByteBuffer data) throws CommunicationHandlerException
    {
        // A CommunicationHandlerException from the communication handler reaches the caller of
        // PipelineHandler.send unchanged.
        pipelineHandler.getComHandler().send(data);
    }
}
