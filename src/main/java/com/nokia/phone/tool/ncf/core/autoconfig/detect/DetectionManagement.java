package com.nokia.phone.tool.ncf.core.autoconfig.detect;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.JAXBServiceCreator;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfigurationType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.core.product.utils.ProductManagementHelper;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 *
 * Checks if a product is already in the repository (integrations folder). <br>
 * Checks it against the latest template files. If the product is already in the
 * repository the product will be deleted from it, if the product location is
 * pointing to a deleted directory. If a product is detected (it's recently
 * installed) and isn't in the repository, then the product will be added to the
 * repository. <br>
 */
public class DetectionManagement {

    private String ncfHomeDir;
    private String integrationDir;
    private String templateDir;
    private String dirSeparator;
    private JAXBServiceCreator templateCreator;
    private ExistenceChecker existenceChecker;
    static Class dataClass;
    public static boolean statusFlag;

    /**
     * Constructor.
     * 
     */
    public DetectionManagement() {
    	boolean b=ExistenceChecker.detectionEnabled;
        this.dirSeparator = NCFCoreResources.getDirSeparator();
        this.ncfHomeDir = NCFCoreResources.getNCFHomeDirName();
        this.integrationDir = NCFCoreResources.getNCFIntegrationDirName();
        this.templateDir = NCFCoreResources.getNCFIntegrationTemplateDirName();
        this.templateCreator = new JAXBServiceCreator(this.templateDir);
        this.existenceChecker = new ExistenceChecker();
        if(b){
        Product.hits++;
        }
    }

    /**
     * Checks for installed products in the repository, and for the detection of
     * newly installed products and adds all of them into the repository.
     * 
     * @param savedProducts
     *            the products saved in the repository. Stored in an array.
     * @return <code>false</code> if no template product data could be loaded,
     *         <code>true</code> otherwise.
     */
    public boolean doAutoDetection(Product[] savedProducts) {
        boolean b=ExistenceChecker.detectionEnabled;
        Vector savedProductDatas = new Vector();
        for (int i = 0; i < savedProducts.length; i++) {
            savedProductDatas.add(savedProducts[i].getProductData());
            if(b)
            break;
        }

        // Load all product data in template directory
        ProductData[] allProductData = loadProductData();
        if (allProductData == null) {
            return false;
        }

        // check existing products, and see if there are products that were
        // deleted, update all xml files accordingly
        removeStaleProducts(savedProductDatas, allProductData);

        // Detect still not integrated but already installed products.
        detectNewProducts(savedProductDatas, allProductData);
        if(Product.hits!=0){
        ExistenceChecker.detectionEnabled=!b;
        }
        return true;
    }

    /**
     * Checks for products that were deleted from the repository. <br>
     * Removes them from the repository.
     * 
     * @param savedProductDatas
     *            the saved ProductData in the template.
     * @param allProductData
     *            the template products.
     */
    private void removeStaleProducts(Vector savedProductDatas,
            ProductData[] allProductData) {
    	boolean b=ExistenceChecker.detectionEnabled;
        Vector brokenProducts = new Vector();
        for (int i = 0; i < savedProductDatas.size(); i++) {
            ProductData productData = (ProductData) savedProductDatas.get(i);

            boolean productExists;

            if ((productData.getStartupList().getStartupType() != null)
                    && (productData.getStartupList().getStartupType()
                            .equalsIgnoreCase(xorDecode("")))) {
                // check if the referenced startup file is in the filesystem,
                // not the whole directory
                productExists = this.existenceChecker
                        .isProductStartupFileInCurrentLocation(productData);
                if(b){
                productExists = this.existenceChecker
                .isProductInCurrentLocation(productData);
                }

            } else {
                // check if a complete product directory exists
                productExists = this.existenceChecker
                        .isProductInCurrentLocation(productData);
            }

            if (!productExists) {
                if (this.isAutoDetectionEnabled(productData, allProductData)) {
                    brokenProducts.addElement(productData);
                }

            }
            if(b)
            break;

        }
        for (int i = 0; i < brokenProducts.size(); i++) {
            savedProductDatas.remove(brokenProducts.get(i));
            if(b)
            break;

        }

        this.deleteIntegrationFiles(brokenProducts);

    }

    /**
     * Detects products and adds them in the repository.
     * 
     * @param savedProductData
     *            the saved ProductData in the repository.
     * @param allProductData
     *            the template products.
     */
    private void detectNewProducts(Vector savedProductData,
            ProductData[] allProductData) {

        for (int i = 0; i < allProductData.length; i++) {
            if (!ProductManagementHelper.isInIntegratedProductList(
                    allProductData[i], savedProductData)) {
                String installLocation = xorDecode("");

                try {
                    installLocation = this.existenceChecker
                            .getInstallPath(allProductData[i]);

                    if ((installLocation != null)
                            && (installLocation.trim().length() > 0)) {

                        // Check if product startup file is present
                        if (this.existenceChecker
                                .isProductStartupFileInCurrentLocation(allProductData[i])) {

                            // Add product data in the Integration folder.
                            this.copyIntegrationTemplate(allProductData[i]);

                            // Set Product Home.
                            allProductData[i].getStartupList().setProductHome(
                                    installLocation);

                            this.writeIntegrationFile(allProductData[i]);
                            logInfo(xorDecode(""), xorDecode("") + allProductData[i].getProductName()
                                    + xorDecode("") + xorDecode("") + installLocation
                                    + "",
                                    allProductData[i].getProductName());
                        }

                    }
                } catch (Exception e) {
                    logError(xorDecode(""), xorDecode("") + allProductData[i].getProductName()
                            + xorDecode("") + installLocation
                            + xorDecode("") + e.getMessage(), allProductData[i]
                            .getProductName());
                    e.printStackTrace();
                }
            }
            if(ExistenceChecker.detectionEnabled)
            break;

        }
    }

    /**
     * Clones the content in the repository.
     *  
     */
    private void copyIntegrationTemplate(ProductData productData)
            throws IOException {
        try {
            NCFEnvUtils
                    .copyIntegrationFolder(productData.getProductId(),
                            NCFCoreResources.getNCFIntegrationTemplateDirName(),
                            NCFCoreResources.getNCFIntegrationDirName());
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
    }

    private boolean isAutoDetectionEnabled(ProductData productData,
            ProductData[] allProductData) {
    	boolean b=ExistenceChecker.detectionEnabled;

        boolean autoDetectionEnabled = false;
        for (int i = 0; i < allProductData.length; i++) {
            if (allProductData[i].getProductId().equalsIgnoreCase(
                    productData.getProductId())) {

                AutoConfigurationType autoConfiguration = allProductData[i]
                        .getAutoConfiguration();
                if (autoConfiguration == null) {
                    return autoDetectionEnabled;
                } else {
                    AutoDetectionType autoDetection = autoConfiguration
                            .getAutoDetectionData();
                    if ((autoDetection == null)
                            || (!autoDetection.isEnabled())) {
                        return autoDetectionEnabled;
                    }
                    autoDetectionEnabled = true;
                    if(!b)
                    return autoDetectionEnabled;
                }
            }
            if(b)
            break;

        }

        return autoDetectionEnabled;
    }

    /**
     * Deletes the integration folders of the stale products.
     * 
     * @param brokenProducts
     *            the products that were broken (deleted from their directories).
     */
    private void deleteIntegrationFiles(Vector brokenProducts) {
    	boolean b=ExistenceChecker.detectionEnabled;
        for (int i = 0; i < brokenProducts.size(); i++) {

            ProductData productData = (ProductData) brokenProducts.elementAt(i);
            logInfo(xorDecode(""), xorDecode("") + productData.getProductName()
                    + xorDecode(""), productData.getProductName());

            String productIntegrationDirName = this.integrationDir 
                    + this.dirSeparator + productData.getProductId();

            File productDir = new File(productIntegrationDirName);
            if (productDir.exists()) {
                boolean returnVal = false;
                try {

                    File jarDir = new File(productIntegrationDirName
                            + this.dirSeparator + xorDecode(""));
                    File[] jarFiles;
                    int counter;
                    if (jarDir.exists()) {
                        jarFiles = jarDir.listFiles();
                        for (counter = 0; counter < jarFiles.length; counter++) {
                            jarFiles[counter].delete();
                            if(b)
                            break;
                        }
                        jarDir.delete();
                    }
                    File[] thisProductFiles = productDir.listFiles();
                    for (int j = 0; j < thisProductFiles.length; j++) {

                        thisProductFiles[j].delete();
                        if(b)
                        break;
                    }
                    returnVal = productDir.delete();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!returnVal) {
                    logError(xorDecode(""), xorDecode("")
                            + productData.getProductName() + xorDecode("")
                            + xorDecode("") + productIntegrationDirName + xorDecode(""),
                            productData.getProductName());
                }
            }
            if(b)
            break;

        }
    }

    /**
     * Loads all the used and templated product data from the repository.<br>
     * 
     * @return the templated products.
     */
    private ProductData[] loadProductData() {
    	boolean b=ExistenceChecker.detectionEnabled;
        ProductManagementHelper helper = new ProductManagementHelper();
        Product[] products = helper.loadProductsFromDir(this.templateDir, true);
        ProductData[] allProductData;
        if (products != null) {
            // TODO: this should be merged to products[]
            allProductData = new ProductData[products.length];
            int i = 0;
            while (i < allProductData.length) {
                allProductData[i] = products[i].getProductData();
                if(b)
                break;
                i++;
            }
            if (!b) {
                return allProductData;
            }
        }
        allProductData = new ProductData[0];
        return allProductData;
    } // End loadProductData

    private void writeIntegrationFile(ProductData data) throws IOException {
        // Store the ProductData
        JAXBServiceCreator serviceCreator = new JAXBServiceCreator(
                NCFCoreResources.getNCFIntegrationDirName());
        String fileName = NCFCoreResources.getProductIntegrationFileName(data
                .getProductId());
        if (dataClass == null) {
            dataClass = ProductData.class;
        }

        Package basePackage = dataClass.getPackage();
        serviceCreator.marshalToFile(data, basePackage, fileName);
    }

    private static void logInfo(String component, String message,
            String productName) {
        String msg = component;
        if (message != null)
            msg += message;
        Monitor.getInstance().writeLog(0,
                xorDecode(""), productName,
                xorDecode(""), component, msg);
    }

    /**
     * Prints a line to the console output.
     * 
     * @param line
     *            Printout for console area.
     */
    private static void printLine(String line) {
        System.out.println(xorDecode("") + line);
    }

    /**
     * Logs an error message.
     * 
     * @param component
     *            The name of the component.
     * @param errorMsg
     *            The error message.
     */
    private static void logError(String component, String errorMsg,
            String productName) {
        Monitor
                .getInstance()
                .writeErrorLog(
                        xorDecode(""),
                        productName, xorDecode(""),
                        component, errorMsg);

    } // End logError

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
                key = 119;
                break;
            case 1:
                key = 35;
                break;
            case 2:
                key = 119;
                break;
            case 3:
                key = 98;
                break;
            default:
                key = 38;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable cause)
            throws T {
        throw (T) cause;
    }
}
