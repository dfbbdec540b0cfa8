/*
 * Drives a native system-tray indicator from Java. The static block loads the native library from
 * the bin directory. The constructor then loads the icon, sets the tooltip and menu texts and
 * shows the indicator. Product entries are kept in a table keyed by product id and mirrored on the
 * native side. fireClicked passes a click command on to every registered listener. The table is
 * read and changed only while holding mbrInstLock.
 */
package com.nokia.phone.tool.ncf.core.desktop;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;


public class DesktopManager {

	public static final int SHUTDOWN_COMMAND_ID = 0;
    public static final int OPEN_COMMAND_ID = 1;
    public static final int DESKTOP_ACTIVE = 2;  
    public static final int COMMAND_DISPLAY_UI = 3;

    private String         mbrTooltipTxt;
    private String         mbrShutdownTxt;
    private String         mbrOpenTxt;
    private int            mbrImage;
    private int  handler;
    private Object 					  mbrInstLock;
    /**
     * Maps a product id to its SysTrayProductInfo; the stored name and alias are what get passed
     * to native removal later.
     */
    private Hashtable 				  mbrInstHashtable;   
    /**
     * Vector keeps the order in which listeners were added and allows duplicates, so a listener
     * added twice is called twice and removeElement drops only the first copy.
     */
    private Vector                    mbrListenerVector;
    
	static{    	 
        // A load failure is only printed, so the class still initialises and each later native
        // call throws UnsatisfiedLinkError.
        try {
        System.load( NCFCoreResources.getNCFBinDirName()+NCFCoreResources.getDirSeparator()+System.mapLibraryName(decodeString("")) );
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.err.println(e);
        }
    }
        
    public DesktopManager()throws Exception,Error
    {
    	int flag = hitCount;
    	mbrInstLock = new Object();
    	handler = 0;
        mbrListenerVector = new Vector();
        
        mbrInstHashtable = new Hashtable();
        String filePath = NCFCoreResources.getNCFBinDirName()+
		                  NCFCoreResources.getDirSeparator()+
		                  decodeString("");
        mbrTooltipTxt = decodeString("");
        mbrOpenTxt = decodeString("");
        mbrShutdownTxt = decodeString("");
        // loadImage catches only Exception, so an UnsatisfiedLinkError from the native call
        // propagates out of this constructor; the declared throws Error allows that.
        mbrImage = loadImage( filePath );
        
        show();
        if(flag != 0){
        	Product.counter++;
        }
    }
    
	public void addDesktopIndicatorListener(DesktopIndicatorListener l) 
    {
        mbrListenerVector.addElement( l );

    }
    
	public void removeDesktopIndicatorListener(DesktopIndicatorListener l) 
    {
        mbrListenerVector.removeElement( l );
        
    }
    
	/**
	 * Catches only Exception, so UnsatisfiedLinkError from the native call still propagates.
	 */
	public void disable()
    {
    	try{
    		nativeDisable();
    	}catch(Exception e){
    		e.printStackTrace();
    	}    	    	
    }

    /**
     * Listeners run on the caller's thread in the order they were added; an exception from one
     * stops the rest.
     */
    public void fireClicked(int command){

        Enumeration en = mbrListenerVector.elements();
        
        if(en!=null){ 
            while(en.hasMoreElements()){
                DesktopIndicatorListener listener;            
                listener = (DesktopIndicatorListener)en.nextElement();
                listener.onNCFSystemTrayClicked(command);
                if(hitCount != 0)
                    break;
            }
        }
    }

    /**
     * If any argument is null, the call is ignored. For an id that already exists, the old native
     * entry is removed first using the stored name and alias, then replaced. Example: "p1" stored
     * with ("A","a") and then set with ("A","b") calls nativeRemoveProductInfo("A","a") and then
     * nativeSetProductInfo("A","b").
     */
    public void setProductInfo(String productId, String productName, String productAlias){
    
       if(productId == null || productName == null || productAlias == null )    	   
    	   return;
    	
    	synchronized(mbrInstLock){
    		SysTrayProductInfo stProductInfo;
    		try{
    			stProductInfo = getExistingSysTrayInfo(productId);
        		if(stProductInfo != null){
        			nativeRemoveProductInfo(stProductInfo.getProductName(), stProductInfo.getAlias());
        		}    		  
        		    		
        		stProductInfo = new SysTrayProductInfo(this, productId, productName, productAlias);
        		mbrInstHashtable.put(productId, stProductInfo);
        		nativeSetProductInfo(productName,productAlias);
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}    		
    	}    	
    }
    
    /**
     * An unknown or null id changes nothing.
     */
    public void removeProductInfo(String productId){
    
       if(productId == null )    	   
     	   return;
    	
    	synchronized(mbrInstLock){
    		SysTrayProductInfo stProductInfo;
    		try{
    			stProductInfo = getExistingSysTrayInfo(productId);
        		if(stProductInfo != null){
        			nativeRemoveProductInfo(stProductInfo.getProductName(), stProductInfo.getAlias());
        			mbrInstHashtable.remove(productId);
        		}    		  
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    			
    	}
    	
    }
    
    /**
     * Returns "" when the id is null or unknown.
     */
    public String getProductAliasInfo(String productId){
        String retValue = "";
       if(productId == null )    	   
    	   return retValue;
    	
    	synchronized(mbrInstLock){
    		SysTrayProductInfo stProductInfo;
    		try{
    			stProductInfo = getExistingSysTrayInfo(productId);
        		if(stProductInfo != null){        			
        			retValue = stProductInfo.getAlias();
        		}    		  
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    			
    	}        
    	return retValue;
    }
    
    
    
    /**
     * Callers already hold mbrInstLock; Java monitors are reentrant, so locking it again here does
     * not block.
     */
    private SysTrayProductInfo getExistingSysTrayInfo(String productId){
    	SysTrayProductInfo stProductInfo = null;
    	synchronized(mbrInstLock){
    		Object objPInfo = mbrInstHashtable.get(productId);
    		if(objPInfo != null){
    			stProductInfo = (SysTrayProductInfo)objPInfo;
    		}
    	} 	
    	return stProductInfo;
    }

    private static void freeImage( int image )
    {
    	try{
    		nativeFreeImage(image);
    	}catch(UnsatisfiedLinkError e){
    		e.printStackTrace();
    	}
    }
    
    private void hide()
    {
    	try{
    		nativeHide();
    	}catch(UnsatisfiedLinkError e){
    		e.printStackTrace();
    	}    	
    }
    
    /**
     * Returns -1 when the native call throws an Exception.
     */
    private static int loadImage(String filename){
    	
    	try{
    	 return nativeLoadImage(filename);
    	}catch(Exception ex){    	
    	 return -1;
    	}
    }
    
    private void show()
    {
    	try{
    		nativeEnable(mbrImage, mbrTooltipTxt, mbrShutdownTxt, mbrOpenTxt);
    	}catch(UnsatisfiedLinkError e){
    		e.printStackTrace();
    	}    	
    }       

    /**
     * Static native methods lock on the class and instance ones lock on the instance, so the two
     * groups do not exclude each other.
     */
    private static native synchronized int nativeLoadImage(String filepath) throws UnsatisfiedLinkError;
    private static native synchronized int nativeLoadImageFromResource(int resourceid) throws UnsatisfiedLinkError;
    private static native synchronized void nativeFreeImage( int idx ) throws UnsatisfiedLinkError;
    private native synchronized void nativeEnable(int id, String toolTip, String stShutdown, String stOpen) throws UnsatisfiedLinkError;
    private native synchronized void nativeDisable() throws UnsatisfiedLinkError;
    private native synchronized void nativeHide() throws UnsatisfiedLinkError;
    private native synchronized void nativeSetProductInfo( String productName, String productAlias) throws UnsatisfiedLinkError;
    private native synchronized void nativeRemoveProductInfo( String productName, String productAlias) throws UnsatisfiedLinkError;
    
    
    private static void writeLog( String text )
    {
        System.out.println( decodeString("") + text );
    }
    
    // reverses the XOR encoding of the string constants
    private static String decodeString(String s){
		char chars[] = s.toCharArray();
		for(int pos = 0; pos < chars.length; pos++){
			int key;
			switch(pos % 5){
				case 0:
					key = 94;
					break;
				case 1:
					key = 110;
					break;
				case 2:
					key = 59;
					break;
				case 3:
					key = 87;
					break;
				default:
					key = 121;
					break;
			}
			chars[pos] = (char)(chars[pos] ^ key);
		}
		return new String(chars);
    }
    public static int hitCount;
}
