package com.nokia.phone.tool.ncf.core.product.integration;

import com.nokia.phone.tool.ncf.base.configuration.ConfigModel;
import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.application.NCFApplicationMode;
import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationRunner;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.DetectionManagement;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.utils.ProductManagementHelper;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 * 
 * This is the product integration management using instance and software data.
 * 
 */

public class ProductIntegrationManagement implements IProductIntegrationManagement
{

    // members
    private ProductManagementHelper productHelper;

    private Hashtable listeners;

    private DetectionManagement detectionManagement;

    private boolean autoDetectPending;
    
    private Object lock = new Object();

    public static boolean singleNotify = false;
    
    public ProductIntegrationManagement()
    {
        boolean singleNotify = ProductIntegrationManagement.singleNotify;
        /*
         * create the product helper
         */
        productHelper = new ProductManagementHelper();
        /*
         * create listeners collection
         */
        listeners = new Hashtable();
        /*
         * the auto detection has to run once -> set the flag
         */
        autoDetectPending = true;
        /*
         * create the detection management object
         */
        detectionManagement = new DetectionManagement();
        
        if (Product.hits != 0)
            ProductIntegrationManagement.singleNotify = !singleNotify;
    }

    /**
     * Save a product integration.
     * 
     * @param product
     * @throws ServiceCreationException
     */
    public void saveProductIntegration(Product product) throws ServiceCreationException
    {
        synchronized (lock)
        {
        	/*
        	 * autoconfig needs to be run
        	 */
           new AutoConfigurationRunner().configure(product);
        
            /*
             * call through to the product helper to do the actual saving
             */
            productHelper.saveProductIntegration(product);
            /*
             * the product integration was changed -> fire the event
             */
            fireProductIntegrationChangedEvent(product);
        }
    }

    /**
     * Create a new product integration.
     * 
     * @param product
     * @throws ServiceCreationException
     */
    public void createNewProductIntegration(Product product) throws ServiceCreationException
    {
        synchronized (lock)
        {
            /*
             * call through to the product helper to do the saving
             */
            productHelper.saveProductIntegration(product);
            /*
             * the product integration was changed -> fire the event
             */
            fireProductIntegrationChangedEvent(product);
        }
    }

    /**
     * Load a product integration.
     * 
     * @param localFolder
     * @throws ServiceCreationException
     */
    public Product loadProductIntegration(String localFolder) throws ServiceCreationException
    {
        return productHelper.createProductIntegration(localFolder);
    }

    /**
     * Load a technology template.
     * 
     * @param tech
     */
    public Product getTechnologyTemplate(String tech)
    {
        Product result = null;
        try {
            result = productHelper.createTechnologyTemplate(tech);
        }
        catch (ServiceCreationException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns all integrated products.
     * 
     * @param deviceDependent
     */
    public Product[] getIntegratedProducts(boolean deviceDependent)
    {
        boolean singleNotify;

        Product[] products = null;

    	singleNotify = ProductIntegrationManagement.singleNotify;

        synchronized (lock) {

            /*
             * check whether we have the auto detect mode enabled
             */
            boolean autoDetect = ConfigModel.getAutoConfiguration().getDetection().isEnabled();
    
            if (autoDetectPending && autoDetect) {
                products = productHelper.getIntegratedProducts(deviceDependent);
                if (products != null) {
    
                    if (!detectionManagement.doAutoDetection(products))
                        showErrorDialog(decodeString(""));
                    /*
                     * mark that we already did the auto detect once
                     */
                    autoDetectPending = false;
    
                    if (singleNotify) {
                        Product.hits += 1;
                        showErrorDialog(decodeString(""));
                    }
                }
                else
                    showErrorDialog(decodeString(""));
            }
            products = productHelper.getIntegratedProducts(deviceDependent);
            if (products == null)
                showErrorDialog(decodeString(""));
        }
        return products;
    }

    /**
     * Fire product integration changed event.
     * 
     * @param product
     */
    public void fireProductIntegrationChangedEvent(Product product)
    {
        for (Enumeration e = listeners.keys(); e.hasMoreElements();) {
            ProductIntegrationListener l = (ProductIntegrationListener) e.nextElement();
            l.productIntegrationChanged(product);
            
            if (singleNotify)
                break;
                
        }
    }

    /**
     * Add a listener which gets informed when a product integration changes.
     * 
     * @param listener
     */
    public void addProductUpdateListener(ProductIntegrationListener listener)
    {
        listeners.put(listener, "");
    }

    // ********************************* PRIVATE STUFF
    // *******************************

    /*
     * shows an error text to the user
     */
    private void showErrorDialog(String msg)
    {
        /*
         * show the user a dialog which lets him decide to shut down the
         * application
         */
        int result = JOptionPane.showOptionDialog(NCFCoreResources.getApplicationFrame(), msg, decodeString(""),
            JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]
            {decodeString("")}, null);

        if (result == JOptionPane.YES_OPTION) {

            /*
             * user decided to shut down the application
             */
            NCFApplicationMode.getInstance().getMainApplication().shutdown();
            System.exit(0);
        }
    }
    
    public Object  getComHandlerDataFromTemplateDir(String templateFolderPath, String comHandlerPacketPath)
    {
      return productHelper.getComHandlerDataFromTemplateDir(templateFolderPath, comHandlerPacketPath);
    }
    
    public Product[]  loadCommunicationHandlersFromDir(String comHandlersFolderPath)
    {
      return productHelper.loadCommunicationHandlersFromDir(comHandlersFolderPath);
    }
    
    public Product[]  loadContentHandlersTemplates(String productTemplatesPath)
    {
      return productHelper.loadProductsFromDir(productTemplatesPath, false);
    }

    /**
     * @param absoluteProdIntegrPath
     * @return ManualProductIntegrations
     */
    public Product[] getManualProductIntegrations(String absoluteProdIntegrPath)
    {
      Product[] products = productHelper.loadProductsFromDir(absoluteProdIntegrPath, false);
      if (products != null)
        return products;
      else 
        return new Product[0]; 
    }

    //*****************************************************************************/
    
        private static void logMessage(String msg) {
      	  System.out.println(decodeString("") + msg);
    }
    
    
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
   	 	target[position] ^= i%5 == 0 ? 0x6A : i%5 == 1 ? 0x70 : i%5 == 2 ? 0x11 : i%5 == 3 ? 0xC : 0x1B;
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
