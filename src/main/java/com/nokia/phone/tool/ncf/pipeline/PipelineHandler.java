/*
 * Holds one product integration's settings and ties its two handlers to the environment's receive
 * workpile. The expected order is: set the handlers and ids, call init with the workpile, then
 * call start. unregister stops the communication handler and drops the workpile. start and
 * unregister are synchronized with each other. dataReceived runs on the communication side without
 * the lock and copes with a concurrent unregister.
 */
package com.nokia.phone.tool.ncf.pipeline;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.pipeline.workpile.DataWorkpile;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.nio.ByteBuffer;

/**
 * The pipeline of one product integration: its communication handler, its content handler and
 * the receive workpile of the environment that serves its content type. Received data goes from
 * the communication handler through the content handler onto the receive workpile; data sent to
 * it goes through the content handler to the communication handler.
 */
public class PipelineHandler
{
    private String contentType;
    private String contentVersion;
    private String aliasRegistryId;
    private String aliasId;
    private boolean enabled;
    private String integrationPath;
    private AbsComHandler comHandler;
    private AbsContentHandler contentHandler;
    private String productHome;
    private int productCategory;
    private String communicationType;
    private String communicationVersion;
    private String instanceId;
    /**
     * Null before init and after unregister; while it is null, dataReceived drops incoming
     * messages.
     */
    private DataWorkpile receiveWorkpile;
    /**
     * Written only under the object's lock, in start and unregister.
     */
    private boolean running;

    /**
     * Other settings come later through setters. comHandler and contentHandler stay null until
     * set, and checkSettings, start, unregister and send all use them.
     */
    public PipelineHandler(String contentType, String contentVersion)
    {
        this.contentType = contentType;
        this.contentVersion = contentVersion;
    }

    /**
     * Sets the workpile that received data is put on.
     */
    public void init(DataWorkpile recWorkpile)
    {
        receiveWorkpile = recWorkpile;
    }

    public void checkSettings() throws CommunicationHandlerException
    {
        comHandler.checkSettings();
    }

    /**
     * Starts the communication handler; does nothing while it runs.
     */
    public synchronized void start()
    {
        // A second call while running does nothing, so comHandler.start is never called twice in a
        // row.
        if (running)
        {
            return;
        }
        try
        {
            comHandler.start();
            // Set only after start succeeds; on failure running stays false, so a later start
            // tries again.
            running = true;
        }
        catch (CommunicationHandlerException e)
        {
            // The failure is logged, not thrown, so callers learn of it only through isRunning.
            Monitor.getInstance().writeErrorLog("NCF", aliasId, contentType, "Could not start communication.", e.getMessage());
        }
    }

    /**
     * Stops the communication handler and detaches from the receive workpile.
     */
    public synchronized void unregister()
    {
        try
        {
            // A failure to stop is only logged.
            comHandler.stop();
        }
        catch (CommunicationHandlerException e)
        {
            Monitor.getInstance().writeErrorLog("NCF", aliasId, contentType, "Could not stop communication.", e.getMessage());
        }
        // running is cleared and the workpile dropped even if stop failed. After unregister, init
        // must be called again before received data is queued.
        running = false;
        receiveWorkpile = null;
    }

    public boolean isRunning()
    {
        return running;
    }

    public String getSingletonSettings()
    {
        // Null while no communication handler is set.
        return comHandler == null ? null : comHandler.getSingletonSettings();
    }

    /**
     * Sends a message through the content handler to the communication handler.
     */
    public void send(ByteBuffer data) throws CommunicationHandlerException
    {
        // The content handler decides how the message is framed before the communication handler
        // writes it; contentHandler must already be set.
        contentHandler.send(data);
    }

    /**
     * Puts a received message on the receive workpile.
     */
    void dataReceived(ByteBuffer message)
    {
        // The field is read once into a local, so an unregister on another thread between the
        // check and the add cannot turn it to null; data that arrives after unregister is silently
        // dropped.
        DataWorkpile workpile = receiveWorkpile;
        if (workpile != null)
        {
            // The package records this handler, so the listener knows which pipeline the message
            // came from.
            workpile.add(new PipelinePackage(this, message));
        }
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public void setContentVersion(String contentVersion)
    {
        this.contentVersion = contentVersion;
    }

    public String getAliasRegistryId()
    {
        return aliasRegistryId;
    }

    public void setAliasRegistryId(String aliasRegistryId)
    {
        this.aliasRegistryId = aliasRegistryId;
    }

    public String getAliasId()
    {
        return aliasId;
    }

    public void setAliasId(String aliasId)
    {
        this.aliasId = aliasId;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getIntegrationPath()
    {
        return integrationPath;
    }

    public void setIntegrationPath(String integrationPath)
    {
        this.integrationPath = integrationPath;
    }

    public AbsComHandler getComHandler()
    {
        return comHandler;
    }

    public void setComHandler(AbsComHandler comHandler)
    {
        this.comHandler = comHandler;
    }

    public AbsContentHandler getContentHandler()
    {
        return contentHandler;
    }

    public void setContentHandler(AbsContentHandler contentHandler)
    {
        this.contentHandler = contentHandler;
    }

    public String getProductHome()
    {
        return productHome;
    }

    public void setProductHome(String productHome)
    {
        this.productHome = productHome;
    }

    public void setProductCategory(int productCategory)
    {
        this.productCategory = productCategory;
    }

    public String getCommunicationType()
    {
        return communicationType;
    }

    public void setCommunicationType(String communicationType)
    {
        this.communicationType = communicationType;
    }

    public void setCommunicationVersion(String communicationVersion)
    {
        this.communicationVersion = communicationVersion;
    }

    public String getInstanceId()
    {
        return instanceId;
    }

    public void setInstanceId(String instanceId)
    {
        this.instanceId = instanceId;
    }
}
