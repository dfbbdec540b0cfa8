package com.nokia.phone.tool.ncf.core.product.utils;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;

/**
 * Interface to support the products created in earlier versions of the ncf
 * framework.
 * 
 * An implementation is loaded when a product integration cannot be loaded in
 * the current format, so that it can be converted and loaded again.
 */
public interface IOldXMLFormatSupport {
    /**
     * Converts the old xml file of a product into a new product integration
     * file.
     * 
     * @param productName -
     *            name of the product directory
     * @param productLocation -
     *            parent location of the product directory
     */
    void convertToNewProductIngegration(String productName, String productLocation) throws ServiceCreationException;

}
