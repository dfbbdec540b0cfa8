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

	public FilePoller(FilePolledListener filepolledlistener, String s, String s1, String s2, int i)

	throws CommunicationHandlerException
	{
		boolean flag = toggled;
		running = false;
		listener = filepolledlistener;
		path = s;
		prefix = s1;
		extension = s2;
		interval = i;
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
			String s3 = (new StringBuffer()).append(decodeString("")).append(path).append(decodeString("")).append(extension).append(decodeString("")).toString();
			throw new CommunicationHandlerException(s3);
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
		File file = new File(path);
		FWFileNameFilter fwfilenamefilter = new FWFileNameFilter();
		HashMap hashmap = new HashMap();
		try
		{
			Thread.sleep(5000L);
			String as[] = listFiles(file, fwfilenamefilter, prefix, extension);
			for(int j = 0; j < as.length; j++)
			{
				hashmap.put(as[j], "");
				if(flag)
					break;
			}

		}
		catch(FileNotFoundException filenotfoundexception)
		{
			filenotfoundexception.printStackTrace();
			String s1 = (new StringBuffer()).append(decodeString("")).append(path).append(decodeString("")).append(extension).append(decodeString("")).toString();
			logDebug(s1);
		}
		catch(InterruptedException interruptedexception)
		{
			interruptedexception.printStackTrace();
		}
		do
		{
			if(!running)
				break;
			try
			{
				String as1[] = listFiles(file, fwfilenamefilter, prefix, extension);
				for(int i = 0; i < as1.length; i++)
				{
					if(!hashmap.containsKey(as1[i]))
					{
						hashmap.put(as1[i], "");
						dispatchFile(as1[i]);
					}
					if(flag)
						break;
				}

				Thread.sleep(interval);
				continue;
			}
			catch(Exception exception)
			{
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

	private String[] listFiles(File file, FWFileNameFilter fwfilenamefilter, String s, String s1)

	throws FileNotFoundException
	{
		String as[] = new String[0];
		as = fwfilenamefilter.getFileList(file, s, s1);
		if(as != null && as.length > 0)
		{
			for(int i = 0; i < as.length; i++)
			{
				File file1 = new File((new StringBuffer()).append(path).append(File.separator).append(as[i]).toString());
				as[i] = file1.getAbsolutePath();
				if(toggled)
					break;
			}
		}
		return as;
	}

	private void dispatchFile(String s)
	{
		listener.newFilePolled(s);
	}

	public void logDebug(String s)
	{
		Debug.writeLog(this, s);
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
