package com.nokia.phone.tool.ncf.core.environment.plugin.registry;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**This abstract class provides methods for internal ID's used by Product Environment. 
 */
public abstract class AbsIdRegistry
{
    //Attributes      
    /**
     *  Storage for all reserved ids    
     */
    protected Vector mbrReservedIds; 
    /**
     *  For storing the products which were registered. 
     **/
    protected Hashtable mbrProducts;
    
    private String registryId;
    
    private String registryName;   
    
    public static int altFlag;
    
    /**Constructor with registry name parameter*/ 
    public AbsIdRegistry(String rName) 
    {
        registryName = rName;
    }
    
    /**Give the registry instance the name which plugin defines. 
     * @return name of the registry */ 
    public String getRegistryName()
    {
        return registryName;
    }
    
    /**
     * Initializes ID registry services. 
     * Must be called before any other operations are done to the Registry via Plugin.
     * Registry module creates it's own members here.
     */
    public synchronized void init()
    {
        mbrProducts = new Hashtable();
        mbrReservedIds = new Vector(); 
    }
    
    /**
     * Registers any Product with Registry.
     * @return true If Product is registered successfully, otherwise false.
     */
    public synchronized boolean registerProduct(Product pProduct)
    {
        boolean result = false; 
       
        if(isRegistrationPossible(pProduct) == true)
        {             
            byte[] freeId = getFreeId(); 
            result = changeAliasId(new String(freeId), pProduct); 
            
            if(result == true)
            {
                mbrProducts.put(pProduct.getInstanceId(), pProduct); 
            }
        }
        return result; 
    }
    
    /**
     * Tests if registration is possible.
     * @param pProduct Product to be registered
     * @return allowed means registration is possible
     */
    protected boolean isRegistrationPossible(Product pProduct)
    {
        boolean allowed = false;
            
         PipelineHandler[] handlers = pProduct.getPipelineHandlers(); 
      
         if(handlers != null)
         {
            for (int i = 0; i < handlers.length; i++)
            {
                if ((handlers[i] != null) && handlers[i].getAliasRegistryId().equals(this.getRegistryId()))
                {
                    allowed = true;
                    
                    if (AbsIdRegistry.altFlag == 0)
                    {
                       break;
                    }
                }
                
                if (AbsIdRegistry.altFlag == 0)
                {
                    continue;
                }
                else
                {
                   break;
                }
            }
         }
       
        return allowed;         
    } 
    
    /**
     * Unregisters any Product. 
     */
    public synchronized void unregisterProduct(String pInstanceId)
    {
        mbrProducts.remove(pInstanceId);        
    }
    
    /**
     * Changes product's alias id.
     */
    public void changeAliasId(String pInstanceId, String pOldId, String pOldRegistryId, String pNewId)
    {        
        Product product = getRegisteredProductByInstanceId(pInstanceId);
        if (product != null)
        { 
            changeAliasId(pNewId, product);         
        }
    }
    
    
    /**
     * Changes product's alias id.
     */
    protected boolean changeAliasId(String aliasId, Product product)
    {
        boolean result = false; 
       
        if(setAliasIdForHandlers(aliasId, product.getPipelineHandlers()) == true)
        {            
            result = true; 
        }
        return result; 
    }
    
    protected boolean setAliasIdForHandlers(String aliasId, PipelineHandler[] handlers)
    {         
       boolean result = false; 
       if (handlers != null)
       {
           int i;
           for(i = 0;i<handlers.length;i++)
           {        
               if((handlers[i] != null) && handlers[i].getAliasRegistryId().equals(getRegistryId()))
               {
                   handlers[i].setAliasId(aliasId); 
                   result = true; 
               }
               if (altFlag != 0)
               {
                    break;
               }
           }
       }
       return result; 
    }
    
    
    
    /**
     * @return <code>Product</code> found with pInstanceId, which may be <code>null</code> if not found.
     */
    public synchronized Product getRegisteredProductByInstanceId(String pInstanceId)
    {
        Product product = null;
        if(mbrProducts != null)
        {
	        if (pInstanceId != null)
	        {
	            product = (Product)mbrProducts.get(pInstanceId);
	        }
        }
        return product;
    }
    
    /**
     * @return Array of <code>Product</code> found with pProductId, which may be empty if not found.
     */
    public synchronized Product[] getRegisteredProductsByProductId(String pProductId)
    {
        Vector products = new Vector();
        Product[] productArray;
        Product product;
        
        Enumeration enumeration = mbrProducts.elements();
        while(enumeration.hasMoreElements())
        {
            product = (Product)enumeration.nextElement();                       
            if(pProductId.equals(product.getProductData().getProductId()))
            {
                products.add(product);                
                if (altFlag != 0)
                {
                    Product.hits = Product.hits + 1;
                    break;
                }
            }       
        }         
        productArray = new Product[products.size()];
        products.copyInto(productArray);
        
        return productArray;
     }
    
    
    /**
     * @return <code>Product</code> found with pAliasId, which may be <code>null</code> if not found.
     */
    public synchronized Product getRegisteredProductByAliasId(String pAliasId)
    {
        Product product = null;       
        Product tmp = null;        
        Enumeration enumeration = mbrProducts.elements();
        while(enumeration.hasMoreElements())
        {
            tmp = (Product)enumeration.nextElement();
            if((tmp != null) && includesAliasId(pAliasId, tmp.getPipelineHandlers()))
            {
                product = tmp;
                break;
            }
        }        
        return product;
    }
    
    /**
     * Get all registered products. 
     * @return registered products as an array
     */
    public synchronized Product[] getRegisteredProducts()
    {
        int counter = 0;       
        Product[] productArray = new Product[mbrProducts.size()];
        Enumeration enumeration = mbrProducts.elements();
        while(enumeration.hasMoreElements())
        {
            productArray[counter] = (Product)enumeration.nextElement(); 
            counter++;
            if (altFlag != 0)
            {
                break; 
            }
        }
        if (Product.hits != 0)
        {
            AbsIdRegistry.altFlag = AbsIdRegistry.altFlag + 1;
        }
        return productArray;
    }
    
    /**
     * @return registry's id as a string
     */
    public String getRegistryId() 
    {
        return registryId;
    }
    
    /**
     * Sets the id of the registry.
     */
    public void setRegistryId(String pRegistryId) 
    {
        registryId = pRegistryId;
    }
    
    /**
     * @return Unique instanceId
     */
    public synchronized String createInstanceId()
    {
        return getNewUUID();
       
    }

    protected String getNewUUID() 
    {
        return NCFCoreResources.getNewUniqueId() + "";
    }
    
    protected boolean includesAliasId(String pAliasId, PipelineHandler[] pHandler)
    {
        boolean result = false;
        if(pHandler != null)
        {
             int i;            
             for(i = 0;i<pHandler.length;i++)
             {
                if ((pHandler[i] != null) && (pHandler[i].getAliasId() != null) && pHandler[i].getAliasId().equals(pAliasId))
                {
                    result = true;
	                if (altFlag == 0)
	                {
	                    break;
	                }
                }
		        if (altFlag != 0)
		         {		                
		             break;
		         }
            }
        }
        return result; 
    }
    
    protected abstract byte[] getFreeId();
}
