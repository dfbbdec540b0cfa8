package com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils;

import java.util.HashMap;

/**
 * 
 * Implementation for fetching the process information.
 * NativeProcessHandler uses JNI for getting the information. 
 * 
 * 
 */

public class NativeProcessHandler {
	private static NativeProcessHandler instance;
	
	public static int instanceCount = 0;
	
	static {
	    // load up the appropriate library
        try {
        System.load(System.getProperty(decryptString("")) + decryptString("")
	            + System.mapLibraryName(decryptString("")));
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.err.println(e);
        }
	    instance = new NativeProcessHandler();
	}

	public static NativeProcessHandler getInstance() {
	    return instance;
	}

	private NativeProcessHandler() {
	}

	/**
	 * Returns process information as HashMap data.
	 */
	public synchronized HashMap getProcesses() {
		return nativeGetProcesses();
	}
	
	/**
     * Returns process information node as String data. Provided data includes
     * the process params.
     */
    public synchronized String getProcessParams(long processID)
    {
        return nativeGetProcessParams(processID);
    }
    
    /**
     * Returns process information node as String data. Provided data includes
     * the process directory.
     */
    public synchronized String getProcessDirectory(long processID)
    {
        return nativeGetProcessDirectory(processID);
    }
    
    /**
     * Returns process information node as byte[].
     */
    public synchronized byte[] getProcessDirectoryAsBytes(long processID)
    {
        return nativeGetProcessDirectoryAsBytes(processID);
    }

    /**
     * Returns process information as HashMap data.
     */
	private static native HashMap nativeGetProcesses();
	
    /**
     * Returns process information node as String data. Provided data includes
     * the process params.
     */
    private static native String nativeGetProcessParams(long processID);
    
    /**
     * Returns process information node as String data. Provided data includes
     * the process directory.
     */
    private static native String nativeGetProcessDirectory(long processID);
    
    /**
     * Returns process information node as byte[].
     */
    private static native byte[] nativeGetProcessDirectoryAsBytes(long processID);
    
    

    //**********************************************************************************************************************************************/

    /*
     * decodes a string by xor-ing each char with a key that cycles over five values
     */
    private static String decryptString(String str) {
   	 if (str.length() == 0) return str;
   	 char[] c = str.toCharArray();
   	 int length = c.length;
   	 int i = 0;
   	 boolean b;

   	 b = length > 1;

   	 while (true) {
   	     if (b) {
   	 	if (i >= length) return new String(c);
   	 	b = false;
   	 	continue;
   	     }
   	     char[] target = c;
   	     int position = i;
   	     while (true) {
   	 	target[position] ^= i%5 == 0 ? 0x4F : i%5 == 1 ? 0x3C : i%5 == 2 ? 0x7B : i%5 == 3 ? 0x48 : 0x73;
   	 	i++;
   	 	if (length != 0) {
   	 	    b = true;
   	 	    break;
   	 	}
   	 	target = c;
   	 	position = length;
   	     }
   	 }
    }
}
