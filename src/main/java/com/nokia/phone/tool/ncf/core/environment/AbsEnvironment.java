/*
 * Gives each environment one send and one receive pipeline per supported content type, and keeps
 * the pipeline handlers of each product, keyed by instance id. Content types are first recorded
 * with a placeholder value. init then starts a receiver and a sender thread per type around two
 * work piles and stores them as a PipelineInfo. When a product's handlers are set up, each is
 * bound to its type's shared receive work pile, checked, and passed to ResourceConflictChecker,
 * and startPipelineHandlers starts the enabled ones. sendStandardMessage finds the destination's
 * handler by content type and queues a package on that type's send work pile, logging problems to
 * Monitor.
 */
package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.ComHandler;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.VCOMHandler;
import com.nokia.phone.tool.ncf.pipeline.CommunicationHandlerException;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;
import com.nokia.phone.tool.ncf.pipeline.workpile.DataReceiverThread;
import com.nokia.phone.tool.ncf.pipeline.workpile.DataSenderThread;
import com.nokia.phone.tool.ncf.pipeline.workpile.DataWorkpile;
import com.nokia.phone.tool.ncf.pipeline.workpile.IPipelineMessageListener;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class for environments. Provides basic functionality for all
 * environments.
 */
public abstract class AbsEnvironment implements EnvironmentAdminRouteListener,
                                                EnvironmentAdminCreationListener,
                                                IPipelineMessageListener
{
    /**
     * Set through setEnvPluginData. Its core supplies the environment id used in error and warning
     * logs, so it must be set before any of those logging paths run.
     */
    private EnvPlugin envPluginData;
    /**
     * Each value is the empty-string placeholder from addSupportedContentType until init replaces
     * it with a PipelineInfo. getPipelineInfo casts the value, so lookups by content type expect
     * init to have run.
     */
    private Hashtable pipeInfoTable;
    /**
     * Filled by initPipelineHandlers and emptied per product by unregisterPipelineHandlers and
     * newEnvironmentCreated. A product without an entry has no handler for sendStandardMessage.
     */
    private Hashtable prodHandlerTable;

    /**
     * Constructor
     */
    public AbsEnvironment()
    {
        // Hashtable: Key=contentType, Value=PipelineInfo
        pipeInfoTable = new Hashtable();

        // Hashtable: Key=InstanceId, Value=PipelineHandler[]
        prodHandlerTable = new Hashtable();
    }

    /**
     *
     * Method init.
     */
    public void init()
    {
        // Reads the keys put by addSupportedContentType, so content types must be added before
        // init. With no types, no threads are started.
        String[] contentTypes = getSupportedContentTypes();
        for (int i=0; i<contentTypes.length; i++)
        {
            // Each content type gets its own pair of work piles, so traffic of one type never
            // queues behind another type's traffic.
            DataWorkpile recWorkpile = new DataWorkpile();
            // The environment itself is handed to the receiver as its IPipelineMessageListener.
            // Every handler of this content type later shares recWorkpile through
            // initPipelineHandlers.
            DataReceiverThread receiverThread = new DataReceiverThread(this, recWorkpile);
            Thread receiverJavaThread = new Thread(receiverThread);
            receiverJavaThread.start();

            DataWorkpile sendWorkpile = new DataWorkpile();
            // The sender thread gets only the send work pile, which sendStandardMessage fills with
            // packages that already name their handler.
            DataSenderThread senderThread = new DataSenderThread(sendWorkpile);
            Thread senderJavaThread = new Thread(senderThread);
            senderJavaThread.start();

            // Threads are started before they are recorded. Calling init again starts a new pair
            // per type, and the put replaces the earlier PipelineInfo, so the earlier threads are
            // no longer referenced by the table.
            PipelineInfo pipelineInfo = new PipelineInfo(contentTypes[i], recWorkpile, receiverThread, receiverJavaThread, sendWorkpile, senderThread, senderJavaThread);
            pipeInfoTable.put(contentTypes[i], pipelineInfo);
        }
    }

    /**
     * Method destroy.
     */
    public abstract void destroy();

    /**
     * Method getRoutingRules.
     * 
     * @return AbsRoutingRule[]
     */
    public abstract AbsRoutingRule[] getRoutingRules();

    /**
     * Method addRoutingRules.
     * 
     * @param rules
     */
    public abstract void addRoutingRules(AbsRoutingRule[] rules);

    /**
     * Method getIdRegistry.
     * 
     * @return AbsIdRegistry
     */
    public abstract AbsIdRegistry getIdRegistry();

    /**
     * Method setIdRegistry.
     * 
     * @param registry
     */
    public abstract void setIdRegistry(AbsIdRegistry registry);

    /**
     * Method productLifeCycleStateChanged.
     * 
     * @param product
     */
    public abstract void productLifeCycleStateChanged(Product product);

    /**
     * Method productRegistered.
     * 
     * @param product
     */
    public abstract void productRegistered(Product product);

    /**
     * Method productUnregistered.
     * 
     * @param instanceId
     */
    public abstract void productUnregistered(String instanceId);

    /**
     * Method standardDataReceived.
     * 
     * @param aPackage
     * @throws RoutingException
     */
    public abstract void standardDataReceived(PipelinePackage aPackage)
        throws RoutingException;

    /**
     * Sends a message to the product with the given instance id.
     */
    public void sendStandardMessage(String destId, String sourceId, ByteBuffer buffer, String contentType)
        throws RoutingException
    {
        // Looked up first. Its send work pile is the one queue shared by every product's handler
        // of this content type.
        PipelineInfo pipelineInfo = getPipelineInfo(contentType);

        // Find the destination product's handler for the content type
        PipelineHandler initializedHandler = getInitializedHandler(destId, contentType);
        // Null when the destination id has no entry, or when none of its handlers has this content
        // type.
        if (initializedHandler != null)
        {

            // A handler that exists but is stopped or disabled gets only a warning log entry, and
            // the message is dropped without an exception.
            if (initializedHandler.isRunning() && initializedHandler.isEnabled())
            {
                // Write to log
                byte[] auditArray = NCFEnvUtils.getAsByteArray(buffer);
                String auditTitle = contentType + " Message";
                String auditBody = contentType + " message delivered to " + initializedHandler.getAliasId() + ".";

                // The audit entry is written before queuing, so it is logged even if the wait
                // below is interrupted and the package never reaches the work pile.
                Monitor.getInstance().writeLog(0, sourceId,
                                           initializedHandler.getAliasId(), initializedHandler.getContentType(),
                                           auditTitle, auditBody, auditArray);

                // Add package to workpile
                PipelinePackage pp = new PipelinePackage(initializedHandler, buffer);
                DataWorkpile sendWorkpile = pipelineInfo.getSendWorkpile();
                // All waiting, adding and notifying happen while holding the work pile's monitor,
                // which wait and notify require.
                synchronized (sendWorkpile)
                {
                    // Blocks the caller until the sender thread drains space; the monitor is
                    // released during wait, so the sender can take packages meanwhile. An
                    // interrupt keeps the thread's flag set and gives the message up.
                    while (sendWorkpile.full())
                    {
                        try
                        {
                            sendWorkpile.wait();
                        }
                        catch (InterruptedException e)
                        {
                            // Logged through Debug before the interrupt flag is restored and the
                            // exception is thrown.
                            writeLog("interruped!");
                            Thread.currentThread().interrupt();
                            throw new RoutingException("interrupted");
                        }
                    }
                    // Reached only once full() is false with the monitor held, so no other
                    // producer synchronizing on the same pile can fill it between the check and
                    // the add.
                    sendWorkpile.add(pp);
                    // notify wakes one thread waiting on this monitor, so a thread blocked waiting
                    // for packages can take the new one.
                    sendWorkpile.notify();
                }
            }
            else
            {
                // Product is not running or the technology is disabled
                Monitor.getInstance().writeWarningLog("NCF",
                                                initializedHandler.getAliasId(),
                                                contentType, 
                                                "Could Not Send Message.",
                                                "Product is not running or technology is disabled.");
            }
        }
        else
        {
            // Write error to log
            Product product = getIdRegistry().getRegisteredProductByInstanceId(destId);
            String productName;
            String errorTitle;
            String errorBody;
            
            // No handler means either the product is registered but has no initialized handler of
            // this type, or the registry does not know the instance id. The two cases change only
            // the product name and wording in the log. For example, unknown id x with type T logs
            // product "-" and says x is not registered to the T environment.
            if (product != null)
            {
                productName = product.getProductData().getProductName();
                errorTitle = contentType + " Message Delivery Failed";
                errorBody = "Failed to send " + contentType +
                            " message to " + product.getProductData().getProductName() + ".";
            }
            else
            {
                productName = "-";
                errorTitle = contentType + " Message Delivery Failed";
                errorBody = "Failed to send " + contentType +
                            " message to product with instance id " + destId +
                            ". Product is not registered to " + contentType + " environment.";
            }
            
            // The error is logged under the environment id and carries the unsent buffer. No
            // exception reaches the caller.
            Monitor.getInstance().writeErrorLog(getEnvPluginData().getCore().getEnvId(),
                                                productName,
                                                contentType,
                                                errorTitle,
                                                errorBody,
                                                buffer); 
        }
    }

    /**
     * Method setEnvPluginData.
     * 
     * @param envPluginData
     */
    public void setEnvPluginData(EnvPlugin envPluginData)
    {
        this.envPluginData = envPluginData;
    }

    /**
     * Method getEnvPluginData.
     * 
     * @return EnvPlugin
     */
    public EnvPlugin getEnvPluginData()
    {
        return envPluginData;
    }

    /**
     * Method addSupportedContentType.
     * 
     * @param contentType
     */
    public void addSupportedContentType(String contentType)
    {
        // Registers the type with an empty-string placeholder. A type added after init has no
        // threads or PipelineInfo until init runs again, and re-adding an existing type after init
        // replaces its PipelineInfo with the placeholder.
        pipeInfoTable.put(contentType, "");
    }

    /**
     * Method getSupportedContentTypes.
     * 
     * @return String[]
     */
    public String[] getSupportedContentTypes()
    {
        // The order follows the Hashtable key enumeration, not the order of adding. The array is
        // sized from size() and is filled exactly by the keys.
        String[] returnArray = new String[pipeInfoTable.size()];
        Enumeration enum1 = pipeInfoTable.keys();
        int c = 0;
        while (enum1.hasMoreElements())
        {
            returnArray[c] = (String)enum1.nextElement();
            c++;   
        }
        return returnArray;
    }

    /**
     * Method getPipelineInfo.
     * 
     * @param contentType
     * @return PipelineInfo
     */
    private PipelineInfo getPipelineInfo(String contentType)
    {
        PipelineInfo returnInfo = null;
        // Returns null when the content type has no entry in the table.
        Object info = pipeInfoTable.get(contentType);
        if (info != null)
        {
            returnInfo = (PipelineInfo)info;
        }
        return returnInfo;
    }

    /**
     * Method getAllPipelineHandlers.
     * 
     * @return PipelineHandler[]
     */
    private PipelineHandler[] getAllPipelineHandlers()
    {
        // Starts as an empty array, so the result has zero length, not null, when no product has
        // handlers.
        PipelineHandler[] returnArray = new PipelineHandler[0];

        // Add handlers to a set so that each handler is returned once
        // The set removes duplicates, so a handler shared by several products is returned once.
        Collection handlerSet = new HashSet();

        // Get all handlers to a Set
        Enumeration handlerStorage = prodHandlerTable.elements();
        while (handlerStorage.hasMoreElements())
        {
            Object obj = handlerStorage.nextElement();
            if (obj != null)
            {
                PipelineHandler[] handlers = (PipelineHandler[])obj;
                for (int i = 0; i < handlers.length; i++)
                {
                    handlerSet.add(handlers[i]);
                }
            }
        }

        // Copy handlers to an array
        if (handlerSet.size() > 0)
        {
            returnArray = new PipelineHandler[handlerSet.size()];
            // toArray fills the presized array, and the HashSet's iteration order decides the
            // order of the handlers.
            handlerSet.toArray(returnArray);
        }
        return returnArray;
    }

    /**
     * Method getInitializedHandlers.
     * 
     * @param id
     * @return PipelineHandler[]
     */
    private PipelineHandler[] getInitializedHandlers(String id)
    {
        PipelineHandler[] returnHandlers = null;

        // Returns null, not an empty array, when the id has no entry, so callers must check for
        // it.
        Object obj = prodHandlerTable.get(id);
        if (obj != null)
        {
            returnHandlers = (PipelineHandler[])obj;
        }

        return returnHandlers;
    }

    /**
     * Method getInitializedHandler.
     * 
     * @param id
     * @param contentType
     * @return PipelineHandler
     */
    private PipelineHandler getInitializedHandler(String id, String contentType)
    {
        PipelineHandler returnHandler = null;

        PipelineHandler[] pipelineHandlers = getInitializedHandlers(id);
        if (pipelineHandlers != null)
        {
            for (int i = 0; i < pipelineHandlers.length; i++)
            {
                // The first handler whose content type equals the requested one wins. The
                // comparison is case-sensitive.
                if (pipelineHandlers[i].getContentType().equals(contentType))
                {
                    returnHandler = pipelineHandlers[i];
                    break;
                }
            }
        }

        return returnHandler;
    }

    /**
     * Method getSupportedHandlers.
     * 
     * @param product
     * @return PipelineHandler[]
     */
    protected PipelineHandler[] getSupportedHandlers(Product product)
    {
        // Find supported handlers from product
        Vector returnVector = new Vector();
        // Only types this environment supports are kept, in the order of getSupportedContentTypes.
        // A product handler of an unsupported type is ignored, and a supported type the product
        // lacks is skipped.
        String[] contentTypes = getSupportedContentTypes();
        product.getPipelineHandlers();

        for (int i = 0; i < contentTypes.length; i++)
        {
            PipelineHandler handler = product.findPipelineHandlerByContentType(contentTypes[i]);
            if (handler != null)
            {
                returnVector.add(handler);
            }
        }

        PipelineHandler[] returnHandlers;
        // Sized to the number of matches, so the result is empty rather than null when the product
        // supports none of the types.
        returnHandlers = new PipelineHandler[returnVector.size()];
        returnVector.copyInto(returnHandlers);
        return returnHandlers;
    }

    /**
     * Method initPipelineHandlers.
     * 
     * @param product
     */
    protected void initPipelineHandlers(Product product)
    {
        // Find supported handlers from product
        PipelineHandler[] pipelineHandlers = getSupportedHandlers(product);

        // Add handlers to product handler table
        prodHandlerTable.put(product.getInstanceId(), pipelineHandlers);

        // The array is stored before any handler is initialized, so handlers whose init fails stay
        // in the table and remain reachable by sendStandardMessage and startPipelineHandlers. A
        // second call for the same instance id replaces the earlier array.
        for (int y = 0; y < pipelineHandlers.length; y++)
        {
            // Try to initialize handler
            try
            {
                // Each handler is bound to the receive work pile of its own content type. That
                // pile is shared with other products' handlers of the same type and was given to
                // the receiver thread started in init.
                PipelineInfo pipelineInfo = getPipelineInfo(pipelineHandlers[y]
                    .getContentType());
                // A missing PipelineInfo is logged as an error under the handler's alias. Any
                // exception in this block, including one from the handler's init, becomes a
                // warning under the environment id. Either way the loop continues with the next
                // handler.
                if (pipelineInfo != null)
                {
                    // Found correct pipeline info 
                    pipelineHandlers[y].init(pipelineInfo.getRecWorkpile());
                }
                else
                {
                    // Write to error log
                    String myId = getEnvPluginData().getCore().getEnvId();
                    String errorTitle = "Failed to Initialize Product";
                    String errorBody = "Failed to initialize " + 
                                        pipelineHandlers[y].getContentType() + 
                                        " for " +
                                        product.getProductData().getProductName() + 
                                        " in " + myId + 
                                        " environment.";
                    Monitor.getInstance().writeErrorLog(pipelineHandlers[y].getAliasId(),
                                                    "-",
                                                    "System", 
                                                    errorTitle,
                                                    errorBody); 
                 }
            }
            catch (Exception e)
            {
                // Write to warning log
                String myId = getEnvPluginData().getCore().getEnvId();
                String errorTitle = "Failed to Initialize Product";
                String errorBody = "Failed to initialize " + 
                                   pipelineHandlers[y].getContentType() + 
                                   " for " +
                                   product.getProductData().getProductName() + 
                                   " in " + myId + 
                                   " environment.";
                Monitor.getInstance().writeWarningLog(myId,
                                                    "-",
                                                    "System", 
                                                    errorTitle,
                                                    errorBody); 
            }
        }
        
        // Settings and conflict checks run only for products assigned to an environment, and only
        // after every handler has been tried.
        if (product.isAssignedToEnvironment())
        {
			checkInitializedHandlers(product);
			checkEnvironmentProductConflicts(product);
        } 
    }

	protected void checkInitializedHandlers(Product product)
	{
			// Expects an entry for the instance id. initPipelineHandlers stores one before calling
			// here.
			PipelineHandler[] pipelineHandlers = getInitializedHandlers(product.getInstanceId());
			for (int y = 0; y < pipelineHandlers.length; y++)
			{
				try
				{
					// Check settings of enabled handlers
					if (pipelineHandlers[y].isEnabled())
					{
						// Only enabled handlers are checked. A CommunicationHandlerException from
						// one handler is logged, and the loop moves on to the rest.
						pipelineHandlers[y].checkSettings();        				
					}
				}
				catch (CommunicationHandlerException e)
				{
					String productName = 
						product
							.getProductData()
							.getProductName();
					String errorTitle;
					String errorBody;                	                
                                    
	                // Check is the communication handler 
					// ComHandler or VCOMHandler type based resource conflict
					if (!(pipelineHandlers[y].getComHandler() instanceof ComHandler) &&
						!(pipelineHandlers[y].getComHandler() instanceof VCOMHandler))
					{
						// Chosen when the communication handler is neither a ComHandler nor a
						// VCOMHandler.
						errorTitle = "Resource Conflict";
						errorBody = 
							productName +
							" is configured to use system resources that " +
							"are not available or are reserved for some other application. " + 
							" To change " +
							pipelineHandlers[y].getContentType() + 
							" settings of the product," +
							" open product properties " +
							"and modify communication settings in the Technology tab." +
							" Exact error message received: " + e.getMessage();                        
					}
					else if (pipelineHandlers[y].getComHandler() instanceof VCOMHandler &&
							 ((VCOMHandler)pipelineHandlers[y].getComHandler()).getDeviceName().equalsIgnoreCase("COM0"))
					{
						// A VCOMHandler whose device name is COM0, compared ignoring case so that
						// "com0" also matches, is reported as disabled integration. This message
						// leaves out the exception text.
						errorTitle = "Virtual Serial Port Disabled";
						errorBody = 
							productName +
							" is configured to use serial port COM0 which means that product integration is disabled. " + 
							" To change " +
							pipelineHandlers[y].getContentType() + 
							" serial port settings for the product, " +
							"select Tools|Check COM Ports|Environment.";
					}
					else
					{
						// Covers every ComHandler and any VCOMHandler on a device other than COM0.
						errorTitle = "Serial Port Resource Conflict";
						errorBody = 
							productName +
							" is configured to use " +
							"serial port that is reserved or does not exist. " + 
							" To change " +
							pipelineHandlers[y].getContentType() + 
							" serial port settings for the product, " +
							"select Tools|Check COM Ports|Environment." +
							" Exact error message received: " + e.getMessage();
                    }
                                        
					// Logged as a warning under the handler's alias and content type. Nothing is
					// thrown, so setup continues.
					Monitor.getInstance().writeWarningLog(pipelineHandlers[y].getAliasId(),
														"-",
														pipelineHandlers[y].getContentType(), 
														errorTitle,
														errorBody);
				}        		
			}        	
	}

	protected void checkEnvironmentProductConflicts(Product product)
	{
		PipelineHandler[] pipelineHandlers = getInitializedHandlers(product.getInstanceId());
		// Delegates to the shared ResourceConflictChecker instance, passing the id registry
		// together with this product's handler array.
		ResourceConflictChecker.getInstance().checkEnvironmentProductConflicts(getIdRegistry(), pipelineHandlers);
	}

	/**
	 * Method startPipelineHandlers.
	 * @param product
	 */
	protected void startPipelineHandlers(Product product)
	{
		// Does nothing for a product without an entry. Disabled handlers are left unstarted, and
		// handlers are expected to have been initialized by initPipelineHandlers first.
		PipelineHandler[] pipelineHandlers = getInitializedHandlers(product.getInstanceId());
		if (pipelineHandlers != null)
		{
			for (int i = 0; i < pipelineHandlers.length; i++)
			{
				if (pipelineHandlers[i].isEnabled())
				{
					pipelineHandlers[i].start();
				}
			}
		}
	}

    /**
     * Method unregisterPipelineHandlers.
     * 
     * @param instanceId
     */
    protected void unregisterPipelineHandlers(String instanceId)
    {
        PipelineHandler[] pipelineHandlers = getInitializedHandlers(instanceId);
        if (pipelineHandlers != null)
        {
            for (int i = 0; i < pipelineHandlers.length; i++)
            {
                if (pipelineHandlers[i] != null)
                {
                    pipelineHandlers[i].unregister();
                }
            }
        }

        // The handlers are unregistered before the entry is removed. Afterwards,
        // sendStandardMessage to this id takes the error path.
        prodHandlerTable.remove(instanceId);
        
        // The conflict checker is told last, even when the id had no handlers.
        ResourceConflictChecker.getInstance().productUnregistered(instanceId);
    }

    /**
     * Method newEnvironmentCreated.
     * 
     * @param environment
     */
    public void newEnvironmentCreated(Object environment)
    {
		// The conflict checker is notified before the table is pruned.
		ResourceConflictChecker.getInstance().newEnvironmentCreated();    	
        // Drop the handler entries of all products that are assigned to an
        // environment.
        Product[] products = getIdRegistry().getRegisteredProducts();
        if (products != null)
        {
            for (int i = 0; i < products.length; i++)
            {
                // Only entries of assigned products are dropped, and unregister is not called on
                // their handlers. These products have no handler for sendStandardMessage until
                // initPipelineHandlers runs for them again.
                if (products[i].isAssignedToEnvironment())
                {
                    prodHandlerTable.remove(products[i].getInstanceId());
                }
            }
        }
    }
    
    /**
     * Method writeLog.
     * 
     * @param msg
     */
    private void writeLog(String msg)
    {
        // Passes this instance along with the message to Debug.writeLog.
        Debug.writeLog(this, msg);
    }

    //
    // Inner class for pipeline information
    //
    class PipelineInfo
    {
        /**
         * Bundles, for one content type, the two work piles and the runnable and Thread objects
         * started by init. Within this class only the receive and send work piles are read back.
         */
        private String contentType;
        private DataReceiverThread receiverThread;
        private Thread receiverJavaThread;
        private DataWorkpile recWorkpile;
        private DataSenderThread senderThread;
        private Thread senderJavaThread;
        private DataWorkpile sendWorkpile;

        /**
         * Constructor
         * 
         * @param contentType
         * @param recWorkpile
         * @param receiverThread
         * @param receiverJavaThread
         * @param sendWorkpile
         * @param senderThread
         * @param senderJavaThread
         */
        public PipelineInfo(String contentType, DataWorkpile recWorkpile, DataReceiverThread receiverThread, Thread receiverJavaThread, DataWorkpile sendWorkpile, DataSenderThread senderThread, Thread senderJavaThread)
        {
            // Stores the references as given. No thread is started or checked here.
            this.contentType = contentType;
            this.recWorkpile = recWorkpile;
            this.receiverThread = receiverThread;
            this.receiverJavaThread = receiverJavaThread;
            this.sendWorkpile = sendWorkpile;
            this.senderThread = senderThread;
            this.senderJavaThread = senderJavaThread;
        }

        /**
         * Returns the contentType.
         * 
         * @return String
         */
        public String getContentType()
        {
            return contentType;
        }

        /**
         * Returns the receiverThread.
         * 
         * @return DataReceiverThread
         */
        public DataReceiverThread getReceiverThread()
        {
            return receiverThread;
        }

        /**
         * @return Returns the receiverJavaThread
         */
        public Thread getReceiverJavaThread()
        {
            return receiverJavaThread;
        }

        /**
         * Returns the recWorkpile.
         * 
         * @return DataWorkpile
         */
        public DataWorkpile getRecWorkpile()
        {
            // Handed to every handler of this content type in initPipelineHandlers.
            return recWorkpile;
        }

        /**
         * Returns the senderThread.
         * 
         * @return DataSenderThread
         */
        public DataSenderThread getSenderThread()
        {
            return senderThread;
        }

        /**
         * @return Returns the senderJavaThread
         */
        public Thread getSenderJavaThread()
        {
            return senderJavaThread;
        }

        /**
         * Returns the sendWorkpile.
         * 
         * @return DataWorkpile
         */
        public DataWorkpile getSendWorkpile()
        {
            // The queue that sendStandardMessage fills and waits on while it is full.
            return sendWorkpile;
        }
    }
}
