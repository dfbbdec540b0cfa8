/*
 * A loop that takes packages from a send workpile and sends each through the PipelineHandler the
 * package names. It runs until it is interrupted while waiting.
 */
package com.nokia.phone.tool.ncf.pipeline.workpile;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

/**
 * Sends the packages of a send workpile, each through its own pipeline handler.
 */
public class DataSenderThread implements Runnable
{
    private DataWorkpile workpile;

    public DataSenderThread(DataWorkpile workpile)
    {
        this.workpile = workpile;
    }

    public void run()
    {
        while (true)
        {
            PipelinePackage aPackage;
            try
            {
                aPackage = workpile.take();
            }
            catch (InterruptedException e)
            {
                // Being interrupted while waiting for work is the only way out of the loop.
                return;
            }
            try
            {
                // The same data may go to several destinations: each gets its own view of it.
                aPackage.getPipelineHandler().send(aPackage.getData().duplicate());
            }
            catch (CommunicationHandlerException e)
            {
                // A failed send is logged and the package dropped; the loop goes on, so one broken
                // pipeline does not hold back the others.
                Monitor.getInstance().writeErrorLog("NCF", aPackage.getPipelineHandler().getAliasId(),
                        aPackage.getPipelineHandler().getContentType(), "Could not send message.", e.getMessage());
            }
        }
    }
}
