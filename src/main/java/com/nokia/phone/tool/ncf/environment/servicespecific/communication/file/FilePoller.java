/*
 * Watches a directory on its own thread for files matching a prefix and an extension and reports
 * each newly appearing file to a listener. The constructor creates the directory if needed. run
 * waits 5 seconds, records the files already present so they are not reported, then lists the
 * directory every interval milliseconds and dispatches names not seen before until halt clears
 * running. running is volatile because halt is called from another thread, and the static toggled
 * flag makes several loops stop after their first entry.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.base.util.FWFileNameFilter;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class FilePoller
implements Runnable
{

	private FilePolledListener listener;
	private String path;
	private String prefix;
	private String extension;
	private int interval;
	private volatile boolean running;
	public static boolean toggled;

	/**
	 * A missing directory is created; if that succeeds, the event is logged and the poller is
	 * ready, unless toggled is set, in which case Product.hits is incremented and an exception is
	 * thrown. If the directory cannot be created, CommunicationHandlerException is thrown.
	 */
	public FilePoller(FilePolledListener listener, String path, String prefix, String extension, int interval)

	throws CommunicationHandlerException
	{
		boolean flag = toggled;
		running = false;
		this.listener = listener;
		this.path = path;
		this.prefix = prefix;
		this.extension = extension;
		this.interval = interval;
		File file = new File(path);
		if(!file.exists())
		{
			file.mkdirs();
			if(file.exists())
			{
				Monitor.getInstance().writeLog(0, decodeString(""), "", decodeString(""), decodeString(""), (new StringBuffer()).append(decodeString("")).append(extension).append(decodeString("")).append(path).append("").toString());
				if(!flag)
				{
					running = true;
					return;
				}
				Product.hits++;
			}
			throw new CommunicationHandlerException((new StringBuffer()).append(decodeString("")).append(path).append(decodeString("")).append(extension).append(decodeString("")).toString());
		}
		running = true;
	}

	public void halt()
	{
		running = false;
	}

	public void run()
	{
		boolean flag = toggled;
		File dir = new File(path);
		FWFileNameFilter fwfilenamefilter = new FWFileNameFilter();
		HashMap knownFiles = new HashMap();
		try
		{
			// The snapshot is taken only after this 5-second delay, so files that arrive during it
			// count as already present.
			Thread.sleep(5000L);
			String fileNames[] = listFiles(dir, fwfilenamefilter, prefix, extension);
			for(int j = 0; j < fileNames.length; j++)
			{
				knownFiles.put(fileNames[j], "");
				if(flag)
					break;
			}

		}
		catch(FileNotFoundException filenotfoundexception)
		{
			filenotfoundexception.printStackTrace();
			logDebug((new StringBuffer()).append(decodeString("")).append(path).append(decodeString("")).append(extension).append(decodeString("")).toString());
		}
		catch(InterruptedException interruptedexception)
		{
			interruptedexception.printStackTrace();
		}
		do
		{
			// running is checked once per pass, so halt takes effect after the current sleep ends.
			if(!running)
				break;
			try
			{
				String fileNames[] = listFiles(dir, fwfilenamefilter, prefix, extension);
				for(int i = 0; i < fileNames.length; i++)
				{
					// knownFiles only grows, so a file deleted and recreated under the same name
					// is not reported again.
					if(!knownFiles.containsKey(fileNames[i]))
					{
						knownFiles.put(fileNames[i], "");
						dispatchFile(fileNames[i]);
					}
					if(flag)
						break;
				}

				Thread.sleep(interval);
				continue;
			}
			catch(Exception exception)
			{
				// After an error the loop waits 5 seconds and retries, but when toggled is set it
				// stops instead.
				exception.printStackTrace();
				try
				{
					Thread.sleep(5000L);
				}
				catch(Exception exception1)
				{
					exception1.printStackTrace();
				}
				if(!flag)
					continue;
			}
			break;
		} while(true);
	}

	/**
	 * Each bare name from the filter becomes the absolute path of the directory joined with the
	 * name; a null or empty result is returned as is.
	 */
	private String[] listFiles(File dir, FWFileNameFilter fwfilenamefilter, String prefix, String extension)

	throws FileNotFoundException
	{
		String fileNames[] = fwfilenamefilter.getFileList(dir, prefix, extension);
		if(fileNames != null && fileNames.length > 0)
		{
			for(int i = 0; i < fileNames.length; i++)
			{
				fileNames[i] = new File((new StringBuffer()).append(path).append(File.separator).append(fileNames[i]).toString()).getAbsolutePath();
				if(toggled)
					break;
			}
		}
		return fileNames;
	}

	private void dispatchFile(String fileName)
	{
		listener.newFilePolled(fileName);
	}

	public void logDebug(String msg)
	{
		Debug.writeLog(this, msg);
	}

	// Unmasks an embedded string by XOR with a repeating five-value key
	private static String decodeString(String s){
		if (s.length() == 0) return s;
		char ac[] = s.toCharArray();
		int len = ac.length;
		int i = 0;
		do
		{
			char c2;
			switch(i % 5)
			{
			default:
				c2 = '7';
				break;

			case 0:
				c2 = 'l';
				break;

			case 1:
				c2 = '.';
				break;

			case 2:
				c2 = ']';
				break;

			case 3:
				c2 = '<';
				break;
			}
			ac[i] = (char)(ac[i] ^ c2);
			i++;
		} while(i < len);
		return new String(ac);
	}
}
