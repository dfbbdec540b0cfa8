/*
 * Declares the native methods that VCOMHandler loads with System.load. PortSession uses openPort's
 * int handle, where 0 means failure, for all later calls.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom;

import java.nio.ByteBuffer;

public class VCOMNativeInterface {

	public static int sessionCount = 0;

	public native int createPort(String portname) ;

	public native boolean removePort(int handle) ;
	
	public native int openPort(String portname) ;
	
	public native boolean closePort(int handle) ;
	
	public native long readData(int handle, ByteBuffer buffer, long maxReadLength) ;
	
	public native long writeData(int handle, ByteBuffer data, long length) ;
	
	public native boolean accept(int master) ;
	
}
