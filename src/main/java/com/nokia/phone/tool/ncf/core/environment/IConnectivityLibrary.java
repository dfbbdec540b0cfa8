package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.core.product.data.Product;

/**
 * Interface for implementing connectivity
 * library enhancements
 *
 */
public interface IConnectivityLibrary {

	/**
	 * after invoking this method
	 * library won't be used anymore
	 * 
	 */
	public void shutdown();
	
	/**
	 * notification about product goes down
	 * 
	 * @param product object of product that is about to go down
	 */
	public void productGoingDown( Product product );

}
