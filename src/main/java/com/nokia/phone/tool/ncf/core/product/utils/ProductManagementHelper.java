package com.nokia.phone.tool.ncf.core.product.utils;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.base.util.HandlerObjectFactory;
import com.nokia.phone.tool.ncf.base.util.JAXBServiceCreator;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationRunner;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegration;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.AbsContentHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

/**
 * Helper class to load, create and save the products integrated into the ncf.
 */
public class ProductManagementHelper {
	//this is the location of the ncf home directory
	private String homeDirName;

    private String integrationDirName;
    
    private String templateDirName;

    private String dirSeparator;

    private JAXBServiceCreator serviceCreator;
    
    private Product[] integratedProducts;
    
    private ProductIntegrationManager dataStore;

    /**
     * Constructor, creates the ProductDataStore
     */
    public ProductManagementHelper() {
        dataStore = new ProductIntegrationManager();
        
        dirSeparator = NCFCoreResources.getDirSeparator();
        homeDirName = NCFCoreResources.getNCFHomeDirName();
        integrationDirName = NCFCoreResources.getNCFIntegrationDirName();
        templateDirName = NCFCoreResources.getTechnologyTemplateDirName();
        serviceCreator = new JAXBServiceCreator(integrationDirName);

    }
    
    /**
     * Saves the product data of a product to the integration directory and
     * then installs the product integrations
     * 
     * @param product
     *            - the product to save
     * @exception ServiceCreationException -
     *                if any exception is thrown during save
     */
    public void saveProductIntegration(Product product) throws ServiceCreationException {
    	ProductData productData = product.getProductData();
    	
    	//Set the application and message to null
        //as they should not be stored in the products model
        //xml definition
        if (productData.getApplication() != null) {
            productData.setApplication(null);
        }

        if (productData.getMessage() != null) {
            productData.setMessage(null);
        }

        //also reset the process id and name here
        
        if (productData.getProcessList() != null &&
        	productData.getProcessList().getProcessType() != null) {
        	
        	List processes = productData.getProcessList().getProcessType();
        	for(int i = 0  ; i < processes.size(); i++) {
        		com.nokia.phone.tool.ncf.core.product.data.productdata.Process p =
        			(com.nokia.phone.tool.ncf.core.product.data.productdata.Process)processes.get(i);
        		if(p != null) {
	        		if(p.getProcessId() != Product.CONST_PROCESS_ID_NOT_DEFINED)
	        			p.setProcessId(Product.CONST_PROCESS_ID_NOT_DEFINED);
	        		if(p.getProcessName() != null)
	        			p.setProcessName(null);
        		}
        	}
        }
        
		//save the product data to the integration directory
		dataStore.saveProductData(productData, integrationDirName);
        
        //now install the product integrations
        dataStore.installProductIntegrations(product);
    }

    /**
     * Accesses all the integrated product locations and returns an array of all
     * the products which are already saved and integrated
     * 
     * @return Product[] :array of all the NCF integrated products
     */
    public synchronized Product[] getIntegratedProducts(boolean loadDeviceDesign) {
    	if(loadDeviceDesign || integratedProducts == null) {
	        //load the products now
    		integratedProducts = loadProductsFromDir(this.integrationDirName, true);
	        
	        //also automatically configure them
	        if(integratedProducts != null) {
	            AutoConfigurationRunner runner = new AutoConfigurationRunner();
	            for(int i=0; i<integratedProducts.length; i++) {
	                if(runner.configureAndCheck(integratedProducts[i])) {
	                    try {
	                        //save the products now
	                        saveProductIntegration(integratedProducts[i]);
	                    }
	                    catch(Exception ex) {
	                        ex.printStackTrace();
	                    }                
	                }
	            }
	        }
    	}
        return integratedProducts;
    }

    /**
     * Helper method which loads all the products from a directory location
     * 
     * @param dirName
     *            - Root directory name of all the NCF product location
     * @return - an array of products as specified by the parameter given
     */
    public Product[] loadProductsFromDir(String dirName, boolean loadDeviceDesign) {
        File directory = new File(dirName);

        if (directory.exists()) {
            File[] files = directory.listFiles();
            Vector products = new Vector();

            for (int i = 0; i < files.length; i++) {
                try {
                	File thisFile = files[i];
                    // checcking if it is file
                    if (!thisFile.isFile()) {
                    	
                        if (!thisFile.getName().equals(decodeString("")) && !thisFile.getName().equals(decodeString(""))
                                && !thisFile.getName().equals(decodeString(""))) {

                            // now using this location make the proudct
                            Product product = null;
                            
                            //if it is a call from getIntegrated products create the
                            //product with its pipeline handlers
                            if (loadDeviceDesign) {
                                product = createProduct(thisFile.getName(), dirName);
                            }
                            else {
                            	product = createProductInstance(thisFile.getName(), dirName);
                            }
                            
                            if (product != null) {
                                ProductData productData = product.getProductData();
                                if (productData != null && 
                                   (!productData.getCategory().equals(decodeString("")))) {
                                    products.addElement(product);
                                }
                            } else {
                            	logErrorMessage(decodeString(""),
                            					decodeString("") + thisFile.getName());
                            }
                        }
                    }
                } catch (ServiceCreationException sce) {
                    // we will simply write the exception to the monitor.
                    Monitor.getInstance().writeErrorLog(decodeString(""),
                                                        files[i].getName(),
                                                        decodeString(""),
                                                        decodeString(""),
                                                        decodeString("")
                                                                + files[i].getAbsolutePath()
                                                                + decodeString("")
                                                                + sce.getMessage());
                    sce.printStackTrace();
                }
                catch(Exception ex) {
                	ex.printStackTrace();
                }
            }
            Product[] productArray = new Product[products.size()];
            products.copyInto(productArray);
            return productArray;
        }

        return new Product[0];
    }

    private boolean containsString(String[] list, String name) {
        boolean result = false;
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(name)) {
                result = true;
                break;
            }
        }

        return result;
    }
    
    public Product createTechnologyTemplate(String productId) throws ServiceCreationException {
    	return createProduct(productId, templateDirName);
    }

    /**
     * Creates the product from the product dir path
     * 
     * @param productDirName
     *            - name of the product directory in which the product has
     *            been saved.
     * @return - initialised product instance.
     */
    public Product createProductIntegration(String productDirName) throws ServiceCreationException {
      return createProduct(productDirName, integrationDirName);
    }
    
    /**
     * Helper method which creates the product from giver file location
     * product directory 
     * 
     * @param productDirName - product path (root dir of the integrated product)
     * @param productDirLocation - parent location of the producte
     * @return - the created product
     * @throws ServiceCreationException - if any exception happens during creation
     */
    private Product createProduct(String productDirName, String productDirLocation) 
        throws ServiceCreationException {
    
        JAXBServiceCreator technologyServiceCreator = new JAXBServiceCreator(this.templateDirName);
        
        // create the product instance out of this
        Product product = createProductInstance(productDirName, productDirLocation);

        if (product != null) {
            // now ask product package helpers to get the correct
            // pipelinhandlerobjects
            PipelineHandler[] handlers = createPipelineHandlers(product, productDirLocation);
            product.setPipelineHandlers(handlers);
        }
        // return the created product
        return product;
    }

    /**
     * Creates a product instance from the product dir location
     * 
     * @param productDirName
     *            - name of the folder in the NCF directory
     * @throws ServiceCreationException
     *             - if any exception during service creation load xml data
     */
    public Product createProductInstance(String productDirName, String productDirLocation) 
        throws ServiceCreationException {
        // create a loader
    	Product product = null;
        ProductIntegrationManager prod_dataAccess = new ProductIntegrationManager();
        
        try {
            product = prod_dataAccess.loadProduct(productDirName, productDirLocation);
        }
        catch(RuntimeException re) {
            re.printStackTrace();
        }
        catch(Error err) {
        	err.printStackTrace();
        }
        catch(Exception ex) {
            //loading failed, try to convert an old format product
            //into the new product integration file and load it again

        	IOldXMLFormatSupport oldXMLSupport = null;
        	try {
                logDebug(decodeString(""));
        	    oldXMLSupport = (IOldXMLFormatSupport)
        		    Class.forName(decodeString("")).newInstance();
        	}catch(Exception ex1) {
                logDebug(decodeString(""));
        	    ex1.printStackTrace();
        	}catch(Error err) {
                logDebug(decodeString(""));
        	    err.printStackTrace();
        	}
        	
        	//convert the contents if a converter was found
        	if(oldXMLSupport != null) { 
        		oldXMLSupport.convertToNewProductIngegration(productDirName, productDirLocation);
        		//now load the product as per the new structure            
        		File productFile = new File(NCFEnvUtils.getProductIntegrationDirName(productDirLocation, productDirName));
        		if(productFile.exists()) { 
                    logDebug(decodeString(""));
        			product = 
        	            prod_dataAccess.loadProduct(productDirName, productDirLocation);        			
        		}
            }
        }
        return product;
    }
    
    private ProductData loadProductData(String productName, String dirName, JAXBServiceCreator dataCreator) throws ServiceCreationException {
    	String configFile = dirName + this.dirSeparator + productName + 
		   this.dirSeparator + productName + 
		   decodeString("");
    File dataFile = new File(configFile);

        return (ProductData) dataCreator.getDataTypeById(productName, configFile,
        		ProductData.class.getPackage().getName());
    }

    /**
     * Returns an array of PipelineHandler objects created from the product
     * integrations of the given product
     * 
     * @param product
     *            - the product whose integrations are used
     * @param parentDirLocation
     *            - location of the product directory
     * @return An array of PiplineHandler object each created using the content
     *         data and the com data.
     * @throws ServiceCreationException
     *             - thrown when creation of the handlers does not take place
     *             correctly
     */
    private PipelineHandler[] createPipelineHandlers(Product product, String parentDirLocation)
            throws ServiceCreationException {
        Vector handlers = new Vector();

        // get the joblist first
        try {
            HandlerObjectFactory factory = new HandlerObjectFactory();
            JAXBServiceCreator jaxbFactory = new JAXBServiceCreator(parentDirLocation);

            List productIntegrations = product.getProductData().getProductIntegrationList().getProductIntegrationType();
            // process each integration separately
            for (int i = 0; i < productIntegrations.size(); i++) {
                ProductIntegration integration = (ProductIntegration) productIntegrations.get(i);

                // create a PipelineHandler object
                PipelineHandler handler = new PipelineHandler(integration.getType(), integration
                        .getVersion());
                handler.setContentType(integration.getType());
                handler.setContentVersion(integration.getVersion());
                // Set the integrations registry ID to the registry model  
                handler.setAliasRegistryId(integration.getRegistryId());
                // set default value
                handler.setEnabled(integration.isEnabled());

                // set the integration path of the product on the handler
                // NCF Integration dir, product Id
                String productDirLocation = this.integrationDirName + this.dirSeparator + product.getProductId();
                handler.setIntegrationPath(productDirLocation);
                
                try {
                    // initialise and set the com handler
                    AbsComHandler comHandlerObject = createComHandler(handler, parentDirLocation, 
                    		product.getProductId(), integration, jaxbFactory, factory);
                    if (comHandlerObject != null) {
                        handler.setComHandler(comHandlerObject);
                    } else {
                        throw new ServiceCreationException(decodeString(""));
                    }

                    // add the content handler to the Pipelinehandler
                    AbsContentHandler contentHandler = createContentHandler(handler, 
                    		parentDirLocation, product.getProductId(), integration, parentDirLocation,
                            jaxbFactory,factory);
                    if (contentHandler != null) {
                        handler.setContentHandler(contentHandler);
                    } else {
                        throw new ServiceCreationException(decodeString(""));
                    }

                    // finally update the product home in the PH
                    handler.setProductHome(product.getProductData().getStartupList()
                            .getProductHome());
                    
                    //also set the category of the product as well
                    handler.setProductCategory(ProductManagementHelper.getProductCategory(product));

                    // add the pipeline handler to the vector
                    handlers.add(handler);
                } catch (ServiceCreationException sce) {
                    sce.printStackTrace();
                    String errorMessage = decodeString("")
                            + product.getProductData().getProductName()
                                    + decodeString("")
                                    + sce.getMessage() + " " + sce.toString();
                    Monitor.getInstance().writeErrorLog(decodeString(""),
                            product.getProductData().getProductName(), handler.getContentType(),
                            decodeString(""), errorMessage);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ServiceCreationException(
                    decodeString("")
                            + product.getProductId() + decodeString("") + ex.toString());
        }
        // copy all the pipeline handlers to the final array
        PipelineHandler[] handlerList = new PipelineHandler[handlers.size()];
        handlers.copyInto(handlerList);
        return handlerList;
    }

    /**
     * Helper method which creates the communication handler for the pipeline
     * handler from the communication handler data of the integration. If no
     * handler can be created the method simply returns NULL
     * 
     * @param handler -
     *            PipelineHandler handler who belongs to
     * @param libDirLocation - Library directory location, directly contains jars
     * @param productId - product id of the product
     * @param prodInteg - the current product integration
     * @throws ServiceCreationException -
     *             Thrown when the service data could not be loaded from the xml
     *             file.
     */
    private AbsComHandler createComHandler(PipelineHandler handler, String libDirLocation, String productId, 
                                           ProductIntegration prodInteg, JAXBServiceCreator dataCreator, 
                                           HandlerObjectFactory factory) throws ServiceCreationException {
   
        AbsComHandler comHandler = null;

        CommunicationHandlerData comHandlerData = prodInteg.getCommunicationHandlerDataType();
                                                                    
        if(comHandlerData.getClassName() != null && comHandlerData.getClassName().trim().length() > 0) {                                                                    
	        Object comObject = dataCreator.createComHandlerFromJar(libDirLocation, productId, 
	        		                                               comHandlerData.getClassName(), factory);
	        
	        //set the data to the com object
	        if (comObject != null) {
	        	dataCreator.setComHandlerPropertiesFromConfigXML(comObject, libDirLocation, 
	        			productId, handler.getContentType(),
	        			                                         comHandlerData.getComType(), comHandlerData.getJaxbClass(),
	        			                                         factory);
	            comHandler = (AbsComHandler) comObject;
	            
	            //initialise the communication handler with the
	            //pipeline handler
	            comHandler.init(handler);

	            // pass the communication type and version to the
	            // pipelinehandler
	            handler.setCommunicationType(comHandlerData.getComType());
	            handler.setCommunicationVersion(comHandlerData.getComVersion());
	        } else {
	            String errorMessage = decodeString("")
	                    + comHandlerData.getClassName()
	                    + decodeString("")
	                    + prodInteg.getType()
	                    + decodeString("")
	                    + productId + "";
	            Monitor.getInstance().writeErrorLog(decodeString(""), productId, prodInteg.getType(),
	                    decodeString(""), errorMessage);
	        }
        }
        return comHandler;
    }

    /**
     * Helper method which creates a new Content handler from the content
     * handler data of the integration. If no handler can be created the
     * method logs the error and returns NULL
     * 
     * @param handler
     *            - PipelineHandler handler who belongs to
     * @param libDirLocation - Library directory location, directly contains jars
     * @param productId - product id of the product
     * @param prodInteg - which represents the current product integrations
     * @return An initialised Content handler for the given integration
     * 
     * @throws ServiceCreationException
     *             - thrown when the initialisation does not go succefully
     */
    private AbsContentHandler createContentHandler(PipelineHandler handler,
    		String libDirLocation, String productId, ProductIntegration prodInteg, String templateDirPath, 
    		JAXBServiceCreator dataCreator, HandlerObjectFactory factory) throws ServiceCreationException {

        AbsContentHandler cHandler = null;

        // get the content handler data of the integration
        ContentHandlerData contentHandlerData = prodInteg.getContentHandlerDataType();
        if (contentHandlerData.getClassName() != null && 
        	contentHandlerData.getClassName().trim().length() > 0) {
        	
            try {
		        Object contentObject = dataCreator.createComHandlerFromJar(libDirLocation, productId,
		        		                                                   contentHandlerData.getClassName(), 
		        		                                                   factory);
		        
		        if (contentObject != null) {
		            cHandler = (AbsContentHandler) contentObject; 
		            // now initialise the content handler with the pipeline handler
		            cHandler.init(handler);
		        } else {
		           throw new ServiceCreationException(decodeString(""));
		        }
            }
            catch(ServiceCreationException sce) {
	            String errorMessage = decodeString("")
	                              + contentHandlerData.getClassName()
	                              + decodeString("")
	                              + prodInteg.getType()
	                              + decodeString("")
	                              + productId + "";
	            Monitor.getInstance().writeErrorLog(decodeString(""), 
	            		                       productId,
	            		                       prodInteg.getType(),
	                                           decodeString(""), 
	                                           errorMessage);
            }
        }
        return cHandler;
    }

    public static int getProductCategory(Product product) {
        int category = 0;
        try {
            if (product.getProductData().getCategory().equalsIgnoreCase(decodeString(""))) {
            	category = 1;
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return category;
    }
    
	/**
	 * Attempts to load the handlerdata from the given configuration XML file.
	 * If the file does not exist null is returned
	 * 
	 * @param cmdXMLFile
	 *            - File loaction where the handlerdatfile is suposed to be
	 *            located
	 * @return - data loaded from the file
	 * @throws ServiceCreationException
	 *             - thrown when this file exists but cannot be loaded properly
	 */
    public Object loadComHandlerDataFromConfigXML(String jaxbFilePath, String pkgName, 
			File cmdXMLFile, HandlerObjectFactory factory) 
            throws ServiceCreationException {
		Object handlerData = null;
		try {
		    //create a jaxb context
		    JAXBContext jaxbContext = JAXBContext.newInstance(pkgName.substring(0, pkgName.lastIndexOf('.')),
		    		                                          factory.getCurrentClassLoader());
	
		    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		
		    if (cmdXMLFile != null && 
		    	cmdXMLFile.exists()) {
		        handlerData = unmarshaller.unmarshal(cmdXMLFile);
		    }
	    } catch (UnmarshalException uMarshallException) {
		    if (cmdXMLFile != null) {
		        System.out.println(decodeString("") + cmdXMLFile.getPath());
		    }
	
		    throw new ServiceCreationException(decodeString("")
		                                               + uMarshallException.toString());
	    } catch (Exception e) {
		    e.printStackTrace();
		    throw new ServiceCreationException(decodeString("") + e.toString());
	    }
		return handlerData;
	}
	
    /**
     * Loads the Communication Handler from the given directory
     * @param dirName - directory name containing all the specific communcation handlers
     * @return an array of all Product objects
     */
    public Product[] loadCommunicationHandlersFromDir(String dirName) {
        HandlerObjectFactory factory = new HandlerObjectFactory();
        File directory = new File(dirName);
        
        if (directory.exists()) {
            File[] files = directory.listFiles();
            Vector products = new Vector();

            for (int i = 0; i < files.length; i++) {
                try {
                        File thisFile = files[i];
                        // checcking if it is file
                        if (!thisFile.isFile()) {
                            if (!thisFile.getName().equals(decodeString(""))) {
                                // now using this location make the proudct
                                Product product = null; 
                                product = createProductInstance(thisFile.getName(), dirName);
                                    
                                if (product != null) {
                                    if (product.getProductData() != null) {                                    	
			                            products.addElement(product);
                                    }
                                } else {
                                    logErrorMessage(decodeString(""),
                                                    decodeString("") + thisFile.getName());
                                }
                            }
                        }
                } catch (ServiceCreationException sce) {
                    // we will simply write the exception to the monitor.
                    Monitor.getInstance().writeErrorLog(decodeString(""),
                            files[i].getName(),
                            decodeString(""),
                            decodeString(""),
                            decodeString("")
                                    + files[i].getAbsolutePath()
                                    + decodeString("")
                                    + sce.getMessage());
                    sce.printStackTrace();
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
            Product[] productArray = new Product[products.size()];
            products.copyInto(productArray);
            return productArray;
        }

        return new Product[0];
    }

    /**
     * Returns true if the given productData comes from the list of ProductData array of objects
     * This is useful as the framework uses this method to not to create duplicate products
     * @param productData - ProductData object
     * @return true if the given productData comes from the list of ProductData array of objects
     */
    public static boolean isInIntegratedProductList(ProductData productData, Vector products) {
    	boolean result = false;
    	
    	for(int i = 0; i < products.size(); i++) {
			ProductData pd = (ProductData)products.elementAt(i);
			if(pd.getProductId().equals(productData.getProductId())) {
				result = true;
				break;
			}
    	}
    	
    	return result;
    }

    /**
     * Returns true if the given productData comes from the list of Product array of objects
     * This is useful as the framework uses this method to not to create duplicate products
     * @param productData - ProductData object
     * @return true if the given productData comes from the list of Product array of objects
     */
    public static boolean isInIntegratedProductList(ProductData productData, Product[] products) {
    	boolean result = false;
    	
    	for(int i = 0; i < products.length; i++) {
			if(products[i].getProductData().getProductId().equals(productData.getProductId())) {
				result = true;
				break;
			}
    	}
    	
    	return result;
    }
	
	private static void logErrorMessage(String title,
										String description) {
		Monitor.getInstance().writeErrorLog(decodeString(""),
												"", 
												decodeString(""),
												title,
												description);
	}
	
	/**
	 * Returns the object represented by the file type which can be used by the runtime to integrate data
	 * files on the device
	 * @param dirName  - directory containing all the predefined files for the product
	 * @param fileType - filetype for which we want to get the object data
	 * @return - object representing the data
	 */
	public Object getComHandlerDataFromTemplateDir(String dirName, String fileType) {
		return dataStore.loadDataType(dirName, fileType);
	}
	
	/**
	 * Checks the product xml file to see if the product executable really exists.
	 * If the product is moved to some other location then the xml file has to
	 * contain the current location of the product.
	 *  
	 * @param pData - ProductData object
	 * @return - true if the product executable location exists.
	 */
	public static boolean isProductStartupFileInCurrentLocation(ProductData pData) {
		String productHome = null;
		String executable = null;
    	String executableToUse = null;
    	
    	productHome = pData.getStartupList().getProductHome();
    	
		if (pData.getStartupList()
				.getStartupType().
				equalsIgnoreCase(decodeString(""))) {
			//check for executable
        	List executables = pData.getStartupList().getExecutableType();
        	if (executables != null && 
        		executables.size() > 0) {
			    executable = ((Executable) executables.get(0)).getExecutableFile();
			}
        	
        	//now append the executable and the location
            //see if the product Home has a trailing slash
            if(productHome.endsWith(NCFCoreResources.getDirSeparator()))
            	productHome = productHome.substring(0 , productHome.length() - 1); 
            
            //now append the executable to the product home
            if(executable != null) {
	            if(executable.startsWith(NCFCoreResources.getDirSeparator()))
	            	executableToUse = productHome + executable;
	            else
	            	executableToUse = productHome + NCFCoreResources.getDirSeparator() + executable;
            }
			return (executableToUse != null && new File(executableToUse).exists());
		} else { 
			//we simply need to see whether the ProductHome is there
			return (new File(productHome).exists());
		}
	}

    private void logDebug(String message) {
        Debug.writeLog(this, message);
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // decodes the encoded string constants of this class
    private static String decodeString(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
    
}
