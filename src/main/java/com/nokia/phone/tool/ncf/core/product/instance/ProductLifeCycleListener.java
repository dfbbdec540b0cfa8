/*
 * Callbacks for when an instance is registered or unregistered, keyed by instance id, and for when
 * a product's lifecycle state changes.
 */
package com.nokia.phone.tool.ncf.core.product.instance;

import com.nokia.phone.tool.ncf.core.product.data.Product;

public interface ProductLifeCycleListener {

	void productRegistered(String instanceId, Product product);

	void productUnregistered(String instanceId);

	void productLifeCycleStateChanged(Product product);
	
}
