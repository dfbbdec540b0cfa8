package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com;

// please note that these are the default flags that are used in WIN32 for serial I/O
// do not change them unless you know why and what
public class SerialPortNativeInterface
	{
	// used for setting parity
	/**
	 * These codes are passed unchanged to initPort and mapped back to names by
	 * ComHandler.getParityValue.
	 */
	public static final int PARITY_NONE  = 0;
	public static final int PARITY_ODD   = 1;
	public static final int PARITY_EVEN  = 2;
	public static final int PARITY_MARK  = 3;
	public static final int PARITY_SPACE = 4;

	// used for setting stopbits
	public static final int STOPBITS_1   = 0;
	public static final int STOPBITS_1_5 = 1;
	public static final int STOPBITS_2   = 2;

	// events and errors that can occur in communication
	/**
	 * Single-bit flags that can be combined with OR in the mask passed to listenCommEvents and
	 * tested with AND on its result.
	 */
	public static final int COMM_EVENT_BREAK = 0x0001; // A break was detected on input
	public static final int COMM_EVENT_CTS   = 0x0002; // The CTS (clear-to-send) signal changed state
	public static final int COMM_EVENT_DSR   = 0x0004; // The DSR (data-set-ready) signal changed state
	public static final int COMM_EVENT_RING_INDICATOR   = 0x0008; // A ring indicator was detected
	public static final int COMM_EVENT_RLSD  = 0x0010; // A change in the RLSD (receive-line-signal-detect) signal was detected
	public static final int COMM_EVENT_RXFLAG = 0x0020; // The event character was received
	public static final int COMM_EVENT_ERR_FRAME = 0x0040; // A framing error was detected
	public static final int COMM_EVENT_ERR_BUFFER_OVERRUN = 0x0080; // A character-buffer overrun has occurred. The next character is lost
	public static final int COMM_EVENT_ERR_RXPARITY = 0x0100; // A parity error was detected in the data received.

	private static SerialPortNativeInterface INSTANCE = null;
	/**
	 * Loads the native library once and caches the instance. Later calls ignore integrationPath;
	 * after a failed load null is returned and the next call tries again.
	 */
	public static SerialPortNativeInterface getInstance(String integrationPath)
		{
		if (INSTANCE == null)
			{
			INSTANCE = new SerialPortNativeInterface();
			try
				{
				if (integrationPath != null)
					System.load(integrationPath + "/" + System.mapLibraryName("SerialPortNative"));
				}
			catch (UnsatisfiedLinkError e)
				{
				System.out.println("SerialPortNativeInterface: UnsatisfiedLinkError: " + e.toString());
				e.printStackTrace();
				INSTANCE = null;
				}
			catch (Exception e)
				{
				e.printStackTrace();
				System.out.println("Exception: while loading SerialPortNativeInterface.dll! => " + e);
				INSTANCE = null;
				}
			}
		return INSTANCE;
		}

	// used for calling native code
	public native int initPort(int portNum, int baudRate, int parity, int databits, int stopbits, int commEventMask, int maximumOutQueue);
	public native boolean isPortReserved(int portNum);
	/**
	 * ComHandler passes the value returned by initPort as portHandle to these calls.
	 */
	public native boolean openPort(int portHandle);
	public native boolean closePort(int portHandle);
	public native byte[] readData(int portHandle);
	public native long writeData(int portHandle, byte[] data, long DataLen);
	public native long getWriteBufferSize();
	/**
	 * ComHandler reads the result as a set of the COMM_EVENT bits above and stops listening when
	 * it is -1.
	 */
	public native int listenCommEvents(int portHandle, int commEventMask);
	}
