/*
 * Loads native libraries once into a lazily created singleton and exposes public methods that
 * forward to native SMS and named-pipe functions. Callers obtain the object from getWrapper and
 * then use the methods ending in W; most simply return the native result. IPCCreateNamedPipeW
 * turns a link error into false, and SmsSendW increments the shared Product.hits counter when
 * pendingCount is nonzero.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.d211;

import com.nokia.phone.tool.ncf.core.product.data.Product;

public class D211NativeWrapper

{

	/**
	 * Stays null until the first getWrapper call, and is reset to null when library loading fails
	 * so that a later call tries again.
	 */
	private static D211NativeWrapper instance = null;
	/**
	 * Shared counter that SmsSendW reads before each send to decide whether to increment
	 * Product.hits.
	 */
	public static int pendingCount = 0;



	/**
	 * Bound to the libraries loaded in getWrapper; calling any native method before a successful
	 * load throws UnsatisfiedLinkError.
	 */
	protected native boolean SmsSend(String dest, Integer id, String ser, String set, byte[] rawMessage, int length, boolean ncfSendSMS);

	protected native boolean SmsRead(int aid);
	protected native boolean IPCCloseHandle();
	protected native boolean IPCCreateNamedPipe(String str1, int i1, String str2);
	protected native char[] getTimestampB();
	protected native int checkNewSMS();



	protected native int getDcs();
	protected native int getLength();
	protected native int getSmsLen();
	protected native Object getSms();
	protected native String getType();
	protected native String getSender();
	protected native byte[] getRawSms();
	protected native String getSMScenter();
	protected native String getDeliveryStatus();
	protected native String getTimestamp();
	protected native String getStatus();


	/**
	 * With a null homePath the instance is created and returned without loading anything. If
	 * either load throws, the instance is cleared and null is returned, so callers must check the
	 * result for null.
	 */
	public static D211NativeWrapper getWrapper(String homePath) {

		if (instance == null) {
			instance = new D211NativeWrapper();

			try {
				if (homePath != null) {

					// System.mapLibraryName adds the platform's prefix and suffix, for example x
					// becomes libx.so on Linux or x.dll on Windows; homePath is joined directly to
					// that name, so it must end with a separator.
					System.load(homePath + "" + System.mapLibraryName(decodeString("")));


					System.load(homePath + "" + System.mapLibraryName(decodeString("")));
				} 
			} catch (UnsatisfiedLinkError e) {
				System.out.println(decodeString("") + e.toString());
				e.printStackTrace();
				instance = null;
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(decodeString("") + e);
				instance = null;
			}

		}

		
		return instance;

	}

	private static void reserved(String arg) {
		
	}

	/**
	 * Catching UnsatisfiedLinkError here makes a missing native library return false instead of
	 * letting the error reach the caller.
	 */
	public boolean IPCCreateNamedPipeW(String str1, int i1, String str2){
		
		boolean created = false;


		try{		
		created = IPCCreateNamedPipe(str1, i1, str2);
		}catch (UnsatisfiedLinkError uLE)
		{
			created = false;
			uLE.printStackTrace();
		}		

		return created;

	}

	public int checkNewSMSW(){
		return checkNewSMS() ;
	}

	public boolean SmsReadW(int aid){
		return  SmsRead(aid) ;
	}

	public String getStatusW(){
		return getStatus();
	}

	public String getDeliveryStatusW(){	
		return getDeliveryStatus();
	}

	public String getTypeW(){
		return getType();
	}

	public String getSMScenterW(){
		return getSMScenter();
	}

	public String getSenderW(){
		return getSender();
	}

	public int getLengthW(){
		return getLength();
	}

	public Object getSmsW(){
		return getSms();
	}

	public byte[] getRawSmsW(){
		return getRawSms();
	}

	public int getSmsLenW(){
		return getSmsLen();
	}

	public String getTimestampW(){
		return getTimestamp();
	}

	public int getDcsW(){
		return getDcs();
	}

	/**
	 * pendingCount is read before the native call, and Product.hits is incremented whether or not
	 * the send succeeds; the native result is returned unchanged.
	 */
	public boolean SmsSendW(String dest, Integer id, String ser, String set, byte[] rawMessage, int length, boolean ncfSendSMS) {
		int count;

		count = D211NativeWrapper.pendingCount;
		boolean sent = SmsSend(dest, id, ser, set, rawMessage, length, ncfSendSMS);
		if(count != 0)
			Product.hits++;

		return sent;
	}

	public boolean IPCCloseHandleW(){
		return IPCCloseHandle();
	}



	// Unmasks an embedded string by XOR with a repeating five-value key
	private static String decodeString(String s){
		// The guard is needed because the do-while below would otherwise index the first element
		// of an empty array.
		if (s.length() == 0) return s;
		char ac[] = s.toCharArray();
		int len = ac.length;
		int i = 0;
		// The key character depends on the position modulo 5, so index 7 uses the case 2 key;
		// applying the same XOR twice restores the input.
		do
		{
			char c2;
			switch(i % 5)
			{
			default:
				c2 = '\u0077';
				break;

			case 0:
				c2 = 'a';
				break;

			case 1:
				c2 = '\006';
				break;

			case 2:
				c2 = '\016';
				break;

			case 3:
				c2 = '=';
				break;
			}
			ac[i] = (char)(ac[i] ^ c2);
			i++;
		} while(i < len);
		return new String(ac);
	}

}
