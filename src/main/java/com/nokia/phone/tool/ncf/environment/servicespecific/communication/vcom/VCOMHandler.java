/*
 * Connects the pipeline to a virtual serial port through a native library and a PortSession.
 * Settings come first: setDeviceName checks the port number against portMin and portMax. start
 * then opens a session, drains stale input and starts a thread running run(), which polls the port
 * every 50 ms and hands data to receive(). send writes outgoing bytes and stop closes the session,
 * which ends the loop. All access to connected and session goes through lock, so caller threads
 * and the reader thread never use the session at once.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VCOMHandler extends AbsComHandler implements Runnable {

	private final String defaultText = decodeString(""); //$NON-NLS-1$
	private final String fallbackText = decodeString(""); //$NON-NLS-1$

	private VCOMNativeInterface nativeInterface = null;
	private PortSession session;
	private boolean connected = false;
	private Thread thread;
	private String deviceName = decodeString(""); //$NON-NLS-1$
	private String portMin = decodeString(""); //$NON-NLS-1$
	private String portMax = decodeString(""); //$NON-NLS-1$
	/**
	 * Each read clears this buffer to full capacity, so one poll delivers at most 10000 bytes.
	 */
	private ByteBuffer receiveBuffer = ByteBuffer.allocateDirect(10000);
	private ByteBuffer emptyBuffer = null;
	private Object lock = new Object();
	private boolean active = false;

	public VCOMHandler() {
	}

	@Override
	public void checkSettings() throws CommunicationHandlerException {
		synchronized (lock) {
			if (!connected) {
				connected = openSession();
				if (connected) {
					flushBuffer();
					session.drain(receiveBuffer);
					closeSession();
				}
			}
		}
	}

	@Override
	public String getSingletonSettings() {
		String singleton = getDeviceName();
		// Any of the three reserved names, compared case-insensitively, gives null; other names
		// are returned upper-cased.
		if (singleton.equalsIgnoreCase(decodeString("")) || singleton.equalsIgnoreCase(decodeString("")) || singleton.equalsIgnoreCase(decodeString(""))) { //$NON-NLS-1$
			singleton = null;
		}
		if (singleton != null) {
			singleton = singleton.toUpperCase();
		}
		return singleton;
	}

	@Override
	public void start() throws CommunicationHandlerException {
		synchronized (lock) {
		// Throws if a session is already connected, so a second start without stop never creates a
		// second reader thread.
		active = false;
		if (!connected) {
			connected = openSession();
			if (connected) {
				session.drain(receiveBuffer);
				flushBuffer();

				// The thread is started only after connected is true; otherwise run() would return
				// at once.
				thread = new Thread(this);
				thread.start();
			} else {
				throw new CommunicationHandlerException(decodeString("")); //$NON-NLS-1$
			}
		} else {
			throw new CommunicationHandlerException(decodeString("")); //$NON-NLS-1$
		}
		}
	}

	@Override
	public void stop() throws CommunicationHandlerException {
		synchronized (lock) {
		if (connected) {
			// Setting connected to false in closeSession makes the reader loop exit at its next
			// check.
			flushBuffer();
			closeSession();
		}
		}
	}

	private boolean openSession() throws CommunicationHandlerException {
		boolean result = false;
		// If parsing fails the value stays 1, so an unparsable name is rejected below like any
		// number under 3. For example, a name ending in 2 gives 2 and throws.
		int nDeviceValue = 1;
		try {
			nDeviceValue = parsePort(deviceName);
		} catch (Exception e) {
		}
		if (deviceName == null || nDeviceValue < 3) { //invalid settings
			throw new CommunicationHandlerException(decodeString("")); //$NON-NLS-1$
		}

		synchronized (lock) {
			if (nativeInterface == null) {
				// The native library is loaded from the integration path only once;
				// System.mapLibraryName adds the platform's prefix and suffix.
				System.load(getIntegrationPath() + System.mapLibraryName(decodeString(""))); //$NON-NLS-1$
				nativeInterface = new VCOMNativeInterface();
			}

			session = new PortSession(nativeInterface, deviceName, getAliasId());
			if (!session.open()) {
				flushBuffer();
			}
			// Any failure of session.open throws, so this method either returns true or throws.
			result = true;
		}

		return result;
	}

	private void closeSession() throws CommunicationHandlerException {
		synchronized (lock) {
		if (connected) {
			// connected is cleared before session.close, so the reader stops even if the native
			// close throws.
			connected = false;
			session.close();
			session = null;
		}
		}
	}

	public void run() {
		int count = 0;
		try {
		if (connected) {
			synchronized (lock) {
				// Discards anything queued on the port before the first delivery.
				session.drain(receiveBuffer);
			}
			while (connected) {
				synchronized (lock) {
					if (connected) {
						long bytesRead = session.read(receiveBuffer);
						if (bytesRead > 0) {
							try {
								active = true;
								// read leaves the position at 0, so setting it to the byte count
								// marks the received data as [0, position), for example 37 bytes
								// gives position 37.
								receiveBuffer.position((int) bytesRead);
								receive(receiveBuffer);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

				// The sleep runs outside the lock, so send and stop can take it between polls.
				try {
					count += 1;
					// The flush runs on every 41st pass, which is about 41 × 50 ms, or roughly 2
					// s, plus read time.
					if (count > 40) { /*around 2 second sleep*/
						synchronized (lock) {
							if (connected) {
								flushBuffer();
							}
						}
						count = 0;
					}
					Thread.sleep(50);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		} catch (CommunicationHandlerException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void send(ByteBuffer src) throws CommunicationHandlerException {
		// A heap buffer's data is taken as [0, position). For example, position 12 copies 12 bytes
		// into a new direct buffer and then restores position 12 on src.
		if (!src.isDirect()) {
			int srcPosition = src.position();
			ByteBuffer direct = ByteBuffer.allocateDirect(srcPosition);
			src.position(0);
			direct.put(src.duplicate().limit(srcPosition));
			direct.rewind();
			src.position(srcPosition);
			synchronized (lock) {
				active = true;
				if (connected) {
					session.write(direct);
				}
			}
			return;
		}
		// A direct buffer is rewound and written from 0 up to its limit, not its position.
		src.rewind();
		synchronized (lock) {
			active = true;
			if (connected) {
				session.write(src);
			}
		}
	}

	private void flushBuffer() {
		try {
			if (emptyBuffer == null) {
				// A zero-capacity direct buffer is created once and reused, so each flush is a
				// native write of length 0.
				emptyBuffer = ByteBuffer.allocateDirect(0);
			}
			emptyBuffer.position(0);
			emptyBuffer.rewind();
			synchronized (lock) {
				if (connected) {
					session.write(emptyBuffer);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		try {
			// An all-digit name gets a prefix put in front, for example "5" becomes prefix plus
			// "5"; non-numeric names are kept.
			Integer.parseInt(deviceName);
			deviceName = decodeString("") + deviceName; //$NON-NLS-1$
		} catch (Exception e) {
		}

		if (deviceName == null) {
			deviceName = decodeString(""); //$NON-NLS-1$
		}
		if (!deviceName.equalsIgnoreCase(decodeString("")) && !deviceName.equalsIgnoreCase(decodeString("")) && !deviceName.equalsIgnoreCase(decodeString(""))) { //$NON-NLS-1$
			int portMin, portMax;
			try {
				// Unparsable bounds fall back to 3 and 255.
				portMin = Integer.parseInt(getPortMin());
			} catch (Exception e) {
				portMin = 3;
			}
			try {
				portMax = Integer.parseInt(getPortMax());
			} catch (Exception e) {
				portMax = 255;
			}
			int value = 0;
			try {
				value = parsePort(deviceName);
			} catch (Exception e) {
				e.printStackTrace();
				// If the name cannot be parsed, a fallback name is tried; if that fails too, a
				// second fallback is used with value 3, and a warning is logged.
				deviceName = decodeString(""); //$NON-NLS-1$
				try {
					value = parsePort(deviceName);
				} catch (Exception e2) {
					deviceName = decodeString(""); //$NON-NLS-1$
					value = 3;
				}
				Monitor.getInstance().writeWarningLog(getAliasId(),
						"", getContentType(), decodeString(""), decodeString("") + e.getMessage() + decodeString("") + decodeString("")); //$NON-NLS-1$
			}
			// An out-of-range number replaces the name and logs a warning; the parameter variable,
			// not the field, is changed until the assignment at the end.
			if (value < portMin) {
				deviceName = decodeString(""); //$NON-NLS-1$

				Monitor.getInstance().writeWarningLog(getAliasId(),
						"", getContentType(), decodeString(""), decodeString("")); //$NON-NLS-1$

			} else if (value > portMax) {
				deviceName = decodeString(""); //$NON-NLS-1$

				Monitor.getInstance().writeWarningLog(getAliasId(),
						"", getContentType(), decodeString(""), decodeString("")); //$NON-NLS-1$

			}
		}
		this.deviceName = deviceName;
	}

	public String getPortMax() {
		int value = 255;
		try {
			value = parsePort(portMax);
		} catch (IOException e) {
			// An unparsable portMax field is reset to a default string and parsed again; if that
			// also fails, 255 is returned.
			portMax = decodeString(""); //$NON-NLS-1$
			try {
				value = parsePort(portMax);
			} catch (Exception e2) {
			}
			Monitor.getInstance().writeWarningLog(getAliasId(),
					"", getContentType(), decodeString(""), decodeString("") + e.getMessage() + decodeString("") + decodeString("")); //$NON-NLS-1$
		}
		return value + "";
	}

	public String getPortMin() {
		int value = 3;
		try {
			value = parsePort(portMin);
		} catch (IOException e) {
			// Same recovery as getPortMax, with 3 as the last resort.
			portMin = decodeString(""); //$NON-NLS-1$
			try {
				value = parsePort(portMin);
			} catch (Exception e2) {
			}
			Monitor.getInstance().writeWarningLog(getAliasId(),
					"", getContentType(), decodeString(""), decodeString("") + e.getMessage() + decodeString("") + decodeString("")); //$NON-NLS-1$
		}
		return value + "";
	}

	public void setPortMax(String portMax) {
		this.portMax = portMax;
	}

	public void setPortMin(String portMin) {
		this.portMin = portMin;
	}

	/**
	 * Skips leading non-digits and parses the rest: "X12" gives 12, null gives -1, and "X1a" or a
	 * name without digits throws IOException.
	 */
	private int parsePort(String portName) throws IOException {
		int result = -1;
		try {
			if (portName != null) {
				int startIndex = 0;
				while (startIndex < portName.length() && !Character.isDigit(portName.charAt(startIndex)) ) {
					startIndex++;
				}
				result = Integer.parseInt(portName.substring(startIndex));
			}
		} catch (Exception e) {
			throw new IOException(portName + decodeString(""));
		}
		return result;
	}

	private void log(final String msg) {
		Debug.writeLog(this, msg);
	}

	private static String decodeString(String in) {
		if (in.length() == 0) return in;

		char[] result = in.toCharArray();
		int len = result.length;
		int idx = 0;
		boolean b = len > 1 ? true : false;

		while (true) {
			if (b) {
				if (idx >= len) {
					return new String(result);
				} else {
					b = false;
				}
			} else {
				char c = result[idx];
				char c2;
				switch (idx % 5) {
				case 0:
					c2 = '4';
					break;
				case 1:
					c2 = 'Y';
					break;
				case 2:
					c2 = '~';
					break;
				case 3:
					c2 = 'W';
					break;
				default:
					c2 = '~';
					break;
				}
				result[idx] = (char) (c ^ c2);
				idx += 1;
				b = len != 0 ? true : false;
			}
		}
	}

}
