package com.nokia.phone.tool.ncf.core.product.integration;

import com.nokia.phone.tool.ncf.core.product.data.Product;

public interface ProductIntegrationListener
{

    /**
     * Product got updated in the manager.
     */
    void productIntegrationChanged(Product product);

}
