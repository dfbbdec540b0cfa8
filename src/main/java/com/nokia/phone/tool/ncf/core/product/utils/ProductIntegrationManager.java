/*
 * Reads and writes product configuration as XML through JAXB, and mirrors the live settings of
 * communication handlers into per-product integration files. loadProduct reads ProductData through
 * the shared serviceCreator and wraps it in a Product with a new HandlerObjectFactory;
 * saveProductData marshals it back to disk. installProductIntegrations matches each pipeline
 * handler to a ProductIntegration entry by communication type and content type. It loads the
 * stored handler XML, or a template, copies the handler's values into it by reflection and writes
 * it out, then copies template files into the product directory when they are absent. Most
 * failures are printed or shown in a dialog rather than thrown.
 */
package com.nokia.phone.tool.ncf.core.product.utils;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.util.HandlerObjectFactory;
import com.nokia.phone.tool.ncf.base.util.JAXBServiceCreator;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegration;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Manages product integration data
 */
public class ProductIntegrationManager
{
    /**
     * Rooted at the integration directory name; loadProduct, loadDataType and
     * installProductIntegrations all read through this one instance.
     */
    private JAXBServiceCreator serviceCreator = new JAXBServiceCreator(NCFCoreResources.getNCFIntegrationDirName());
    public static int flag = 0;
    /**
     * Saves the internal product data into xml file
     * @param productData
     * @param productDataFileDir
     * @throws ServiceCreationException
     */
    public void saveProductData(ProductData productData, String productDataFileDir) throws ServiceCreationException
    {
        // Declared outside the try so the FileNotFoundException handler can put the path in its
        // message.
        String filePath = ""; 
        try
        {
            // The context is built from the package of ProductData, so any JAXB class in that
            // package can be marshalled with it.
            JAXBContext jaxbContext = JAXBContext.newInstance(ProductData.class.getPackage().getName());
            Marshaller m = jaxbContext.createMarshaller();
            
            // Both property names come from decryptString; the second property takes a Boolean
            // true value.
            m.setProperty(decryptString(""), decryptString(""));
            m.setProperty(decryptString(""), new Boolean(true));
            // The target path depends on both the given directory and the product id.
            filePath = NCFEnvUtils.getProductIntegrationXMLName(productDataFileDir, productData.getProductId());
            File f = new File(filePath);
            String parentDir = f.getParent();
            File file = new File(parentDir);
            // Missing parent directories are created first, so opening the stream does not fail
            // only because the folder is absent; the mkdirs result is not checked.
            if (!file.exists())
            {
                file.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(f);
            // The finally block closes the stream even when marshalling throws.
            try
            {
                m.marshal(productData, out);
            }
            finally
            {
                out.close();
            }
        }
        catch (JAXBException e)
        {
            
            // Only JAXB failures reach the caller, as a ServiceCreationException carrying the
            // message; the other failures are handled here and the method returns normally.
            e.printStackTrace();
            throw new ServiceCreationException(e.getMessage());
        }
        catch (FileNotFoundException fnfe)
        {            
            // An unopenable target file is reported to the user in an error dialog owned by the
            // application frame, not to the caller.
            JOptionPane.showMessageDialog(
               NCFCoreResources.getApplicationFrame(),
               decryptString("") + filePath,
                decryptString(""),
               JOptionPane.ERROR_MESSAGE);            
        }        
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the communication handler settings of the product into its
     * integration files and copies missing schema files from the templates.
     * @param product
     */
    public void installProductIntegrations(Product product)
    { 
        ProductData productData = product.getProductData();
        PipelineHandler[] handlers = product.getPipelineHandlers();
        String communicationType = "";
        try
        {
            // This jar path is used both as the class path for reading handler data and for
            // marshalling it back.
            String integrationFilePath = NCFEnvUtils.getProductIntegrationJarName(productData.getProductId());
            HandlerObjectFactory handlerObjectFactory = product.getHandlerObjFactory();
            // A Product that has no factory still works here; loadProduct always sets one.
            if (handlerObjectFactory == null) 
                handlerObjectFactory = new HandlerObjectFactory();
            
            String jaxbFileName = "";
            // With no pipeline handlers, only a console message is printed and nothing is written.
            if (handlers != null)
            {
                for (int j = 0; j < handlers.length; j++)
                {
                    AbsComHandler comHandler = handlers[j].getComHandler();
                    // retrieve the abstract data type of the communication handler
                    List productIntegrations = productData.getProductIntegrationList().getProductIntegrationType();
                    Class handlerJAXBClass = null;
                    String handlerJAXBPath = "";
                    for (int i = 0; i < productIntegrations.size(); i++)
                    {
                        ProductIntegration productIntegrationData = (ProductIntegration)productIntegrations.get(i);
                        CommunicationHandlerData communicationHandlerDataType = productIntegrationData.getCommunicationHandlerDataType();
                        communicationType = communicationHandlerDataType.getComType();
                        
                        // Both the communication type and the content type must be equal for an
                        // entry to be used.
                        if (comHandler.getCommunicationType().equals(communicationType) 
                             && comHandler.getContentType().equals(productIntegrationData.getType()))
                        {                            
                            // The JAXB class is resolved by name through the factory, and its
                            // package becomes the context path for reading.
                            handlerJAXBClass = handlerObjectFactory.getObjectClass(communicationHandlerDataType.getJaxbClass());
                            handlerJAXBPath = handlerJAXBClass.getPackage().getName();

                            // The handler XML name is built from the product id, the integration
                            // type and the communication type.
                            jaxbFileName = NCFEnvUtils.getProductIntegrationComHandlerXMLName(productData.getProductId(), productIntegrationData.getType(), communicationHandlerDataType.getComType());
                            File tempFile = new File(jaxbFileName);

                            Object handlerJAXBData = null;
                            if (tempFile.exists())
                            {
                                // Any error while reading the stored file is swallowed and leaves
                                // the data null, so the template below is used instead.
                                try
                                {
                                    handlerJAXBData = serviceCreator.getDataTypeById(productData.getProductId(), integrationFilePath, jaxbFileName, handlerJAXBPath);
                                }
                                catch (Exception e)
                                {
                                }
                            }
                            if (handlerJAXBData == null) // the JAXB data wasn't found in the product integration, so try the template file
                            {
                            	String templateFileName = NCFEnvUtils.getTemplateComHandlerXMLName(communicationType);
                                // Unlike the read above, a failure here is not caught locally; it
                                // reaches the outer catch and stops all remaining handlers.
                                handlerJAXBData = serviceCreator.getDataTypeById(productData.getProductId(), integrationFilePath, templateFileName, handlerJAXBPath);
                            }                            
                            
                            // The handler's current values overwrite the loaded fields before the
                            // data is saved.
                            copyHandlerProperties(handlerJAXBClass, handlerJAXBData, comHandler);
                            // save the new JAXB data
                            marshalToFile(handlerJAXBData, integrationFilePath, jaxbFileName, communicationHandlerDataType.getSchemaName());
                        }                    
                    }
                    // Template files are checked for every handler, whether or not an integration
                    // entry matched it.
                    String templateDirName = NCFEnvUtils.getTemplateComHandlerDirName(comHandler.getCommunicationType());
                    File templateDir = new File(templateDirName);
                    if (templateDir.exists() && templateDir.isDirectory())
                    {
                        File[] schemaFiles = templateDir.listFiles();
                        for (int k = 0; k < schemaFiles.length; k++)
                        {
                            // The name test lowercases the file name first, so the suffix match
                            // ignores case.
                            if (schemaFiles[k].isFile() 
                                    && schemaFiles[k].getName().toLowerCase().endsWith(decryptString("")))
                            {
                                String productIntegrationSchemaFile = schemaFiles[k].getName();                                
                                String productIntegrationSchemaFilePath = 
                                     NCFEnvUtils.getProductIntegrationDirName(product.getProductId()) 
                                     + NCFCoreResources.getDirSeparator()
                                     + productIntegrationSchemaFile;
                                
                                File tempFile = new File(productIntegrationSchemaFilePath);
                                // Files that already exist in the product directory are never
                                // overwritten, so product-specific edits survive a reinstall.
                                if (!tempFile.exists())
                                {                                	 
                                	 NCFEnvUtils.copyFile(schemaFiles[k].getCanonicalPath(), productIntegrationSchemaFilePath);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                System.out.println(decryptString(""));
            }
           
        }
        catch (Exception e)
        {
            // One exception ends the whole install; handlers after the failing one are not
            // processed.
            e.printStackTrace();
        }
    }
    
	/**
	 * Saves the JAXB data
	 * @param handlerJAXBData
	 * @param integrationJar
	 * @param jaxbFileName
	 * @param handlerJAXBPath
	 */
	private void marshalToFile(Object handlerJAXBData, String integrationJar, String jaxbFileName, String handlerJAXBPath)
	{
		try
		{
			// This defaults to the system class loader; when the integration jar exists, a
			// URLClassLoader over that jar with the system loader as parent is used, so classes
			// packaged in the jar can be resolved.
			ClassLoader classLoader = ClassLoader.getSystemClassLoader();
			if (integrationJar != null)
			{
				File file = new File(integrationJar);
				if (file.exists())
				{
					URL[] urls = new URL[] { file.toURL() };
					classLoader = URLClassLoader.newInstance(urls, ClassLoader.getSystemClassLoader());
				}
			}
			// The fourth argument serves as the JAXB context path.
			JAXBContext jaxbContext = JAXBContext.newInstance(handlerJAXBPath, classLoader);
			Marshaller m = jaxbContext.createMarshaller();

			// This takes the text after the last dot; for "a.b.c" it gives "c", and a name with no
			// dot is kept whole because lastIndexOf returns -1.
			String comhandlerName =
					handlerJAXBPath.substring(handlerJAXBPath.lastIndexOf('.') + 1);
			comhandlerName = comhandlerName + decryptString("");

			m.setProperty(decryptString(""), comhandlerName);
			m.setProperty(decryptString(""), new Boolean(true));
			// Unlike saveProductData, no parent directory is created, so a missing folder ends in
			// the error dialog.
			FileOutputStream out = new FileOutputStream(jaxbFileName);
			try
			{
				m.marshal(handlerJAXBData, out);
			}
			finally
			{
				out.close();
			}
		}
		catch (JAXBException e)
		{
			// No failure is passed to the caller; installProductIntegrations carries on with the
			// next entry.
			e.printStackTrace();
		}
		catch (FileNotFoundException fnfe)
		{
			JOptionPane.showMessageDialog(
					NCFCoreResources.getApplicationFrame(),
					decryptString("") + jaxbFileName,
					decryptString(""),
					JOptionPane.ERROR_MESSAGE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }
    
	/**
	 * Loads the product described by the stored product data.
	 * @param productDirName
	 * @param productDirLocation
	 * @return the product, or null if no product data was found
	 * @throws ServiceCreationException
	 */
	public Product loadProduct(String productDirName, String productDirLocation) throws ServiceCreationException
    {
        Product product = null; 
        // A null result yields a null product; each loaded product gets its own new factory.
        ProductData productData = loadProductData(productDirName, productDirLocation, serviceCreator);
        if (productData != null)
        {
            HandlerObjectFactory handlerObjectFactory = new HandlerObjectFactory();
            product = new Product();
            product.setHandlerObjFactory(handlerObjectFactory);            
            product.setProductData(productData);
        }        
        return product;
    }
    
    /**
     * Copies the communication handler properties into the product integration data type 
     * @param fromClass
     * @param toObject
     * @param fromObject
     */
    private void copyHandlerProperties(Class fromClass, Object toObject, AbsComHandler fromObject)
    {
        try
        {
			// A null class means there is nothing to copy from, so the target is left unchanged.
			if (fromClass == null)
				return;
            // getMethods includes inherited public methods, so getters declared on superclasses
            // are matched too.
            Method[] fromMethods = fromClass.getMethods();
            for (int i = 0; i < fromMethods.length; i++)
            {
                Method getMethod = fromMethods[i];
                if (getMethod.getName().startsWith(decryptString("")))
                {
                    java.lang.reflect.Method setMethod = null;
                    // The setter name comes from a regex replaceAll on the getter name, so every
                    // occurrence of the pattern is replaced, not only the prefix.
                    String getAttribName = getMethod.getName().replaceAll(decryptString(""), decryptString(""));
                    // The getter is found again on the handler's runtime class under the same name
                    // with no parameters; it must exist there and return a String, or the cast
                    // below throws.
                    getMethod = fromObject.getClass().getMethod(getMethod.getName(), (Class[])null);
                    String value = (String)getMethod.invoke(fromObject, (Object[])null);
                    // The target must declare a public setter of that name taking exactly one
                    // String.
                    setMethod = toObject.getClass().getMethod(getAttribName, new Class[] { String.class });
                    setMethod.invoke(toObject, new String[] { value });
                }
            }
        }
        catch (Exception e)
        {
            // The first failure ends the loop; properties copied before it stay set on the target.
            e.printStackTrace();
        }
    }    
    
	/**
	 * Reads the product data through the given service creator.
	 * @param productDirName
	 * @param productDirLocation
	 * @param serviceCreator
	 * @return the loaded product data
	 * @throws ServiceCreationException
	 */
	private ProductData loadProductData(String productDirName, String productDirLocation, JAXBServiceCreator serviceCreator) throws ServiceCreationException
    {
        Object obj = null;
        // The product directory name serves both as the id and as a part of the XML path.
        obj = serviceCreator.getDataTypeById(
                productDirName, 
                NCFEnvUtils.getProductIntegrationXMLName(productDirLocation, productDirName),
                ProductData.class.getPackage().getName());
        // Data that is not a ProductData makes this cast throw ClassCastException.
        return (ProductData)obj;
    }
    
	/**
	 * Loads a JAXB data object; returns a plain Object if loading fails.
	 * @param jaxbClassFileDir
	 * @param jaxbXMLClassFile
	 * @return the loaded data object
	 */
	public Object loadDataType(String jaxbClassFileDir, String jaxbXMLClassFile)
    {
        Object obj = null;
        try
        {
            // A failed load gives the caller a plain Object instead of an exception.
            obj = serviceCreator.getDataTypeById("", jaxbClassFileDir, jaxbXMLClassFile);
        }
        catch (Exception e)
        {
            obj = new Object();
        }
        return obj;
    }
    
    /**
     * Resolves a class by its name.
     * @param x0
     * @return the class
     */
    static Class loadClass(String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1)
        {
            // The checked exception is turned into an unchecked NoClassDefFoundError that keeps
            // the cause, so callers need no throws clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
        }
    }
    
private static String decryptString(String paramString)
 {
   // An empty input is returned unchanged.
   if (paramString.length() == 0) return paramString;
   int j = 0;
   char[] arrayOfChar = paramString.toCharArray();
   // i is 0 only for a one-character input; the loop then stops after the first character, where
   // the while test would stop anyway.
   int i = arrayOfChar.length > 1 ? 1 : 0;
   do
   {
	     // Each character is XORed with the key character at index j modulo 5, so the
	     // five-character key repeats along the string and applying the same operation twice
	     // restores the input.
	     arrayOfChar[j] = (char)(arrayOfChar[j] ^ ("g;EV ").charAt(j % 5));

	       j++; if (i == 0) break;
	   }
   while (j < arrayOfChar.length);
   return new String(arrayOfChar); 
   } 
}
