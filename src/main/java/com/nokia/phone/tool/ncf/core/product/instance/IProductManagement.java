/*
 * Declares the management interface for product instances: registering an instance under a product
 * id, starting and stopping it, looking up registered instances by product, instance or alias id,
 * and subscribing to lifecycle and alias-id changes.
 */
package com.nokia.phone.tool.ncf.core.product.instance;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.exception.ServiceNotFoundException;
import com.nokia.phone.tool.ncf.base.exception.ServiceStateException;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AliasIdChangeListener;
import com.nokia.phone.tool.ncf.core.product.data.Product;

public interface IProductManagement {

    void startProduct(Product product);

    void stopProduct(Product product, boolean force);

    void killEmAll();

    Product registerProduct(String productId, boolean force) throws ServiceStateException, ServiceCreationException;

    /**
     * Lookup by product id returns an array, since one product id may have several registered
     * instances.
     */
    Product[] getRegisteredProductsByProductId(String productId);

    Product getRegisteredProductByInstanceId(String instanceId);

    /**
     * Unlike the lookup by instance id, this one declares ServiceNotFoundException.
     */
    Product getRegisteredProductByAliasId(String aliasId) throws ServiceNotFoundException;

    void addProductLifeCycleListener(ProductLifeCycleListener listener);

    void addAliasIdChangeListener(AliasIdChangeListener aliasIdChangeListener);

	void changeAliasId(String productId, String instanceId, String oldAlias, String newAlias);
}
