/*
 * Declares the process-side operations for products: listing running instances, starting a
 * product's integration, reporting that a product's process stopped, and registering or finding
 * instances by product id, along with subscribing to lifecycle events.
 */
package com.nokia.phone.tool.ncf.core.product.instance;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.core.product.data.Product;

public interface IProductProcessManagement {

	Product[] getRunningProducts();
	
	void startProductIntegration(Product product) throws ServiceCreationException;

	void productProcessStopped(Product product, boolean force);

	void addProductLifeCycleListener(ProductLifeCycleListener listener);

	Product[] getProductInstancesByProductId(String productId);

	/**
	 * Shares its name with IProductManagement.registerProduct, but only ServiceCreationException
	 * is declared.
	 */
	Product registerProduct(String productId, boolean force) throws ServiceCreationException;

}
