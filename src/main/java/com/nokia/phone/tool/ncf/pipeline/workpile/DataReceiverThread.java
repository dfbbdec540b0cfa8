/*
 * A loop that takes packages from one workpile and gives each to the listener on this thread, one
 * at a time. It runs until it is interrupted while waiting.
 */
package com.nokia.phone.tool.ncf.pipeline.workpile;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;

/**
 * Hands the packages of a receive workpile to the listener, one at a time.
 */
public class DataReceiverThread implements Runnable
{
    private IPipelineMessageListener listener;
    private DataWorkpile workpile;

    public DataReceiverThread(IPipelineMessageListener listener, DataWorkpile workpile)
    {
        this.listener = listener;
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
                // Being interrupted while waiting is the only exit; a package already taken is
                // delivered first.
                return;
            }
            try
            {
                listener.standardDataReceived(aPackage);
            }
            catch (RoutingException e)
            {
                // A routing failure is logged with the source pipeline's alias and content type,
                // and the loop goes on. Only RoutingException is caught; any other exception from
                // the listener ends run.
                Monitor.getInstance().writeErrorLog("NCF", aPackage.getPipelineHandler().getAliasId(),
                        aPackage.getPipelineHandler().getContentType(), "Could not route message.", e.getMessage());
            }
        }
    }
}
