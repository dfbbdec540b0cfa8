package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com;

import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.comm.SerialPort;

/**
 * A helper class that wraps the serial streams into an interface. Abstracts the reading and writing.
 */
public class SerialPortHelper
	{
	private InputStream mbrInputStream;
	private OutputStream mbrOutputStream;
	private String mbrName;

	public SerialPortHelper(String name)
		{
		mbrName = name;
		}

	/**
	 * Opens the port.  Must call close() exactly once after open().
	 * 
	 * @param port is the Serial port used
	 * @exception CommunicationHandlerException if any error occurs
	 * 
	 */
	public void open(SerialPort port) throws CommunicationHandlerException
		{
		try
			{
			mbrInputStream = port.getInputStream();
			mbrOutputStream = port.getOutputStream();
			}
		catch (Exception e)
			{
			String msg = "Failed to open serial port. " + e.toString();
			throw new CommunicationHandlerException(msg);
			}
		}

	/**
	 * Closes the port.  Must call open() prior to close().
	 * 
	 * @exception CommunicationHandlerException if any error occurs
	 * @see SerialPortHelper#open
	 */
	public void close() throws CommunicationHandlerException
		{
		// Attempts both closes even if the first fails and clears both fields either way, then
		// reports any failure as one exception. A second call does nothing.
		boolean error = false;

		try
			{
			if (mbrInputStream != null)
				{
				mbrInputStream.close();
				mbrInputStream = null;
				}
			}
		catch (Exception e)
			{
			error = true;
			mbrInputStream = null;
			}

		try
			{
			if (mbrOutputStream != null)
				{
				mbrOutputStream.close();
				mbrOutputStream = null;
				}
			}
		catch (Exception e)
			{
			error = true;
			mbrOutputStream = null;
			}

		if (error)
			{
			throw new CommunicationHandlerException("Failed to close serial port streams.");
			}
		}

	/**
	 * Reads incoming data from the serial port.  Does not block. If no data is available, it 
	 * simply returns a zero length array. 
	 * 
	 * @exception CommunicationHandlerException if an error occurs
	 */
	synchronized byte[] read() throws CommunicationHandlerException
		{
		// Keeps reading while available() is positive, so bytes arriving during the read are
		// merged into the same array. The count returned by read is used because it may be smaller
		// than the buffer.
		int available = 0;
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		int read;
		try
			{
			while ((available = mbrInputStream.available()) > 0)
				{
				byte[] buf = new byte[available];
				read = mbrInputStream.read(buf);
				byteOut.write(buf, 0, read);
				}
			}
		catch (Exception e)
			{
			String msg = "Failed to read from serial port. " + e.toString();
			throw new CommunicationHandlerException(msg);
			}

		byte[] bytes = byteOut.toByteArray();
		if (bytes.length == 1)
			{
			writeLog("read done, single byte: " + Integer.toHexString(bytes[0] & 0xFF));
			}    
		else writeLog("read done: " + bytes.length);

		return bytes;
		}

	/**
	 * Writes the data to the serial port. Blocks until all data is written or an error occurs.
	 * 
	 * @param data is the data to be sent.
	 * @return int with number of bytes written.
	 * @exception CommunicationHandlerException if an error occurs.
	 */
	public synchronized int write(ByteBuffer data) throws CommunicationHandlerException
		{
		byte[] bytes;
		try
			{
			bytes = NCFEnvUtils.getAsByteArray(data);
			// Writes byte by byte, then flushes. Any failure throws, so a normal return always
			// reports the full length.
			for (int i = 0; i < bytes.length; ++i)
				{
				mbrOutputStream.write(bytes[i]);
				}
			mbrOutputStream.flush();
			}
		catch (Exception e)
			{
			String msg = "Failed to write to COM port. " + e.toString();
			throw new CommunicationHandlerException(msg);
			}

		return bytes.length;
		}

	private void writeLog(String msg)
		{
		Debug.writeLog(this, msg);
		}
	}
