/*
 * Communication handlers are bound to their owning PipelineHandler by init. Subclasses supply
 * start, stop and send. Bytes read from the product go through receive, which copies them and
 * passes the copy to the pipeline's content handler. The getters forward the owning pipeline's
 * settings. init must be called before receive, because receive reads the pipeline without a null
 * check; the getters instead return null until init.
 */
package com.nokia.phone.tool.ncf.pipeline;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;

import java.nio.ByteBuffer;

/**
 * Base class for communication handlers: the end of a pipeline that talks to a product
 * (a port, a virtual port, files). Buffers hold their data in [0, position).
 */
public abstract class AbsComHandler
{
    /**
     * The owning pipeline; it is null until init sets it.
     */
    private PipelineHandler pipelineHandler;

    public void init(PipelineHandler handler)
    {
        pipelineHandler = handler;
    }

    public abstract void start() throws CommunicationHandlerException;

    public abstract void stop() throws CommunicationHandlerException;

    /**
     * Writes the data to the product.
     */
    protected abstract void send(ByteBuffer buffer) throws CommunicationHandlerException;

    /**
     * By default every setting is accepted; a subclass overrides this to throw when its
     * configuration cannot be used.
     */
    public void checkSettings() throws CommunicationHandlerException
    {
    }

    /**
     * @return the resource this handler needs for itself alone, or null
     */
    public String getSingletonSettings()
    {
        // Returning null means the handler claims no exclusive resource.
        return null;
    }

    /**
     * Hands a copy of the received data to the pipeline; the caller may reuse its buffer.
     */
    protected void receive(ByteBuffer buffer) throws CommunicationHandlerException
    {
        byte[] data = NCFEnvUtils.getAsByteArray(buffer);
        // Setting the position to data.length keeps the [0, position) rule for the copy: 12
        // received bytes give a buffer of capacity 12 at position 12, so the content handler sees
        // all of them as data.
        pipelineHandler.getContentHandler().receive(ByteBuffer.wrap(data).position(data.length));
    }

    public String getAliasId()
    {
        // The null check lets these getters run before init.
        return pipelineHandler == null ? null : pipelineHandler.getAliasId();
    }

    public String getContentType()
    {
        return pipelineHandler == null ? null : pipelineHandler.getContentType();
    }

    public String getCommunicationType()
    {
        return pipelineHandler == null ? null : pipelineHandler.getCommunicationType();
    }

    protected String getIntegrationPath()
    {
        return pipelineHandler == null ? null : pipelineHandler.getIntegrationPath();
    }

    protected String getProductHome()
    {
        return pipelineHandler == null ? null : pipelineHandler.getProductHome();
    }
}
