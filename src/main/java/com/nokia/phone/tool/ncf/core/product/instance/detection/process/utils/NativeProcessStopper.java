package com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils;

/**
 * 
 * Implementation which can be used to stop running processes.
 * NativeProcessStopper uses JNI for stopping the processes. 
 * 
 * 
 */

public class NativeProcessStopper
{

    private static NativeProcessStopper instance;

    public static int instanceCount = 0;
    
    static {
        /*
         * load up the appropriate library
         */
        try {
        System.load(

        System.getProperty(decodeString("")) + decodeString("")
            + System.mapLibraryName(decodeString("")));
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.err.println(e);
        }
        /*
         * setup the singleton
         */
        instance = new NativeProcessStopper();
    }

    public static NativeProcessStopper getInstance()
    {
        return instance;
    }

    private NativeProcessStopper()
    {
    }

    /**
     * Stops process with the given process id
     * 
     * @param processid
     *            process id to stop
     */
    public void stopProcess(long processid)
    {
        try {
            /*
             * perform native method call
             */
            nativeStopProcess(processid);
        }
        catch (Exception e) {
            /*
             * log a message
             */
            logError(decodeString("") + processid);
        }
    }

    /**
     * Kill process with the given process id
     * 
     * @param processid
     *            process id to kill
     */
    public void killProcess(long processid)
    {
        try {
            /*
             * perform native method call
             */
            nativeKillProcess(processid);
        }
        catch (Exception e) {
            /*
             * log a message
             */
            logError(decodeString("") + processid);
        }
    }

    // ************************** PRIVATE
    // ***********************************

    private static void logError(String msg)
    {
        System.out.println(decodeString("") + msg);
    }

    // ************************** NATIVE
    // ***********************************

    private static native void nativeStopProcess(long processid);

    private static native void nativeKillProcess(long processid);

    
    //**********************************************************************************************************************************************/

    /*
     * decodes a string by xor-ing each char with a key that cycles over five values
     */
    private static String decodeString(String str) {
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
   	 	target[position] ^= i%5 == 0 ? 0x38 : i%5 == 1 ? 0x49 : i%5 == 2 ? 0x22 : i%5 == 3 ? 0x76 : 0x2B;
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
