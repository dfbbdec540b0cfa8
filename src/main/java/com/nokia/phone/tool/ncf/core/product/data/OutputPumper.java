/*
 * Copies a stream's text lines to standard output on its own daemon thread, so an unread stream
 * never keeps the JVM running.
 */
package com.nokia.phone.tool.ncf.core.product.data;

import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class OutputPumper extends Thread
{

    OutputPumper(StartupThread startupThread, InputStream is, String type)
    {
        super();
        starter = startupThread;
        setDaemon(true);
        stream = is;
        label = type;
    }

    public void run()
    {
        try
        {
            InputStreamReader isr = new InputStreamReader(stream);
            BufferedReader br = new BufferedReader(isr);
            String buffer = null;
            // Reading ends at end of stream, and an IOException prints its stack trace and ends
            // the thread. The altMode check comes after printing, so the line just read is always
            // shown before the loop stops.
            while((buffer = br.readLine()) != null) 
            {
            	System.out.println(buffer);
            	if(AbsTargetRouter.altMode)
            	{
            		// stop pumping once the flag is set
            		break;
            	}
            }	
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    InputStream stream;
    String label;
    private final StartupThread starter;
}
