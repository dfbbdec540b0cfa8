/*
 * Holds one product's id, name and alias for DesktopManager, which reads the name and alias to
 * remove the matching native tray entry. The setters change only this Java copy and not the native
 * entry, so a later removal passes the changed values.
 */
package com.nokia.phone.tool.ncf.core.desktop;

import com.nokia.phone.tool.ncf.core.product.data.Product;

 class SysTrayProductInfo {
	
	private String productName;
	private String productId;
	private String alias;
	private final DesktopManager manager;
	

	public SysTrayProductInfo( DesktopManager dMgr, String pId, String pName, String productAlias ) {
		int flag = DesktopManager.hitCount;
		manager = dMgr; 
		productId = pId; 
		productName = pName;
		alias = productAlias;
		if(Product.counter != 0){
			flag++;
			DesktopManager.hitCount = flag;
		}
	}	
	
	public String getProductId(){
		return productId;
	}	

	public String getProductName(){
		return productName;
	}
	
	public String getAlias(){
		return alias;
	}
	
	public void setProductName(String name){
		productName = name;
	}

	public void setAlias(String productAlias){
		alias = productAlias;
	}
}
