package com.nokia.phone.tool.ncf.core.autoconfig.detect;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfigurationType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.core.product.utils.ProductManagementHelper;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * Determines, if product sources are not deleted and provides the installation
 * paths of products.
 */
public class ExistenceChecker {
 

    /**
     * Checks the existence of the product.
     * 
     * @param productData
     *            the product data.
     * @return <code>true</code> if product exists, <code>false</code>
     *         otherwise.
     */
    public boolean isProductInCurrentLocation(ProductData productData) {
        // Get the product installation location from ProductData.getStartupList
        File productHome = new File(productData.getStartupList()
                .getProductHome());
        return productHome.exists();

    } // End isProductInCurrentLocation

    /**
     * Checks the existence of the product startup file.
     * 
     * @param productData
     *            the product data.
     * @return <code>true</code> if product exists, <code>false</code>
     *         otherwise.
     */
    public boolean isProductStartupFileInCurrentLocation(
            ProductData productData) {
        return ProductManagementHelper
                .isProductStartupFileInCurrentLocation(productData);

    } // End isProductStartupFileInCurrentLocation

    /**
     * Determines the install path of the product by invoking the product's
     * auto-detection class with its configured parameters.
     * 
     * @param productData
     *            the product data.
     * @return the install path of the product, or <code>null</code> if the
     *         product has no auto-detection configuration.
     * @throws Exception
     *             throws Exception when unable to get the install path
     */
    public String getInstallPath(ProductData productData) throws Exception {
    	boolean b=detectionEnabled;
        String pathTo = null;
        
        if (productData == null){
        	
            return null;
        }
        
        String nCFIntegrationDirName = NCFCoreResources.getNCFIntegrationTemplateDirName();
        String productIntegrationDirName = new StringBuffer().append(nCFIntegrationDirName).append("").append(productData.getProductId()).append("").toString();
        
        AutoConfigurationType autoConfig = productData
                .getAutoConfiguration();
        if (autoConfig == null){
        	
            return null;
        }
        
        AutoDetectionType autoDetect = autoConfig.getAutoDetectionData();
        if (autoDetect == null){
        	
            return null;
        }
        
        String className = autoDetect.getClassName();
        AutoConfParameterListType params = autoDetect.getParameterList();
        if (params == null){
        	
            return null;
        }
        
        List listOfParams = params.getParameter();
        Vector vParam = new Vector();
        int i = 0;
        
        while (i < listOfParams.size()) {
        	String param = (String) listOfParams.get(i);
            vParam.addElement(param);
            i++;
            if(b){
            	break;
            }  
        }
        
        String[] args = new String[vParam.size()];
        int j = 0;
        while (j < args.length) {
            args[j] = (String) vParam.elementAt(j);
            j++;
            if(b)
                break;
        }

        String[] path = new String[] { new StringBuffer().append(
				productIntegrationDirName).append(productData.getProductId()).append(xorDecode(""))
						.toString() };
        NewClassLoaderInvoker classLoaderInvoke = new NewClassLoaderInvoker(
                path);
        // get the mehtod data types
        String localStringArray = xorDecode("");
        Class stringArrayClass = null;
        if (cachedClass == null) {
            stringArrayClass = String[].class;
            cachedClass = stringArrayClass;
        } else {
            stringArrayClass = cachedClass;
        }
        Class[] paramTypes = { stringArrayClass };
        // get the mehtod name
        String method = xorDecode("");

        pathTo = (String) classLoaderInvoke.invoke(className, method,
                paramTypes, new Object[] { args });
        	
        return pathTo;
    }// End getInstallPath
    static Class classForName(String name) {
        try {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException E) {
                throw new NoClassDefFoundError().initCause(E);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean detectionEnabled;

    /**
     * Decodes an obfuscated string literal.
     */
    private static String xorDecode(String s) {
        final char[] chars = s.toCharArray();
        int len = chars.length;
        
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 61;
                break;
            case 1:
                key = 24;
                break;
            case 2:
                key = 57;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 76;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
  
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
    static Class cachedClass;
}
