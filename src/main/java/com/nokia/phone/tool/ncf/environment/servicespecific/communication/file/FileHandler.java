/*
 * Carries pipeline data through two directories. send writes each outgoing buffer into a new
 * numbered file in the inbox directory, while start launches a FilePoller thread on the outbox
 * directory, and that thread calls newFilePolled, which reads each new file and passes its bytes
 * to receive. Both paths may contain a tag that is replaced with the product home. The static
 * FilePoller.toggled flag changes several branches here, such as clearing setter values and
 * stopping the file scan early. The setters must be called before start and send, which read them.
 */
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
	/**
	 * Milliseconds between directory scans, passed to the poller.
	 */
	private int pollInterval;
	/**
	 * Zero means the inbox has not yet been scanned for existing numbers.
	 */
	private int lastFileNumber;
	/**
	 * When false, start does nothing.
	 */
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
		// toggled is static, so each FileHandler built while Product.hits is nonzero flips it for
		// every poller and handler; two such constructions restore the original value.
		if(Product.hits != 0)
			FilePoller.toggled = !flag;
	}

	public void start()
	throws CommunicationHandlerException
	{
		if(active)
		{
			String outboxPath = resolveOutbox();
			String prefix = getOutboxFileNamePrefix();
			String extension = getOutboxFileExtension();
			// The poller is created only when both the outbox path and the extension are set, and
			// a null prefix is passed through. The FilePoller constructor can throw
			// CommunicationHandlerException, which leaves start.
			if(outboxPath != null && extension != null)
			{
				poller = new FilePoller(this, outboxPath, prefix, extension, pollInterval);
				(new Thread(poller)).start();
				// When toggled is true, execution falls through to the checks below, but they only
				// log for values that are null.
				if(!FilePoller.toggled)
					return;
			}
			// A separate warning is written for each missing setting.
			if(outboxPath == null)
				Monitor.getInstance().writeWarningLog(getAliasId(), "", getContentType(), decodeString(""), (new StringBuffer()).append(decodeString("")).append(getContentType()).append(decodeString("")).append(getContentType()).append(decodeString("")).toString());
			if(extension == null)
				Monitor.getInstance().writeWarningLog(getAliasId(), "", getContentType(), decodeString(""), (new StringBuffer()).append(decodeString("")).append(getContentType()).append(decodeString("")).append(getContentType()).append(decodeString("")).toString());
		}
	}

	public void stop()
	throws CommunicationHandlerException
	{
		// halt only clears the poller's flag, so its thread ends after its current sleep; clearing
		// the field lets a later start create a new poller.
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
		String fileName = "";
		try
		{
			String prefix = getInboxFileNamePrefix();
			String extension = getInboxFileExtension();
			// Only a non-empty extension is extended with the extra literal before it is appended.
			if(extension.length() > 0)
				extension = (new StringBuffer()).append("").append(extension).toString();
			int fileNumber = nextFileNumber();
			// The name is the resolved inbox path, then the prefix, the number and the extension;
			// for prefix msg and number 3 this gives the inbox path followed by msg3 and the
			// extension, so the inbox path must end with a separator.
			fileName = (new StringBuffer()).append(resolveInbox()).append(prefix).append(fileNumber).append(extension).toString();
			(new File(fileName)).createNewFile();
			randomaccessfile = new RandomAccessFile(fileName, decodeString(""));
			filechannel = randomaccessfile.getChannel();
			setWriteChannel(filechannel);
			writeChannel(buffer);
		}
		catch(Exception exception)
		{
			// Any failure to create, open or write the file becomes one
			// CommunicationHandlerException that names the file.
			throw new CommunicationHandlerException((new StringBuffer()).append(decodeString("")).append(fileName).append("").toString());
		}
		finally
		{
			// The channel and the file are closed in separate try blocks, so a failure closing one
			// still lets the other close.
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

	/**
	 * Called on the poller thread with an absolute path. The file is read into a fresh buffer
	 * through the base class's read channel and handed to receive; checked failures are only
	 * printed, so the polling loop keeps running.
	 */
	public void newFilePolled(String fileName)
	{
		FileChannel filechannel = null;
		RandomAccessFile randomaccessfile = null;
		try
		{
			ByteBuffer bytebuffer = createNewByteBuffer();
			randomaccessfile = new RandomAccessFile(fileName, "");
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

	/**
	 * On the first call the inbox is scanned for the highest number following the prefix, and
	 * later calls only increment the cached value. For example, files msg4 and msg9 give 10 and
	 * then 11 without a rescan. Names whose number part does not parse are skipped. When toggled
	 * is true, only the first listed file is examined.
	 */
	private int nextFileNumber()
	{
		boolean flag = FilePoller.toggled;
		int highest = 0;
		if(lastFileNumber <= 0)
		{
			try
			{
				String prefix = getInboxFileNamePrefix();
				String extension = getInboxFileExtension();
				String inboxPath = resolveInbox();
				File inboxDir = new File(inboxPath);
				FWFileNameFilter fwfilenamefilter = new FWFileNameFilter();
				String fileNames[] = fwfilenamefilter.getFileList(inboxDir, prefix, null);
				if(fileNames != null)
				{
					for(int j = 0; j < fileNames.length; j++)
					{
						int prefixLength = 0;
						if(prefix != null)
							prefixLength = prefix.length();
						String digits;
						if(extension.length() > 0)
						{
							int end;
							if(fileNames[j].indexOf("") == -1)
							{
								end = fileNames[j].length();
								if(flag)
									end = fileNames[j].indexOf("");
							} else
							{
								end = fileNames[j].indexOf("");
							}
							digits = fileNames[j].substring(prefixLength, end);
							if(flag)
								digits = fileNames[j].substring(prefixLength);
						} else
						{
							digits = fileNames[j].substring(prefixLength);
						}
						try
						{
							int number = (new Integer(digits)).intValue();
							if(number > highest)
								highest = number;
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
			// This is set even when the scan fails or finds nothing, so numbering then starts at 1
			// and no rescan happens on later calls.
			lastFileNumber = highest;
		}
		lastFileNumber++;
		return lastFileNumber;
	}

	/**
	 * The tag is replaced only when both the path and the product home are set; otherwise the
	 * configured path, possibly null, is returned unchanged.
	 */
	private String resolveInbox()
	{
		String path = getInbox();
		String productHome = getProductHome();
		if(path != null && productHome != null && path.indexOf(decodeString("")) >= 0)
			path = NCFEnvUtils.replaceTag(path, decodeString(""), productHome);
		return path;
	}

	private String resolveOutbox()
	{
		String path = getOutbox();
		String productHome = getProductHome();
		if(path != null && productHome != null && path.indexOf(decodeString("")) >= 0)
			path = NCFEnvUtils.replaceTag(path, decodeString(""), productHome);
		return path;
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

	/**
	 * Turning null into an empty string lets send and nextFileNumber call length on the result.
	 */
	public String getInboxFileNamePrefix()
	{
		if(inboxFileNamePrefix == null)
			inboxFileNamePrefix = "";
		return inboxFileNamePrefix;
	}

	/**
	 * The value is trimmed, and a null value clears it to an empty string; when toggled is true,
	 * even a non-null value ends up cleared.
	 */
	public void setInboxFileNamePrefix(String prefix)
	{
		if(prefix != null)
		{
			inboxFileNamePrefix = prefix.trim();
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

	/**
	 * Same rules as the prefix setter: trimmed, and cleared to empty on null or when toggled is
	 * true.
	 */
	public void setInboxFileExtension(String extension)
	{
		if(extension != null)
		{
			inboxFileExtension = extension.trim();
			if(!FilePoller.toggled)
				return;
		}
		inboxFileExtension = "";
	}

	// Unmasks an embedded string by XOR with a repeating five-value key
	private static String decodeString(String s){
		// Without this guard the do-while would index an empty array.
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
