package com.nokia.phone.tool.ncf.core.product.data;

import com.nokia.phone.tool.ncf.base.util.HandlerObjectFactory;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Process;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType;
import com.nokia.phone.tool.ncf.core.product.utils.ProductManagementHelper;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.io.File;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Product implements Serializable, Cloneable 
{

    private ProductData productData;

    private PipelineHandler[] pipelineHandlers;

    private String instanceId;

    private HandlerObjectFactory handlerObjFactory;

    private Hashtable targets;

    private int productCategory;
    /**
     * Target can not be sent messages.
     */
    public static final String CANNOTRECEIVE = "";
    /**
     * Target can not send messages. 
     */
    public static final String CANNOTSEND = "";
    /**
     * Target can be sent and send.
     */
    public static final String CANSENDANDRECEIVE = "";

    private boolean assignedToEnvironment;

    private int lifeCycleState;

    private int shutdownDelay;

    private String integrationFolderPath;
    
    private Object lock;
    
    private Process[] bindedProcesses;
    
    private StartupThread thread;

    private Hashtable environmentSpecificData;

    public static final int CONST_PROCESS_ID_NOT_DEFINED = 0;

    public static final int CONST_LIFE_CYCLE_STATE_STARTING = 1;

    public static final int CONST_LIFE_CYCLE_STATE_STARTED = 2;

    public static final int CONST_LIFE_CYCLE_STATE_STOPPING = 3;

    public static final int CONST_LIFE_CYCLE_STATE_STOPPED = 4;

    public static int hits;

    public static int MAX_HITS;

    public static int counter;

    public static int flowCounter;

    public Product() 
    {
        // -1 means the category is resolved lazily in getProductCategory()
        productCategory = -1;
        assignedToEnvironment = false;
        shutdownDelay = 0;
        lock = new Object();
        bindedProcesses = null;
        this.lifeCycleState = CONST_LIFE_CYCLE_STATE_STOPPED;
        this.environmentSpecificData = new Hashtable();
        targets = new Hashtable();
        if (hits != 0)
        {
            AbsTargetRouter.altFlag2 = !AbsTargetRouter.altFlag2;
        }
    }

    public Object getEnvironmentSpecificData(String pId) 
    {
        Object data = null;
        if (pId != null) 
        {
            data = this.environmentSpecificData.get(pId);
        }
        return data;
    }

    public void setEnvironmentSpecificData(String pId, Object pObject) 
    {
        if ((pId != null) && (pObject != null)) 
        {
            this.environmentSpecificData.put(pId, pObject);
        }
    }

    /**
     * @return PipelineHandlers of this Product, may be null if none are set.
     */
    public PipelineHandler[] getPipelineHandlers() 
    {
        return pipelineHandlers;
    }
    
    /**
     * @param pipelineHandlers PipelineHandlers.
     */
    public void setPipelineHandlers(PipelineHandler[] pipelineHandlers) 
    {       
        synchronized(lock)
        {
            this.pipelineHandlers = pipelineHandlers;
            propagateInstanceId();
        }
    }
    
    private void propagateInstanceId()
    {
        if(this.pipelineHandlers != null)
        {
            for(int i = 0;i<pipelineHandlers.length;i++)
            {
                pipelineHandlers[i].setInstanceId(instanceId);
                if (AbsTargetRouter.altFlag2)
                {
                    break;
                }
            }
        }
    }

    /**
     * Set this product Instance ID.
     * @param pInstanceId the instancId.
     */
    public void setInstanceId(String pInstanceId) 
    {
        synchronized(lock)
        {
            this.instanceId = pInstanceId;
            propagateInstanceId();
        }
    }

    /**
     * @param p the productData.
     */
    public void setProductData(ProductData p) 
    {
        this.productData = p;
    }

    /**
     * @return instance id via ProductEnvironment.
     */
    public String getInstanceId() 
    {
        return this.instanceId;
    }

    /**
     * Get this product data.
     * @return the product data.
     */
    public ProductData getProductData() 
    {
        return this.productData;
    }

    /**
     * This object should be used for handling creation of end user developed
     * handler objects. This should be used only in the Add handler phases of the
     * Product.
     * @return the handlerObjFactory.
     */
    public HandlerObjectFactory getHandlerObjFactory() 
    {
        return handlerObjFactory;
    }

    /**
     * Setter for HandlerObjectFactory.
     * @param handlerObjFactory the handlerObjFactory to set.
     */
    public void setHandlerObjFactory(HandlerObjectFactory handlerObjFactory) 
    {
        this.handlerObjFactory = handlerObjFactory;
    }

    /**
     * Add a new Target which Product can send messages from addInfoPackage.
     */
    public void addTarget(String pInstanceId, int pConnectionType) 
    {
        targets.put(pInstanceId, new Integer(pConnectionType));
    }

    /**
     * @return all Products Targets as Hastable.
     */
    public Hashtable getTargets() 
    {
        return this.targets;
    }

    /**
     * Sets old Targets to this.
     * @param pTargets Hastable which replaces old targets.
     */
    public void setTargets(Hashtable pTargets) 
    {
        this.targets = pTargets;
    }

    /**
     * Removes this Target from Targets 
     * @param pInstanceId
     */
    public void removeTarget(String pInstanceId) 
    {
        if (pInstanceId != null) 
        {
            targets.remove(pInstanceId);
        }
    }

    public int getTargetConnectionType(String pInstanceId) 
    {
        Object tmpInt = null;
        int conType = 0;
        tmpInt = targets.get(pInstanceId);
        if (tmpInt != null) 
        {
            conType = ((Integer)tmpInt).intValue();
        }
        return conType;
    }

    /**
     * Clones the Object.
     */
    public Object clone() 
    {
        Object cloned = null;

        try
        {
            cloned = super.clone();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            cloned = this;
        }

        return cloned;
    }

    public int getLifeCycleState()
    {
        return lifeCycleState;
    }

    public void setLifeCycleState(int lifeCycleState) 
    {
        this.lifeCycleState = lifeCycleState;
    }

    public String getIntegrationFolderPath()
    {
        return integrationFolderPath;
    }

    public void setIntegrationFolderPath(String integrationFolderPath) 
    {
        this.integrationFolderPath = integrationFolderPath;
    }  
    
    /**
     * Set shutdown delay for product. That delay is given when product is stopped
     * during shutdown. That way the peers can make sure the Products instance is not
     * used and shut down its on threads and operations.
     * @param pDelay
     */
    public void setShutdownDelay(int pDelay)
    {
        this.shutdownDelay = pDelay;
    }
    
    /**
     * @return shutdowDelay set via setSchutdownDelay method. 0 means it is not used.
     */
    public int getShutdownDelay()
    {
        return this.shutdownDelay;
    }
    
    /**
     * Returns product's category. Product category reflects its processing cycle. 
     * If product is handler and there is only one internal thread which gets messages
     * from peers then it certainly is busy while executing some code snippet and it cannot do
     * anything else during that time (like getting other messages). Thus it is important
     * to know how product is built so that as many products as possible can be fully
     * utilized. 
     * @return Product category 
     */
    public int getProductCategory()
    {
        if(productCategory == -1)
        {
            productCategory = ProductManagementHelper.getProductCategory(this);
        }
        return productCategory;
    }
    
    public String getProductId()
    {
        return getProductData().getProductId();
    }
    
    /**
     * @return all binded Processes.
     */
    public Process[] getBindedProcesses()
    {
        synchronized(lock)
        {
            if(bindedProcesses == null)
            {
                java.util.List dataList = productData.getProcessList().getProcessType();
                Process process;
                Vector tmpVector = new Vector();
                
                for (Iterator i = dataList.iterator(); i.hasNext(); )
                {  
                    process = (Process) i.next();
                    if(process.getProcessId() == CONST_PROCESS_ID_NOT_DEFINED)
                    {
                       continue;
                    }
                    tmpVector.add(process);
                    if (AbsTargetRouter.altFlag2)
                    {
                        break;
                    }
                }
                this.bindedProcesses = new Process[tmpVector.size()]; 
                tmpVector.toArray(bindedProcesses);
            }
            return bindedProcesses;
        }
    }
    
    /**
     * Bind Process. 
     * @param pProcessId processId
     * @param pProcessName Name of process.
     * @param pProcess Process to be bound.
     */
    public void bindProcess(long pProcessId, String pProcessName, Process pProcess)
    {
        synchronized(lock)
        {
	        pProcess.setProcessId(pProcessId);
	        pProcess.setProcessName(pProcessName);
	        bindedProcesses = null;
        }
    }
    
    /**
     * Release Process binding.
     * @param pProcessId processId of the Process to be released.
     */
    public void releaseProcess(long pProcessId)
    {
        synchronized(lock)
        {
	        Process process;
	
            java.util.List dataList = productData.getProcessList().getProcessType();
            for (Iterator i = dataList.iterator(); i.hasNext(); )
            {
                process = (Process) i.next();
                if(process.getProcessId() == pProcessId)
                {
                    //Releases binded Process from Executable
                    process.setProcessId(CONST_PROCESS_ID_NOT_DEFINED);
                    process.setProcessName("");
                    break;
                }   
            }
            bindedProcesses = null;
        }
    }
   
    /**
     * Try to find binded Process from process names.
     * @param pProcessName
     * @param pParameters 
     * @return Process binded with this name. Returns null if not found.
     */
    public Process findBindedProcessByName(String pProcessName, String pParameters)
    {
        Process process = null;
        String processName;        
        String tmpProcName = pProcessName + pParameters;       
        
        synchronized(lock)
        {
            if(bindedProcesses == null)
            {               
                Process tmpProc;            
                java.util.List dataList = productData.getProcessList().getProcessType();
                for (Iterator i = dataList.iterator(); i.hasNext(); )
                {
                    tmpProc = (Process) i.next();
                    processName = tmpProc.getProcessName();                
                    if(tmpProc.getProcessId() != CONST_PROCESS_ID_NOT_DEFINED && processName != null)
                    {                    
                        if(processName.equals(tmpProcName))
                        {
                            process = tmpProc;            
                            break;                  
                        }
                    }
                } //end for i
            }
            else //bindedProcesses != null
            {                           
                for(int i = 0; i<bindedProcesses.length;i++)
                {                    
                   Process tmpProc = bindedProcesses[i];
                   processName = tmpProc.getProcessName();
                   if(processName != null)
                   {
                       if(processName.equals(tmpProcName))
                       {
                           process = tmpProc;                      
                           break;
                       }
                   }
                }
            }
        }
        if (AbsTargetRouter.altFlag2)
        {
            hits = hits + 1;
        }
        return process;
    }
    
    /**
    * Tries to find a Process which is not previously binded.
    * @param pCommand Incoming command.
    * @param pParameters Incoming parameters of command
    * @param pOnlyNotBinded If true, only Processes without a process id are considered.
    * @return Process which is parsed from previously defined Process
    * in ProcessList (productData). 
    */
   public Process findNotBindedProcessByName(String pCommand, String pParameters, boolean pOnlyNotBinded)
   {
       Process returnValue = null;
       Process tmpProcess = null;
       List dataList;
       boolean nameCorrectParams = false;  
       
       dataList = getProductData().getProcessList().getProcessType();
       String productHome = getProductData().getStartupList().getProductHome();
       
       for(int i = 0; i<dataList.size();i++)
       {
           tmpProcess = (Process) dataList.get(i);
           if(pOnlyNotBinded && (tmpProcess.getProcessId() != CONST_PROCESS_ID_NOT_DEFINED))
           {
               continue;
           }
                        
           String procName = tmpProcess.getName();      
           procName = NCFEnvUtils.replaceTag(procName, decodeString(""), productHome);      
           tmpProcess.setName(procName);    
           
           String params = tmpProcess.getParameters(); 
           params = NCFEnvUtils.replaceTag(params, decodeString(""), productHome); 
           tmpProcess.setParameters(params);
           
           if(procName.length() > 0 && pCommand.toLowerCase().indexOf(procName.toLowerCase()) != -1)
           {              
               if(params.trim().length() == 0)
               {
                   nameCorrectParams = true;
               }
           }
           if(!nameCorrectParams)
           {
               String name = NCFEnvUtils.parseExecFromProcessName(pCommand); 
               if(procName.toLowerCase().equalsIgnoreCase(name.toLowerCase()))
               {                    
                   params = tmpProcess.getParameters();                
                   int parIndex = pParameters.toLowerCase().indexOf(params.toLowerCase()); 
                   if(parIndex != -1)
                   {
                       nameCorrectParams = true;
                   }                                 
               }
           }
           //break loop if proper Process is found
           if(nameCorrectParams)
           {
               returnValue = tmpProcess;
               break;
           }          
       }        
       return returnValue;
   }
   
   /**
    * Set if product is integrated into some environment.
    * @param pAssigned indicates if product is assigned to Environment
    */
   public void assignToEnvironment(boolean pAssigned)
   {
       this.assignedToEnvironment = pAssigned;
   }
   
   /**
    * @return indicates if product is assigned to environment.
    */
   public boolean isAssignedToEnvironment()
   {
       return assignedToEnvironment;
   }
   
   
    /**
    * Starts this product in a daemon startup thread.
    */
   public void startProduct()
   {
      thread = new StartupThread(this);
      thread.setDaemon(true);
      thread.start();
   }
   
    /**
     * Try to find PipelineHandler that can process data of package content type. 
     */
    public PipelineHandler findPipelineHandlerByContentType(String pContentType)
    {
        PipelineHandler result = null;
        PipelineHandler[] handlers = getPipelineHandlers(); 
        
        if(handlers != null)
        {           
            for(int i = 0; i<handlers.length;i++)
            {
                if(handlers[i].getContentType().equals(pContentType))
                {               
                    result = handlers[i];
                    break;
                }
            }
        }
        return result;  
    }
    
    /**
     * Try to find PipelineHandler that can process data of package content type
     * and if data has been received or sent via that Pipeline. 
     * @param pContentType ContentType of Data Package
     * @param pCommunicationType CommunicationType of Data Package
     * @return matching PipelineHandler or null if not found.
     */
    public PipelineHandler findPipelineHandlerByContentAndCommunicationType(
            String pContentType,
            String pCommunicationType)
    {
        PipelineHandler result = null;
        PipelineHandler handler;
        PipelineHandler[] handlers = getPipelineHandlers();
        
        for(int i = 0; handlers != null && i<handlers.length;i++)
        {
            handler = handlers[i];
                
            if(handler.getContentType().equals(pContentType) 
                && handler.getCommunicationType().equals(pCommunicationType))
            {              
                result = handler;
                break;
            }
        }
        return result; 
    }
   
    /** 
     * Gets the first executable which belongs to this product. 
     * @return If no executables can be found then returns only the product home path.
     */
    public String getFirstExecutable()
    {
       String execName = getProductData().getStartupList().getProductHome() + File.separator;
       List exes = getProductData().getStartupList().getExecutableType(); 
       Executable tmpExe; 
       
       if(exes != null && exes.size() > 0)
       {
           tmpExe = (Executable)exes.get(0);
           execName += tmpExe.getExecutableFile();
       }
       return execName;
    }
    
    /**
     * Gets the first executable.
     * @return Returns the first Executable found from Executable list. 
     * If none can be found then returns NULL.
     */
    public Executable getFirstExeExecutable()
    {        
       Executable result = null;
       StartupListType type = getProductData().getStartupList(); 
       
       if(!type.getStartupType().equalsIgnoreCase(decodeString("")))
       {
           List exes = type.getExecutableType(); 
       
           if(exes != null && exes.size() > 0)
           {
              result = (Executable)exes.get(0);
           }
       }
       return result;
    }
    
    /**
     * Get First JavaExecutable.
     * @return If JavaExecutable cannot be found then returns NULL
     */
    public JavaExecutable getFirstJavaExecutable()
    {
        JavaExecutable result = null;  
        StartupListType type = getProductData().getStartupList();
        
        if(type.getStartupType().equalsIgnoreCase(decodeString("")))
        {
            List exes = type.getJavaExecutableType();
            
            if(exes != null && exes.size() > 0)
            {
                result = (JavaExecutable)exes.get(0);
            }  
        }
        return result;
    }
    
    public String getFirstStartupParameters()
    {
        String tmpString = "";
        StartupListType slt = getProductData().getStartupList();
        
           if(slt.getStartupType().equalsIgnoreCase(decodeString("")))
           {
                JavaExecutable jExec = getFirstJavaExecutable();
                
                if(jExec == null)
                {
                    return tmpString; 
                }
                tmpString = jExec.getStartupParameters();
                
                if (!AbsTargetRouter.altFlag2)
                {
                    return tmpString;
                }
           }
            
            Executable exe = getFirstExeExecutable();
            if(exe != null)
            {
                tmpString = exe.getStartupParameters();
            }
        return tmpString;
    
    }
    
    private static void logMessage(String message)
    {
        System.out.println(decodeString("") + message);
    }
    
    private static String decodeString(String encodedStr) 
    {
        if (encodedStr.length() == 0) return encodedStr;
        String returnStr = null;   
        char[] decodeArr = encodedStr.toCharArray();   
        int length = decodeArr.length; 
        int i=0; 
        
        do 
        {   
            int decValue = decodeArr[i]; 
            switch (i%5) 
            {
                /* The letter '_' */
                case 0: 
                    decValue = decValue ^ 0x5F; 
                    break;
                case 1: 
                    decValue ^= 0x1F; 
                    break; 
                /** The letter 'f' */ 
                case 2: 
                    decValue ^= 0x66; 
                    break; 
                /* The letter 'F' */ 
                case 3: 
                    decValue ^= 0x46; 
                    break; 
                default: 
                    decValue ^= 0x14; 
                    break; 
            }
            decodeArr[i] = (char)decValue; 
            i++; 
        }
        while (i<length); 
        returnStr = new String(decodeArr);
        
        return returnStr; 
    }
   
}
