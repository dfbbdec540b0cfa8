/*
 * Drives a serial COM port through a native library and passes received bytes on to the
 * AbsComHandler pipeline. start() opens the port with the configured settings and starts three
 * threads: SerialReader polls readData and queues each non-empty array in dataQueue,
 * ReceiveTrigger waits on multiplexLock and hands queued arrays one at a time to super.receive,
 * and CommEventListener logs frame, overrun and parity errors. stop() clears portOpened, which the
 * reader and listener loops test, and wakes the trigger so it ends. send writes through the same
 * port handle and logs short writes rather than throwing. The string setters and getters turn
 * configuration text into native constants and back; openPort reads them, so changes take effect
 * at the next open.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.nio.ByteBuffer;
import java.util.Vector;

public class ComHandler extends AbsComHandler
	{
	private SerialPortNativeInterface sp; // declaration of the SerialPort instance
	/**
	 * Holds byte[] chunks in arrival order; the reader thread appends and the trigger thread
	 * removes from index 0, relying on Vector's per-call synchronization.
	 */
	private Vector dataQueue = new Vector();
	private SerialReader reader;
	private CommEventListener eventListener;
	private ReceiveTrigger trigger;
	//for invoking ComHandler.dataReceived()
	Object multiplexLock = new Object();
	private boolean portOpened = false; // true if port is open

	/**
	 * Defaults map through SerialPortNativeInterface: stopbits 0 is STOPBITS_1 and parity 0 is
	 * PARITY_NONE, so an unconfigured handler opens COM1 at 9600 baud, 8N1.
	 */
	private int propComPort = 1;
	private int propBauds = 9600;
	private int propDatabits = 8;
	private int propStopbits = 0;
	private int propParity = 0;
	private int propOpenPortTimeout = 1000;
	private String propApplicationName = "";

	/**
	 * The same mask goes to initPort and to every listenCommEvents call, so only these three error
	 * kinds reach CommEventListener.
	 */
	private static final int commEventMask = 448; // 0x01C0 => frame, buffer overrun and parity errors

	/**
	 * Stays -1 until initPort returns a value equal to the configured port number.
	 */
	private int portHandle = -1;

	private void openPort() throws CommunicationHandlerException
		{
		// The native wrapper is created lazily and reused; getInstance returns null when the
		// library cannot be loaded.
		if (sp == null)
			{
			// create an instance of SerialPortNativeInterface class
			sp = SerialPortNativeInterface.getInstance(getIntegrationPath());
			if (sp == null)
				throw new CommunicationHandlerException("Serial Comm Port could not be opened: Failed to load SerialPortNative.dll!");
			}
		// init port with the configured settings
		int origHandle = sp.initPort(propComPort, propBauds, propParity, propDatabits, propStopbits, commEventMask, 4096);
		// The native init is treated as successful only when it echoes the port number back; for
		// COM3 any return other than 3 throws "Cannot open PORTCOM3[BAUD=9600, PARITY=0,
		// DATABITS=8 STOPBITS=0] ERRCODE: 1".
		if (origHandle != propComPort)
			{
			StringBuffer msg = new StringBuffer("Cannot open PORT");
			msg.append(PORT_ID).append(propComPort);
			msg.append("[BAUD=").append(propBauds).append(", PARITY=").append(propParity);
			msg.append(", DATABITS=").append(propDatabits).append(" STOPBITS=").append(propStopbits).append("] ");
			msg.append("ERRCODE: 1");
			throw new CommunicationHandlerException(msg.toString());
			}
		else
			{
			this.portHandle = origHandle;
			if (!sp.openPort(portHandle))
				{
				StringBuffer msg = new StringBuffer("Cannot open PORT");
				msg.append(PORT_ID).append(propComPort);
				throw new CommunicationHandlerException(msg.toString());
				}
			// Must be set before startThreads, because the reader and listener loops exit at once
			// while portOpened is false.
			portOpened = true;
			startThreads();
			}
		}

	private void closePort()
		{
		// Makes stop() a no-op on a port that was never opened or is already closed.
		if (!portOpened)
			{
			return;
			}

		// Cleared before the threads are told to stop so the reader and listener loop conditions
		// fail on their next check.
		portOpened = false;
		closeThreads();
		// A failed native close is only logged; the handler still counts as closed and stop() does
		// not throw.
		if (!sp.closePort(portHandle))
			{
			StringBuffer msg = new StringBuffer("Failed to close ");
			msg.append(PORT_ID).append(portHandle).append(".");
			Monitor.getInstance().writeWarningLog(getAliasId(), "", this.getContentType(), msg.toString(), "Port close failed!");
			}

		}

	private void startThreads()
		{
		// Each of the three threads is handled the same way: a still-running instance is flagged
		// closed, the caller waits up to 100 ms on this object's monitor, and a fresh thread
		// replaces it. Exceptions are printed so one failure does not keep the others from
		// starting.
		if (trigger != null && !trigger.isClosed()) //recyling old thread
			{
			try
				{
				synchronized (this)
					{
					trigger.close();
					this.wait(100);
					}
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			try
				{
				trigger = new ReceiveTrigger(this);
				trigger.start();
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			}
		else
			{
			trigger = new ReceiveTrigger(this);
			trigger.start();
			}
		if (reader != null && !reader.isClosed()) //recyling old thread
			{
			try
				{
				synchronized (this)
					{
					reader.close();
					this.wait(100); //give time to die (CPU)
					} 
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			try
				{
				reader = new SerialReader(this);
				reader.start();
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			}
		else
			{
			reader = new SerialReader(this);
			reader.start();
			}
		if (eventListener != null && !eventListener.isClosed()) //recycling old thread
			{
			try
			    {
			    synchronized (this)
					{
					eventListener.close();
					this.wait(100); //give time to die (CPU)
					}
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			try
				{
				eventListener = new CommEventListener(this);//new thread
				eventListener.start();
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			}
		else
			{
			eventListener = new CommEventListener(this);//new thread
			eventListener.start();
			}
		}

	/**
	 * The listener and reader are only flagged; they end once their current native call returns.
	 * The trigger may be blocked in multiplexLock.wait(), so it is flagged and notified under that
	 * lock to wake it.
	 */
	private void closeThreads()
		{
		if (eventListener != null)
			{
			eventListener.close();
			}
		if (reader != null)
			{
			reader.close();
			}
		if (trigger != null)
			{
			try
				{
				synchronized (multiplexLock)
					{
					trigger.close();
					multiplexLock.notify();
					}
				}
			catch (Exception e2)
				{
				}
			}
		}

	private void dataReceived(byte[] buffer)
		{
		// Null or empty reads are dropped, so the trigger never receives an empty array.
		if (buffer != null && buffer.length > 0) // received clean data
			{
			dataQueue.add(buffer);
			// Notifying while holding the lock means the wake-up cannot fall between the trigger's
			// queue-size check and its wait, since the trigger does both inside the same lock.
			synchronized (multiplexLock)
				{
				multiplexLock.notify();
				}
			}
		}

	private void timeToTrigger(byte[] buffer)
		{
		try
			{
			// Copies the chunk into a buffer of exactly its length; any exception from receive is
			// printed and swallowed so the trigger thread keeps draining.
			ByteBuffer aBuffer = ByteBuffer.allocate(buffer.length);
			aBuffer.put(buffer);
			super.receive(aBuffer);
			}
		catch (Exception e)
			{
			e.printStackTrace();
			}
		}

	public void stop() throws CommunicationHandlerException
		{
		closePort();
		}

	public void start() throws CommunicationHandlerException
		{
		openPort();
		}

	private static final String PORT_ID = "COM";

	// Gets an id that uniquely identifies this handler's port
	public String getSingletonSettings()
		{
		// For example, port 2 gives "COM2", so two handlers configured for the same port report
		// the same id.
		return new StringBuffer(PORT_ID).append(propComPort).toString();
		}

	/**
	 * Fails early when the library is missing or the port is reserved elsewhere, then proves the
	 * settings by opening and closing the port. That briefly starts and stops the worker threads.
	 */
	public void checkSettings() throws CommunicationHandlerException
		{
		// create an instance of SerialPortNativeInterface class
		if (sp == null)
			{
			sp = SerialPortNativeInterface.getInstance(getIntegrationPath());
			if (sp == null)
				throw new CommunicationHandlerException("Serial Comm Port could not be opened: Failed to load SerialPortNative.dll!");
			}

		// check if port is reserved by another application
		if (sp.isPortReserved(propComPort))
			{
			StringBuffer buf = new StringBuffer("Port ");
			buf.append(PORT_ID).append(propComPort).append(" is already in use!");
			throw new CommunicationHandlerException(buf.toString());
			}
		openPort();
		closePort();
		}

	// Write data to the I/O device associated with the communication handler.
	protected synchronized void send(ByteBuffer buffer) throws CommunicationHandlerException
		{
		if (!portOpened)
			{
			StringBuffer msg = new StringBuffer("Cannot send data. The Port ");
			msg.append(PORT_ID).append(propComPort).append(" is not open!");
			throw new CommunicationHandlerException(msg.toString());
			}

		byte[] aData = NCFEnvUtils.getAsByteArray(buffer);
		long writtenBytes = sp.writeData(portHandle, aData, aData.length);
		// Neither failure throws. Writing 0 of 10 bytes logs "Data sending failed", and 3 of 10
		// logs "Sent 3 bytes of 10 bytes...". An empty buffer writes 0 of 0 and logs nothing.
		if (writtenBytes == 0 && aData.length != 0)
			{
			Monitor.getInstance().writeWarningLog(getAliasId(), "", this.getContentType(), "Data sending failed", "Failed to write data to the Serial Port.");
			}
		else if (writtenBytes != aData.length)
			{
			StringBuffer msg = new StringBuffer("Cannot write complete data to the Serial Port!");
			msg.append(" Sent ").append(writtenBytes).append(" bytes of ").append(aData.length).append(" bytes...");
			Monitor.getInstance().writeWarningLog(getAliasId(), "", this.getContentType(), "Incomplete data sending!", msg.toString());
			}
		}

	// PORT ID
	public void setPortId(String portId)
		{
		boolean portIdAssigned = false;
		// "COM3" parses to 3 and is accepted; "COM0", "COM5" or null print a message and keep the
		// previous port. A non-numeric suffix such as "COMx" makes Integer.parseInt throw
		// NumberFormatException.
		if (portId != null && portId.startsWith(PORT_ID))
			{
			int aPort = Integer.parseInt(portId.substring(PORT_ID.length()));
			if (aPort > 0 && aPort < 5)
				{
				propComPort = aPort;
				portIdAssigned = true;
				}
			}

		if (!portIdAssigned)
			{
			StringBuffer debugmsg = new StringBuffer("Illegal serial port id value: ").append(portId).append("! Valid values are 'COM1', 'COM2', 'COM3' and 'COM4'...");
			System.out.println(debugmsg.toString());
			}
		}

	public String getPortId()
		{
		return new StringBuffer(PORT_ID).append(propComPort).toString();
		}

	// APPLICATION NAME
	public String getApplicationName()
		{
		return propApplicationName;
		}

	public void setApplicationName(String name)
		{
		this.propApplicationName = name;
		}

	// BAUD RATE
	public void setBaudRate(String baudRate)
		{
		// A non-numeric string throws NumberFormatException; the numeric value is stored without
		// any range check.
		this.propBauds = new Integer(baudRate).intValue();
		}

	public String getBaudRate()
		{
		return Integer.toString(propBauds);
		}

	// DATABITS
	public void setDatabits(String databits)
		{
		if ("4".equals(databits))
			{
			propDatabits = 4;
			}
		else if ("5".equals(databits))
			{
			propDatabits = 5;
			}
		else if ("6".equals(databits))
			{
			propDatabits = 6;
			}
		else if ("7".equals(databits))
			{
			propDatabits = 7;
			}
		else if ("8".equals(databits))
			{
			propDatabits = 8;
			}
		else
			{
			// Any unrecognised value, null included, falls back to 8 data bits after printing a
			// message.
			propDatabits = 8;
			StringBuffer dbgMsg = new StringBuffer("Invalid configuration ");
			dbgMsg.append(getAliasId()).append(" Databit value: ").append(databits).append("! Valid values are '4', '5', '6'. '7' and '8'...");
			System.out.println(dbgMsg.toString());
			}
		}

	public String getDatabits()
		{
		return Integer.toString(propDatabits);
		}

	// PARITY_NONE, PARITY_EVEN, PARITY_ODD, PARITY_MARK, PARITY_SPACE
	private final String PARITY_NONE = "NONE";
	private final String PARITY_EVEN = "EVEN";
	private final String PARITY_SPACE = "SPACE";
	private final String PARITY_ODD = "ODD";
	private final String PARITY_MARK = "MARK";

	public void setParityValue(String parityValue)
		{
		// A string matching none of the five names leaves propParity unchanged.
		if (PARITY_NONE.equals(parityValue))
			{
			propParity = SerialPortNativeInterface.PARITY_NONE;
			}
		else if (PARITY_EVEN.equals(parityValue))
			{
			propParity = SerialPortNativeInterface.PARITY_EVEN;
			}
		else if (PARITY_SPACE.equals(parityValue))
			{
			propParity = SerialPortNativeInterface.PARITY_SPACE;
			}
		else if (PARITY_ODD.equals(parityValue))
			{
			propParity = SerialPortNativeInterface.PARITY_ODD;
			}
		else if (PARITY_MARK.equals(parityValue))
			{
			propParity = SerialPortNativeInterface.PARITY_MARK;
			}
		if (propParity < 0)
			{
			StringBuffer debugmsg = new StringBuffer("Invalid configuration ");
			debugmsg.append(getAliasId()).append(" parity value: ").append(parityValue);
			System.out.println(debugmsg.toString());
			}
		}

	public String getParityValue()
		{
		// Returns "" for a value with no matching constant, so a getter round trip only preserves
		// the five known names.
		switch (propParity)
			{
			case SerialPortNativeInterface.PARITY_EVEN:
				return PARITY_EVEN;
			case SerialPortNativeInterface.PARITY_SPACE:
				return PARITY_SPACE;
			case SerialPortNativeInterface.PARITY_ODD:
				return PARITY_ODD;
			case SerialPortNativeInterface.PARITY_MARK:
				return PARITY_MARK;
			case SerialPortNativeInterface.PARITY_NONE:
				return PARITY_NONE;
			default:
				return "";
			}
		}

	// STOPBITS
	public void setStopbits(String stopbits)
		{
		if ("1".equals(stopbits))
			{
			propStopbits = SerialPortNativeInterface.STOPBITS_1;
			}
		else if ("1.5".equals(stopbits) || "1,5".equals(stopbits))
			{
			propStopbits = SerialPortNativeInterface.STOPBITS_1_5;
			}
		else if ("2".equals(stopbits))
			{
			propStopbits = SerialPortNativeInterface.STOPBITS_2;
			}
		else
			{
			// Unknown input, null included, resets to one stop bit rather than keeping the
			// previous value.
			propStopbits = SerialPortNativeInterface.STOPBITS_1;
			StringBuffer debugmsg = new StringBuffer("Invalid COM port stopbit value: ").append(stopbits);
			debugmsg.append("! Valid values are; '1', '1.5' and '2'...");
			System.out.println(debugmsg.toString());
			}
		}

	public String getStopbits()
		{
		if (propStopbits == SerialPortNativeInterface.STOPBITS_1)
			{
			return "1";
			}
		else if (propStopbits == SerialPortNativeInterface.STOPBITS_1_5)
			{
			return "1.5";
			}
		else if (propStopbits == SerialPortNativeInterface.STOPBITS_2)
			{
			return "2";
			}

		return "";
		}

	// OPEN PORT TIMEOUT
	public void setOpenPortTimeOut(String timeOut)
		{
		// Parsed like the baud rate, so non-numeric text throws NumberFormatException.
		this.propOpenPortTimeout = new Integer(timeOut).intValue();
		}

	public String getOpenPortTimeOut()
		{
		return String.valueOf(propOpenPortTimeout);
		}

	/* class CommEventListener is responsible for listening to the errors occuring in serial communication */
	static class CommEventListener extends Thread
		{
		private boolean stopped = false;
		private final ComHandler handler;

		// Constructor
		public CommEventListener(ComHandler handler)
			{
			this.handler = handler;
			}

		public void close()
			{
			stopped = true;
			}

		public boolean isClosed()
			{
			return stopped;
			}

		public void run()
			{
			stopped = false;

			// Runs only while this thread is not flagged, the handler's port is open and the
			// native wrapper exists.
			while (!stopped && handler.portOpened && handler.sp != null)
				{
				int events = handler.sp.listenCommEvents(handler.portHandle, ComHandler.commEventMask);
				// Each error bit is checked separately, so one event word can log several
				// warnings; with a return of -1 every bit is set, so all three warnings are logged
				// before the loop stops.
				if ((events & SerialPortNativeInterface.COMM_EVENT_ERR_BUFFER_OVERRUN) > 0)
					{
					StringBuffer msg = new StringBuffer("A communication error occured in the port COM");
					msg.append(handler.propComPort).append(".");
					Monitor.getInstance().writeWarningLog(handler.getAliasId(), "", handler.getContentType(), "BUFFER OVERRUN ERROR", msg.toString());
					}
				if ((events & SerialPortNativeInterface.COMM_EVENT_ERR_FRAME) > 0)
					{
					StringBuffer msg = new StringBuffer("A communication error occured in the port COM");
					msg.append(handler.propComPort).append(".");
					Monitor.getInstance().writeWarningLog(handler.getAliasId(), "", handler.getContentType(), "FRAMING ERROR", msg.toString());
					}
				if ((events & SerialPortNativeInterface.COMM_EVENT_ERR_RXPARITY) > 0)
					{
					StringBuffer msg = new StringBuffer("A communication error occured in the port COM");
					msg.append(handler.propComPort).append(".");
					Monitor.getInstance().writeWarningLog(handler.getAliasId(), "", handler.getContentType(), "RXPARITY ERROR", msg.toString());
					}
				if (events == -1)
					{
					stopped = true;
					}
				}
			}
		}

	// ReceiveTrigger waits until data is valid and triggers
	static class ReceiveTrigger extends Thread
		{
		private boolean stopped = false;

		private final ComHandler handler;

		// Constructor
		public ReceiveTrigger(ComHandler handler)
			{
			this.handler = handler;
			}

		/**
		 * Sleeps until notified while the queue is empty, then drains the queue in FIFO order. The
		 * size is rechecked on every pass, so arrays queued during the drain are handled in the same
		 * pass.
		 */
		public void run()
			{
			while (!stopped)
				{
				////wait for new data or hinting that no data is availible
				synchronized (handler.multiplexLock)
					{
					try
						{
						// Re-reading stopped under the lock means a close() issued before this
						// point skips the wait instead of sleeping forever.
						if (!stopped && handler.dataQueue.size() == 0)
							{
							handler.multiplexLock.wait();
							}
						}
					catch (Exception e1)
						{
						e1.printStackTrace();
						}
					}
				//trigger
				while (!stopped && handler.dataQueue.size() > 0)
					{
					byte[] bits = (byte[]) handler.dataQueue.get(0);
					// The size check before remove(0) keeps the removal from throwing if the queue
					// is already empty at that moment.
					if (handler.dataQueue.size() > 0)
						{
						handler.dataQueue.remove(0);// remove from vector
						}

					try
						{
						handler.timeToTrigger(bits);
						}
					catch (Exception e)
						{
						e.printStackTrace();
						}
					}
				}
			}

		public void close()
			{
			stopped = true;
			}

		public boolean isClosed()
			{
			return stopped;
			}
		}

	/* SerialReader is responsible for listening to incoming data in serial communication */
	static class SerialReader extends Thread
		{
		private boolean stopped = false;
		private int errorCount = 0;
		private final ComHandler handler;

		// Constructor
		public SerialReader(ComHandler handler)
			{
			this.handler = handler;
			}

		public void close()
			{
			stopped = true;
			}

		public boolean isClosed()
			{
			return stopped;
			}

		public void run()
			{
			stopped = false;
			while (!stopped && handler.portOpened && handler.sp != null)
				{
				byte[] readBuffer = handler.sp.readData(handler.portHandle);
				// Non-empty data is queued and polling continues. An empty or null result ends the
				// thread: quietly if the port is being closed, otherwise with a read-error
				// warning. The reader is not restarted until the next startThreads.
				if (readBuffer != null && readBuffer.length > 0)
					{
					handler.dataReceived(readBuffer);
					continue;
					}
				else if (stopped || !handler.portOpened || handler.sp == null)
					{
					break;
					}
				else
					{
					Monitor.getInstance().writeWarningLog(handler.getAliasId(), "", handler.getContentType(), "Read Error",
							"Failed to read data from COM" + handler.propComPort + ". Terminating read!");
					break;
					}
				}
			}

		}
	}
