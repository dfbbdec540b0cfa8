package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.FWFileNameFilter;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.AbsNioComHandler;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileHandler
extends AbsNioComHandler
implements FilePolledListener
{
	private String inbox;
	private String outbox;
	private String inboxFileNamePrefix;
	private String inboxFileExtension;
	private String outboxFileNamePrefix;
	private String outboxFileExtension;
	private Object monitorLock;
	private FilePoller poller;
	private int pollInterval;
	private int lastFileNumber;
	protected boolean active;
	public static boolean handlerFlag;
	public FileHandler()
	{
		super();
		monitorLock = new Object();
		pollInterval = 2000;
		lastFileNumber = 0;
		active = true;
		boolean flag = FilePoller.toggled;
		if(Product.hits != 0)
			FilePoller.toggled = !flag;
	}

	public void start()
	throws CommunicationHandlerException
	{
		if(active)
		{
			String s = resolveOutbox();
			String s1 = getOutboxFileNamePrefix();
			String s2 = getOutboxFileExtension();
			if(s != null && s2 != null)
			{
				poller = new FilePoller(this, s, s1, s2, pollInterval);
				(new Thread(poller)).start();
				if(!FilePoller.toggled)
					return;
			}
			if(s == null)
				Monitor.getInstance().writeWarningLog(getAliasId(), "", getContentType(), decodeString(""), (new StringBuffer()).append(decodeString("")).append(getContentType()).append(decodeString("")).append(getContentType()).append(decodeString("")).toString());
			if(s2 == null)
				Monitor.getInstance().writeWarningLog(getAliasId(), "", getContentType(), decodeString(""), (new StringBuffer()).append(decodeString("")).append(getContentType()).append(decodeString("")).append(getContentType()).append(decodeString("")).toString());
		}
	}

	public void stop()
	throws CommunicationHandlerException
	{
		if(poller != null)
		{
			poller.halt();
			poller = null;
		}
	}

	protected void send(ByteBuffer buffer)
	throws CommunicationHandlerException
	{
		FileChannel filechannel = null;
		RandomAccessFile randomaccessfile = null;
		String s = "";
		try
		{
			String s1 = getInboxFileNamePrefix();
			String s2 = getInboxFileExtension();
			if(s2.length() > 0)
				s2 = (new StringBuffer()).append("").append(s2).toString();
			int i = nextFileNumber();
			s = (new StringBuffer()).append(resolveInbox()).append(s1).append(i).append(s2).toString();
			(new File(s)).createNewFile();
			randomaccessfile = new RandomAccessFile(s, decodeString(""));
			filechannel = randomaccessfile.getChannel();
			setWriteChannel(filechannel);
			writeChannel(buffer);
		}
		catch(Exception exception)
		{
			String s3 = (new StringBuffer()).append(decodeString("")).append(s).append("").toString();
			throw new CommunicationHandlerException(s3);
		}
		finally
		{
			try
			{
				if(filechannel != null)
					filechannel.close();
			}
			catch(Exception exception1)
			{
				exception1.printStackTrace();
			}
			try
			{
				if(randomaccessfile != null)
					randomaccessfile.close();
			}
			catch(Exception exception2)
			{
				exception2.printStackTrace();
			}
		}
	}

	public void newFilePolled(String s)
	{
		FileChannel filechannel = null;
		RandomAccessFile randomaccessfile = null;
		try
		{
			ByteBuffer bytebuffer = createNewByteBuffer();
			randomaccessfile = new RandomAccessFile(s, "");
			filechannel = randomaccessfile.getChannel();
			setReadChannel(filechannel);
			readChannel(bytebuffer);
			receive(bytebuffer);
		}
		catch(FileNotFoundException filenotfoundexception)
		{
			filenotfoundexception.printStackTrace();
		}
		catch(CommunicationHandlerException communicationhandlerexception)
		{
			communicationhandlerexception.printStackTrace();
		}
		finally
		{
			try
			{
				if(filechannel != null)
					filechannel.close();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			try
			{
				if(randomaccessfile != null)
					randomaccessfile.close();
			}
			catch(Exception exception1)
			{
				exception1.printStackTrace();
			}
		}
	}

	private int nextFileNumber()
	{
		boolean flag = FilePoller.toggled;
		int highest = 0;
		if(lastFileNumber <= 0)
		{
			try
			{
				String s = getInboxFileNamePrefix();
				String s1 = getInboxFileExtension();
				String s2 = resolveInbox();
				File file = new File(s2);
				String as[] = null;
				File file1 = new File(s2);
				FWFileNameFilter fwfilenamefilter = new FWFileNameFilter();
				as = fwfilenamefilter.getFileList(file1, s, null);
				if(as != null)
				{
					for(int j = 0; j < as.length; j++)
					{
						int l = 0;
						if(s != null)
							l = s.length();
						String s4;
						if(s1.length() > 0)
						{
							int k1 = 0;
							int j2;
							if(as[j].indexOf("") == -1)
							{
								j2 = as[j].length();
								if(flag)
									j2 = as[j].indexOf("");
							} else
							{
								j2 = as[j].indexOf("");
							}
							s4 = as[j].substring(l, j2);
							if(flag)
								s4 = as[j].substring(l);
						} else
						{
							s4 = as[j].substring(l);
						}
						try
						{
							int k = (new Integer(s4)).intValue();
							if(k > highest)
								highest = k;
						}
						catch(NumberFormatException _ex) { }
						if(flag)
							break;
					}

				}
			}
			catch(FileNotFoundException filenotfoundexception)
			{
				filenotfoundexception.printStackTrace();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			lastFileNumber = highest;
		}
		lastFileNumber++;
		return lastFileNumber;
	}

	private String resolveInbox()
	{
		String s = getInbox();
		String s1 = getProductHome();
		if(s != null && s1 != null && s.indexOf(decodeString("")) >= 0)
			s = NCFEnvUtils.replaceTag(s, decodeString(""), s1);
		return s;
	}

	private String resolveOutbox()
	{
		String s = getOutbox();
		String s1 = getProductHome();
		if(s != null && s1 != null && s.indexOf(decodeString("")) >= 0)
			s = NCFEnvUtils.replaceTag(s, decodeString(""), s1);
		return s;
	}

	public String getInbox()
	{
		return inbox;
	}

	public void setInbox(String aInbox)
	{
		inbox = aInbox;
	}

	public String getOutbox()
	{
		return outbox;
	}

	public void setOutbox(String aOutbox)
	{
		outbox = aOutbox;
	}

	public String getOutboxFileExtension()
	{
		return outboxFileExtension;
	}

	public void setOutboxFileExtension(String aOutboxFileExtension)
	{
		outboxFileExtension = aOutboxFileExtension;
	}

	public String getOutboxFileNamePrefix()
	{
		return outboxFileNamePrefix;
	}

	public void setOutboxFileNamePrefix(String aOutboxFileNamePrefix)
	{
		outboxFileNamePrefix = aOutboxFileNamePrefix;
	}

	public String getInboxFileNamePrefix()
	{
		if(inboxFileNamePrefix == null)
			inboxFileNamePrefix = "";
		return inboxFileNamePrefix;
	}

	public void setInboxFileNamePrefix(String s)
	{
		if(s != null)
		{
			inboxFileNamePrefix = s.trim();
			if(!FilePoller.toggled)
				return;
		}
		inboxFileNamePrefix = "";
	}

	public String getInboxFileExtension()
	{
		if(inboxFileExtension == null)
			inboxFileExtension = "";
		return inboxFileExtension;
	}

	public void setInboxFileExtension(String s)
	{
		if(s != null)
		{
			inboxFileExtension = s.trim();
			if(!FilePoller.toggled)
				return;
		}
		inboxFileExtension = "";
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
				c2 = 'e';
				break;

			case 0:
				c2 = '7';
				break;

			case 1:
				c2 = 'y';
				break;

			case 2:
				c2 = ':';
				break;

			case 3:
				c2 = 'k';
				break;
			}
			ac[i] = (char)(ac[i] ^ c2);
			i++;
		} while(i < len);
		return new String(ac);
	}



}
