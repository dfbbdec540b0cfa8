/*
 * Detects pipeline handlers that claim the same singleton setting and reports each clash as a
 * warning to the Monitor. One table, kept for the life of the singleton, maps each trimmed setting
 * to the set of product instance ids that have used it. productUnregistered removes ids from those
 * sets and newEnvironmentCreated empties the whole table, so later checks start from the reduced
 * state.
 */
package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.ComHandler;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.VCOMHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.util.Enumeration;
import java.util.Hashtable;

public class ResourceConflictChecker
{
	private static ResourceConflictChecker instance = new ResourceConflictChecker();
	
	/**
	 * Keys are trimmed singleton settings. Values are Hashtables keyed by product instance id,
	 * with an empty string as a dummy value so that each inner table acts as a set.
	 */
	private Hashtable conflictTable;

	public static int conflictCount = 0;
		
	private ResourceConflictChecker(){
		conflictTable = new Hashtable();	
	}

	/**
	 * Returns an instance of this class
	 * 
	 * @return an instance of this class
	 */
	public static ResourceConflictChecker getInstance()
	{
		return instance;
	}
	
	/**
	 * Skips disabled handlers, handlers without a singleton setting, and handlers whose instance
	 * id has no registered product (only this last case is logged). Example: a handler of product
	 * P1 with setting A creates A → {P1} without a warning. A later handler of P2 with setting " A
	 * " is trimmed to A, finds a non-empty set, adds P2 and writes a warning.
	 */
	protected void checkEnvironmentProductConflicts(AbsIdRegistry registry, PipelineHandler handler[])
	{
		for(int i = 0; i < handler.length; i++)
		{
			if(!handler[i].isEnabled())
				continue;
			String singleton = handler[i].getSingletonSettings();
			if(singleton == null)
				continue;
			singleton = singleton.trim();
			Product product = registry.getRegisteredProductByInstanceId(handler[i].getInstanceId());
			if(product == null)
			{
				logMessage(decryptString(""));
				continue;
			}
			Hashtable hashtable = (Hashtable)conflictTable.get(singleton);
			if(hashtable != null)
			{
				// an empty table only records the product, no conflict yet
				if(hashtable.size() == 0)
				{
					// Inner tables emptied by productUnregistered stay in the map, and that is how
					// this case arises.
					hashtable.put(product.getInstanceId(), "");
					continue;
				}
				// Any id already present triggers the warning, including an id equal to this
				// product's own.
				hashtable.put(product.getInstanceId(), "");
				String productName = product.getProductData().getProductName();
				String conflictStringId;
				String msg;
				// ComHandler and VCOMHandler handlers get a different conflict id and message text
				// from all other handlers.
				if((handler[i].getComHandler() instanceof ComHandler) || (handler[i].getComHandler() instanceof VCOMHandler))
				{
					conflictStringId = decryptString("");
					msg = productName+decryptString("")+singleton+decryptString("")+decryptString("")+handler[i].getContentType()+decryptString("");
				} else
				{
					conflictStringId = decryptString("");
					msg = productName+decryptString("")+singleton+decryptString("")+decryptString("")+handler[i].getContentType()+decryptString("")+decryptString("");
				}
				
				Monitor.getInstance().writeWarningLog(handler[i].getAliasId(), "", handler[i].getContentType(), conflictStringId, msg);
			} else
			{
				hashtable = new Hashtable();
				hashtable.put(product.getInstanceId(), "");
				conflictTable.put(singleton, hashtable);
			}
			// Reached only at the end of an iteration; the continue paths above skip this check.
			if(EnvManagement.abortLoops)
                return;
		}

	}

	/**
	 * Removes the given key from every inner table but leaves the outer entries, even those that
	 * become empty.
	 */
	public void productUnregistered(String serial)
	{
		Enumeration enumeration = conflictTable.elements();
		while(enumeration.hasMoreElements())
			((Hashtable)enumeration.nextElement()).remove(serial);
	}
	
	/**
	 * Drops all recorded usage, so the next check treats every singleton setting as unseen.
	 */
	public void newEnvironmentCreated()
	{
		conflictTable.clear();
	}
	
	/**
	 * Writes a message in the log
	 * 
	 * @param logMessage message to log
	 */
	public void logMessage(String logMessage)
	{
		Debug.writeLog(this, logMessage);
	}

	/**
	 * Decodes a string whose characters were XOR-ed with a five-character key.
	 */
	    private static String decryptString(String text){
	        // Same scheme as in EnvManagement but with a different five-value key; the early
	        // return keeps the do-while from indexing an empty array.
	        if (text.length() == 0) return text;

	    	char[] text2 = text.toCharArray();
	        int j = 0;
	        int length = text2.length;

	        do
	        {
	            char key;
	            switch (j % 5)
	            {
	                case 0:
	                    key = 87;
	                    break;
	                case 1:
	                    key = 5;
	                    break;
	                case 2:
	                    key = 59;
	                    break;
	                case 3:
	                    key = 66;
	                    break;
	                default:
	                    key = 54;
	                    break;
	            }
	            text2[j] = (char)(text2[j] ^ key);
	            j++;
	        } while(j < length);
	        return new String(text2);
	    }
}
