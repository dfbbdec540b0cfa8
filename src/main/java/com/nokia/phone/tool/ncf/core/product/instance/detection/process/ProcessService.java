/*
 * Connects process detection with product integration. It listens to ProcessDetector for started
 * and stopped pids, keeps a cache of integrated products by product id and a table of registered
 * instances by instance id, and hears about instance registration and integration changes. When a
 * process starts, it finds a matching process definition, then binds the process to an existing
 * instance, to a registered one, or to a newly registered instance, and starts integration. When a
 * process stops, it releases the pid from the running product that holds it and reports the stop.
 */
package com.nokia.phone.tool.ncf.core.product.instance.detection.process;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.core.application.NCFApplicationMode;
import com.nokia.phone.tool.ncf.core.environment.EnvManagement;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.instance.IProductProcessManagement;
import com.nokia.phone.tool.ncf.core.product.instance.ProductLifeCycleListener;
import com.nokia.phone.tool.ncf.core.product.integration.IProductIntegrationManagement;
import com.nokia.phone.tool.ncf.core.product.integration.ProductIntegrationListener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * This class can be considered as an integration between process manager and
 * product integration. In other words, this class listens product process
 * notifications, polls products from integration. This class retrieves matching
 * process information from retrieved products and binds the matching process
 * and product together.
 */
public class ProcessService implements ProductIntegrationListener,
        ProductProcessListener, ProductLifeCycleListener {
    private ProcessDetector detector;

    /**
     * Integrated products keyed by product id. reloadIntegratedProducts clears it and rebuilds it
     * in full.
     */
    private Hashtable productsById;

    /**
     * Registered product instances keyed by instance id, kept up to date by the register and
     * unregister callbacks.
     */
    private Hashtable registeredProducts;

    /**
     * Guards both tables and the binding work. Callbacks from the detector thread and from the
     * management interfaces meet here.
     */
    private Object lock = new Object();

    /**
     * Only its lite-mode flag is used, and it is passed along when a product's process stops.
     */
    private NCFApplicationMode appMode;

    private EnvManagement envManagement;

    // Process management
    private IProductProcessManagement processManagement;

    /**
     * Supplies the integrated products and sends the integration-change callbacks that trigger a
     * cache reload.
     */
    private IProductIntegrationManagement integrationManagement;

    // Process binding statuses
    private static final int RESULT_NEW = 0;

    /**
     * RESULT_NEW means the product has no bound process yet and can take this one. RESULT_BOUND
     * means other processes of a multi-process product are already bound, so this one joins the
     * running instance.
     */
    private static final int RESULT_BOUND = 1;

    /**
     * The process is already bound or running and the product does not support multiple instances;
     * bindToProducts logs an error.
     */
    private static final int RESULT_CONFLICT = 2;

    /**
     * The product cannot take this process but supports multiple instances, so the search moves on
     * to other products.
     */
    private static final int RESULT_IGNORED = 3;

    /**
     * Read by loops in this class and in ProcessDetector to stop early. Many methods copy it into
     * a local at entry, so a change during a call does not affect that call.
     */
    public static boolean interrupted;

    public ProcessService(IProductProcessManagement processManagement,
            IProductIntegrationManagement integrationManagement) {
        boolean interrupted = ProcessService.interrupted;
        this.productsById = new Hashtable();
        this.registeredProducts = new Hashtable();
        this.appMode = NCFApplicationMode.getInstance();
        this.processManagement = processManagement;
        this.integrationManagement = integrationManagement;
        this.detector = ProcessDetector.getInstance();
        // From here on, the detector thread can call processStarted and processStopped on this
        // object.
        this.detector.addProductProcessListener(this);
        this.processManagement.addProductLifeCycleListener(this);
        this.integrationManagement.addProductUpdateListener(this);
        reloadIntegratedProducts();
        if (interrupted)
            Product.hits++;
    }

    private void cacheIntegratedProduct(Product product) {
        try {
            productsById.put(product.getProductId(), product);
        } catch (Exception e) {
            logMessage(xorDecode("") + e.toString());
        }
    }

    public synchronized void processStarted(long processId, String processName,
            String processParams) {
        // A process with no matching definition is dropped silently, apart from the log line in
        // findIntegrationInfo.
        synchronized (this.lock) {
            ProcessService$ProcessIntegrationInfo info = this.findIntegrationInfo(processId,
                    processName, processParams);
            if (info != null) {
                // Both parameter sets are passed on: the definition's parameters are used for
                // matching and binding, and the actual ones if a new instance has to be
                // registered.
                handleProcessStart(info.getProductId(), processId, processName,
                        info.getProcess().getParameters(), processParams);
            }
        }
    }

    public synchronized void processStopped(long processId) {
        boolean interrupted = ProcessService.interrupted;
        logMessage(xorDecode("") + processId);
        synchronized (this.lock) {
            Product product = null;
            boolean productBound = false;
            // Only running products are searched, and only the first product holding the pid is
            // released.
            Product[] products = processManagement.getRunningProducts();
            for (int i = 0; i < products.length; i++) {
                product = products[i];
                com.nokia.phone.tool.ncf.core.product.data.productdata.Process[] processes = product
                        .getBindedProcesses();
                for (int j = 0; j < processes.length; j++) {
                    if (processes[j].getProcessId() == processId) {
                        logMessage(xorDecode(""));
                        product.releaseProcess(processes[j].getProcessId());
                        productBound = true;
                        break;
                    }
                    if (interrupted) break;
                }
                if (productBound == true) break;
                if (interrupted) break;
            }
            // product keeps the last scanned product even when nothing matched, so productBound is
            // the real test. The null check only covers an empty array.
            if (productBound == true && product != null) {
                this.processManagement.productProcessStopped(product,
                        this.appMode.isApplicationModeLite());
            }
        }
    }

    public void productRegistered(String instanceId, Product product) {
        synchronized (this.lock) {
            // The first product registered under an instance id wins, and later registrations with
            // that id are ignored. Hashtable.put rejects null keys and values with a
            // NullPointerException, which the empty catch swallows.
            if (this.registeredProducts.get(instanceId) == null) {
                try {
                    registeredProducts.put(instanceId, product);
                } catch (Exception e) {
                }
            }
        }
    }

    public Product[] getRegisteredProductsByProductId(String productId) {
        boolean interrupted = ProcessService.interrupted;
        synchronized (this.lock) {
            ArrayList matching = new ArrayList();
            Enumeration list = this.registeredProducts.elements();
            Product product;
            while (list.hasMoreElements()) {
                Object o = list.nextElement();
                if (o != null) {
                    try {
                        product = (Product) o;
                        // A product whose id is null throws here. The exception is printed and
                        // that product is left out of the result.
                        if (product.getProductId().equals(productId)) {
                            matching.add(product);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (interrupted) break;
                    }
                }
            }

            Product[] result = new Product[matching.size()];
            for (int i = 0; i < matching.size(); i++) {
                result[i] = (Product) matching.get(i);
                if (interrupted) break;
            }
            return result;
        }
    }

    public void productUnregistered(String instanceId) {
        synchronized (this.lock) {
            if (this.registeredProducts.get(instanceId) != null) {
                this.registeredProducts.remove(instanceId);
            }
        }
    }

    public void productLifeCycleStateChanged(Product product) {
        // No need to do anything
    }

    public void productIntegrationChanged(Product product) {
        // Any change to any product rebuilds the whole cache.
        reloadIntegratedProducts();
    }

    /**
     * Binds the started process to a product instance and starts the
     * integration, registering a new product instance when needed.
     * 
     * @param productId
     *            integrated product id
     * @param processId
     *            started process id
     * @param processName
     *            started process name with path
     * @param definedParameters
     *            parameters of the matched process definition
     * @param processParameters
     *            started process parameters
     */
    private synchronized void handleProcessStart(String productId,
            long processId, String processName,
            String definedParameters, String processParameters) {
        // The lookup runs in order: existing instances from process management, then registered
        // instances, then a new registration. bindToProducts returns true for any non-empty array,
        // because it registers an instance itself when nothing fits, so the last step runs only
        // when both arrays are null or empty.
        Product[] products = this.processManagement
                .getProductInstancesByProductId(productId);
        if (bindToProducts(productId, processId, processName,
                definedParameters, processParameters, products))
            return;

        products = this.getRegisteredProductsByProductId(productId);
        if (bindToProducts(productId, processId, processName,
                definedParameters, processParameters, products))
            return;

        logMessage(xorDecode(""));
        registerAndBindProcess(productId, processId, processName,
                processParameters);
    }

    /**
     * This method binds process to the product based on different checking
     * rules.
     * 
     * @param productId
     *            Product id.
     * @param processId
     *            Process id.
     * @param processName
     *            Name of the process.
     * @param definedParameters
     *            Parameters of the matched process definition.
     * @param processParameters
     *            Parameters of the process.
     * @param products
     *            Products to be bound.
     * @return true if process could been bound to the products, false
     *         otherwise.
     */
    private boolean bindToProducts(String productId, long processId,
            String processName, String definedParameters,
            String processParameters, Product[] products) {
        // With the flag clear, the first product whose status is not IGNORED decides the outcome
        // and the loop ends. CONFLICT writes an error to the Monitor log. NEW binds the definition
        // and starts integration. BOUND binds the process to the already-running instance without
        // starting integration again.
        boolean interrupted = ProcessService.interrupted;
        boolean productFound = false;
        // A null or empty array returns false, which lets handleProcessStart try its next source.
        if (products != null && products.length > 0) {
            for (int i = 0; i < products.length; i++) {
                int check = checkBindingStatus(products[i], processId,
                        processName, definedParameters);
                if (check != RESULT_IGNORED) {
                    productFound = true;
                    if (check == RESULT_CONFLICT) {
                        String msg = xorDecode("")
                                + products[i].getProductData().getProductName()
                                + xorDecode("")
                                + products[i].getProductData().getProductName()
                                + xorDecode("");
                        Monitor.getInstance().writeErrorLog(
                                xorDecode(""),
                                products[i].getProductId(),
                                xorDecode(""),
                                xorDecode(""),
                                msg);
                        if (!interrupted) break;
                    }
                    if (check == RESULT_NEW) {
                        // The NEW branch looks the definition up with the last argument false, and
                        // the fall-through binding below uses true.
                        com.nokia.phone.tool.ncf.core.product.data.productdata.Process process = products[i]
                                .findNotBindedProcessByName(
                                        processName,
                                        definedParameters, false);
                        bindAndStartIntegration(products[i], process, processId,
                                processName);
                        if (!interrupted) break;
                    }
                    com.nokia.phone.tool.ncf.core.product.data.productdata.Process process = products[i]
                            .findNotBindedProcessByName(
                                    processName,
                                    definedParameters, true);
                    // The binding label is the name followed by the defined parameters. If the
                    // parameters are null, Java string concatenation appends "null".
                    products[i].bindProcess(processId, "" + processName
                            + definedParameters, process);
                    if (!interrupted) break;
                }
                if (interrupted) break;
            }
            // Every product already has the process bound and supports
            // multiple instances, so a new instance is registered.
            if (!productFound) {
                logMessage(xorDecode("")
                        + productId + xorDecode(""));
                // Registering here makes the method return true, so handleProcessStart does
                // nothing more after this call.
                productFound = true;
                registerAndBindProcess(productId, processId, processName,
                        processParameters);
            }
        }
        return productFound;
    }

    /**
     * Registers product and binds new process to it.
     * 
     * @param productId
     *            Id of the product which products should be registered and
     *            bound to.
     * @param processId
     *            Process id.
     * @param processName
     *            Name of the process.
     * @param processParameters
     *            Parameters of the process.
     */
    private void registerAndBindProcess(String productId, long processId,
            String processName, String processParameters) {
        // The new instance's definition is matched by the actual process parameters with
        // onlyNotBound true, not by the definition's parameters. Any exception is printed and
        // swallowed, so the caller gets no sign of failure.
        try {
            Product product = this.processManagement.registerProduct(productId,
                    false);
            if (product != null) {
                ProcessService$ProcessIntegrationInfo info = findProcessInfo(product,
                        processName, processParameters, true);
                if (info != null) {
                    com.nokia.phone.tool.ncf.core.product.data.productdata.Process process = info
                            .getProcess();
                    if (process != null) {
                        bindAndStartIntegration(product, process, processId,
                                processName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds new process to the product instance and starts integration.
     * 
     * @param product
     *            Instance of the product which process should be bound to.
     * @param process
     *            Process which should be bound to the product.
     * @param processId
     *            Process id.
     * @param processName
     *            Name of the process.
     */
    private void bindAndStartIntegration(
            Product product,
            com.nokia.phone.tool.ncf.core.product.data.productdata.Process process,
            long processId, String processName) {
        // Binding comes before starting integration. If the start throws, the process stays bound
        // to the product even though integration did not start.
        try {
            product.bindProcess(processId, "" + processName
                    + process.getParameters(), process);
            logMessage(xorDecode("") + processId
                    + xorDecode("") + processName
                    + xorDecode("") + product.getProductId()
                    + xorDecode("")
                    + product.getInstanceId());
            this.processManagement.startProductIntegration(product);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns one of the RESULT_* binding statuses.
     */
    private int checkBindingStatus(Product product, long processId,
            String processName, String definedParameters) {
        // A multi-process product gets IGNORED or CONFLICT if this name and parameter pair is
        // already bound, depending on multi-instance support. Otherwise it gets NEW if nothing is
        // bound yet, or BOUND if other processes are. For example, with two process types and one
        // already running, a start of the second type gives BOUND. A single-process product gets
        // NEW when nothing is bound, otherwise IGNORED or CONFLICT by the same multi-instance
        // rule. A null or empty process list gives NEW.
        boolean interrupted = ProcessService.interrupted;
        int result = RESULT_NEW;
        List l = product.getProductData().getProcessList().getProcessType();
        // Product has multiple processes
        if (l != null && l.size() > 1) {
            if (product.findBindedProcessByName(processName,
                    definedParameters) != null) {
                result = RESULT_IGNORED;
                if (product.getProductData().isMultiInstanceSupport()) {
                    return result;
                }
                logMessage(xorDecode(""));
                result = RESULT_CONFLICT;
                if (!interrupted) return result;
            }
            com.nokia.phone.tool.ncf.core.product.data.productdata.Process[] runningProcesses = product
                    .getBindedProcesses();
            if (runningProcesses == null || runningProcesses.length <= 0) {
                return result;
            }
            result = RESULT_BOUND;
            if (!interrupted) return result;
        }

        // Product has a single process type
        if (l != null && l.size() == 1) {
            com.nokia.phone.tool.ncf.core.product.data.productdata.Process[] runningProcesses = product
                    .getBindedProcesses();
            if (runningProcesses != null && runningProcesses.length > 0) {
                result = RESULT_IGNORED;
                if (!product.getProductData().isMultiInstanceSupport()) {
                    logMessage(xorDecode(""));
                    result = RESULT_CONFLICT;
                }
            }
        }
        return result;
    }

    /**
     * Reload all integrated products to cache.
     */
    private void reloadIntegratedProducts() {
        // The cache is emptied before the fetch, so lookups made during the reload may see a
        // partial cache. Null entries are skipped.
        boolean interrupted = ProcessService.interrupted;
        logMessage(xorDecode(""));
        productsById.clear();
        Product products[] = integrationManagement
                .getIntegratedProducts(true);
        for (int i = 0; i < products.length; i++) {
            if (products[i] != null) {
                cacheIntegratedProduct(products[i]);
            }
            if (interrupted) break;
        }
    }

    /**
     * There are two search stages. Registered instances are checked first, for an unbound
     * definition whose process id is still CONST_PROCESS_ID_NOT_DEFINED. The integrated-product
     * cache is checked only if that stage leaves info null, with onlyNotBound false. The method
     * returns null when neither stage finds a match.
     */
    private ProcessService$ProcessIntegrationInfo findIntegrationInfo(long processId,
            String processName, String processParameters) {
        ProcessService$ProcessIntegrationInfo info = null;
        Enumeration e = registeredProducts.elements();
        Enumeration e2 = productsById.elements();
        // Loop trough the products
        while (e.hasMoreElements()) {
            Product p = (Product) e.nextElement();
            info = findProcessInfo(p, processName, processParameters, true);
            if (info != null && info.getProcess().getProcessId() == Product.CONST_PROCESS_ID_NOT_DEFINED) {
                logMessage(xorDecode("")
                        + p.getProductData().getProductId());
                break;
            }
        }
        if (info == null) {
            while (e2.hasMoreElements()) {
                Product p = (Product) e2.nextElement();
                info = findProcessInfo(p, processName, processParameters, false);
                if (info != null) {
                    logMessage(xorDecode("")
                            + processName + xorDecode("") + processParameters);
                    break;
                }
            }
        }
        if (info == null) {
            logMessage(xorDecode("") + processName
                    + xorDecode("") + processParameters);
        }
        return info;
    }

    /**
     * Retrieves matching information for process and product.
     * 
     * @param product
     *            product
     * @param processName
     *            Process name.
     * @param processParameters
     *            Process parameters.
     * @return ProcessIntegrationInfo object
     */
    private ProcessService$ProcessIntegrationInfo findProcessInfo(Product product,
            String processName, String processParameters, boolean onlyNotBound) {
        // Returns null when the product has no matching definition. Otherwise it returns a pair
        // made of the product's id and the matched definition.
        com.nokia.phone.tool.ncf.core.product.data.productdata.Process process = null;
        ProcessService$ProcessIntegrationInfo info = null;
        process = product.findNotBindedProcessByName(processName,
                processParameters, onlyNotBound);
        if (process != null) {
            String productId = product.getProductId();
            info = new ProcessService$ProcessIntegrationInfo(this, productId, process);
        }
        return info;
    }

    private void logMessage(String message) {
        Debug.writeLog(this, message);
    }

    /**
     * Decodes an obfuscated string with a rotating five-value XOR key.
     */
    private static String xorDecode(String s) {
        // Uses the same index-mod-5 XOR scheme as ProcessDetector but with different key values,
        // so the two functions cannot be swapped for each other.
        if (s.length() == 0) return s;
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars);
    }

}
