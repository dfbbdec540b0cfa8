package com.nokia.phone.tool.ncf.core.product.integration;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.core.product.data.Product;

/**
 * This is the product integration management using instance and software data.
 *  
 **/

public interface IProductIntegrationManagement
{

    /**
     * Save a product integration.
     * 
     * @param product
     * @throws ServiceCreationException
     */
    void saveProductIntegration(Product product) throws ServiceCreationException;

    /**
     * Create a new product integration.
     * 
     * @param product
     * @throws ServiceCreationException
     */
    void createNewProductIntegration(Product product) throws ServiceCreationException;

    /**
     * Load a product integration.
     * 
     * @param localFolder
     * @throws ServiceCreationException
     */
    Product loadProductIntegration(String localFolder) throws ServiceCreationException;

    /**
     * Load a technology template.
     * 
     * @param tech
     */
    Product getTechnologyTemplate(String tech);

    /**
     * Returns all integrated products.
     * 
     * @param deviceDependent
     */
    Product[] getIntegratedProducts(boolean deviceDependent);

    /**
     * Add a listener which gets informed when a product integration changes.
     * 
     * @param listener
     */
    void addProductUpdateListener(ProductIntegrationListener listener);

    /**
     * Fire product integration changed event.
     * 
     * @param product
     */
    void fireProductIntegrationChangedEvent(Product product);

}
