/*
 * Wraps one named virtual serial port as a native integer handle and runs every port operation
 * through VCOMNativeInterface. open() tries to open the port first; if that fails, it asks the
 * native side to create the port and opens it again. read, write, drain and close then use the
 * stored handle, where 0 means no open port.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;

import java.nio.ByteBuffer;

public class PortSession {
	private VCOMNativeInterface			nativeInterface;

	private String						portName;

	private String aliasId;

	/**
	 * Holds 0 before a successful open and after close, and read and write throw while it is 0.
	 */
	private int							handle	= 0;

	public static int sessionCount = 0;

	public PortSession(VCOMNativeInterface nativeInterface, String portName, String aliasId) {
		this.nativeInterface = nativeInterface;
		this.portName = portName;
		this.aliasId = aliasId;
	}

	/**
	 * Returns false when the first open succeeds. Returns true only when the port had to be
	 * created and the second open then succeeded; if both opens fail it throws.
	 */
	public boolean open() throws CommunicationHandlerException {
		boolean result = !openPort();
		if (result) {
			try {
				int createResult = nativeInterface.createPort(portName);
				if (createResult == -1) {
					log(decodeString("") + portName + decodeString("")); //$NON-NLS-1$
				} else {
					Monitor.getInstance().writeLog(
							0,
							aliasId, "", decodeString(""), //$NON-NLS-1$
							decodeString("") + portName, //$NON-NLS-1$
							decodeString("") + portName + decodeString("") + aliasId); //$NON-NLS-1$
					log(decodeString("") + portName + decodeString("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!openPort()) {
				throw new CommunicationHandlerException(decodeString("") + portName); //$NON-NLS-1$
			}
			log(decodeString("") + portName); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * If the native close fails it throws and keeps the handle, so the session still counts as
	 * open.
	 */
	public synchronized void close() throws CommunicationHandlerException {
		if (!nativeInterface.closePort(handle)) {
			throw new CommunicationHandlerException(decodeString("") + portName); //$NON-NLS-1$
		}

		handle = 0;
	}

	public synchronized int write(ByteBuffer source) throws CommunicationHandlerException {
		long result = 0;
		if (handle != 0) {
			// The native side gets source.remaining() as the length and signals failure with -1;
			// other counts are cast to int.
			result = nativeInterface.writeData(handle, source, source.remaining());
			if (result == -1) {
				throw new CommunicationHandlerException(decodeString("") + portName + ""); //$NON-NLS-1$
			}
		} else {
			throw new CommunicationHandlerException(decodeString("") + portName + decodeString("")); //$NON-NLS-1$
		}

		return (int) result;
	}

	public synchronized long read(ByteBuffer destination) throws CommunicationHandlerException {
		long result = 0;
 		// clear sets position 0 and limit to capacity, so one read can fill the whole buffer; the
 		// caller sets the position from the returned count.
 		destination.clear();
 		destination.rewind();

		if (handle != 0) {
			result = nativeInterface.readData(handle, destination, destination.remaining());
		} else {
			throw new CommunicationHandlerException(decodeString("") + portName + decodeString("")); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Reads and discards data until the native read returns 0 or less, and does nothing without a
	 * handle; unlike read it is not synchronized.
	 */
	void drain(ByteBuffer destination) {
 		destination.clear();
 		destination.rewind();
 		if (handle != 0) {
			while (nativeInterface.readData(handle, destination, destination.remaining()) > 0) {
		 		destination.clear();
		 		destination.rewind();
			}
		}
	}

	private boolean openPort() throws CommunicationHandlerException {
		boolean result = false;
		if (portName != null) {
			handle = nativeInterface.openPort(portName);
			if (handle == 0) {
				return result;
			}
			result = true;
		} else {
			throw new CommunicationHandlerException(decodeString("")); //$NON-NLS-1$
		}
		return result;
	}

	private void log(final String msg) {
		Debug.writeLog(this, msg);
	}

	/**
	 * Returns empty input unchanged; otherwise it XORs each char with one of five key chars chosen
	 * by index modulo 5.
	 */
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
					c2 = 'v';
					break;
				case 1:
					c2 = 0x0f;
					break;
				case 2:
					c2 = 0x0d;
					break;
				case 3:
					c2 = 'Z';
					break;
				default:
					c2 = 'n';
					break;
				}
				result[idx] = (char) (c ^ c2);
				idx += 1;
				b = len != 0 ? true : false;
			}
		}
	}

}
