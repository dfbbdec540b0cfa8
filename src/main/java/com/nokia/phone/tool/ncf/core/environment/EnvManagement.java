/*
 * Central singleton that loads the environments, builds the product manager, the integration
 * manager and the process service on top of them, and loads optional connectivity libraries by
 * reflection. It receives product life-cycle, routing and environment-creation events and forwards
 * each one to every loaded environment in array order. Registering and starting products run
 * auto-configuration under a shared lock. Stopping a product first notifies the connectivity
 * libraries and then hands the product to a ProductStopper. init must run before the managers, the
 * environment list or shutdown are used, because those fields stay null until then.
 */
package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.base.exception.EnvironmentException;
import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker;
import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationRunner;
import com.nokia.phone.tool.ncf.core.desktop.DesktopManager;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.instance.IProductManagement;
import com.nokia.phone.tool.ncf.core.product.instance.ProductLifeCycleListener;
import com.nokia.phone.tool.ncf.core.product.instance.ProductManagement;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.ProcessService;
import com.nokia.phone.tool.ncf.core.product.integration.IProductIntegrationManagement;
import com.nokia.phone.tool.ncf.core.product.integration.ProductIntegrationManagement;

import java.lang.reflect.Method;
import java.util.Vector;

public class EnvManagement implements ProductLifeCycleListener, 
									  EnvironmentAdminRouteListener, EnvironmentAdminCreationListener{
	
	/**
	 * Filled by init from the EnvironmentLoader; every listener callback below iterates it, so it
	 * must be set before events arrive.
	 */
	private AbsEnvironment[] environments;
	private ProductManagement productManagement;
	private ProductIntegrationManagement productIntegrationManagement;
	private ProcessService processService;
	
	/**
	 * Holds only the libraries whose factory method was found and invoked, so it may be empty; it
	 * is null until init has finished.
	 */
	private IConnectivityLibrary[] connectivityLibraries;
	
	private EnvironmentLoader environmentLoader;
	/**
	 * Created in the constructor so that it exists before init; the same invoker is passed to the
	 * EnvironmentLoader and returned by getEnvironmentClassloader.
	 */
	private NewClassLoaderInvoker classLoaderInvoker;
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, though the object
	 * is not usable until init has run.
	 */
	private static EnvManagement instance = new EnvManagement();
	/**
	 * Serializes auto-configuration, so this class never configures two products at the same time.
	 */
	private Object lock = new Object();
	
	/** When set, the loops that load environments and check conflicts stop after the current item. */
	public static boolean abortLoops;
	
	private EnvManagement() {
		classLoaderInvoker = new NewClassLoaderInvoker();
	}
	
	public static EnvManagement getInstance() {
		return instance;
	}
	
	/**
	 * Order matters: registries are derived from the loaded environments, and environments are
	 * initialized before ProductManagement receives those registries. This object is added as a
	 * life-cycle listener so that registrations reach the environments. ProcessService needs both
	 * managers, so it is built after them.
	 */
	public void init(DesktopManager desktopManager) {
		environmentLoader = new EnvironmentLoader(classLoaderInvoker);
		environments = environmentLoader.loadEnvironments();
		AbsIdRegistry[] registries = environmentLoader.initRegistries(environments);
		for(int i=0; i<environments.length; i++) {
			environments[i].init();
		}
		productManagement = new ProductManagement(registries, desktopManager);
		productManagement.addProductLifeCycleListener(this);
		productIntegrationManagement = new ProductIntegrationManagement();
		processService = new ProcessService(productManagement, productIntegrationManagement);
		connectivityLibraries = loadConnectivityLibraries();
	}
	
	/**
	 * For each candidate class, scans the public methods for the first one with the factory name
	 * and invokes it with a null receiver, which works only for a static method, then casts the
	 * result to IConnectivityLibrary. Any Throwable, including NoClassDefFoundError when the class
	 * is absent, is printed and that class is skipped. If the first class loads and the second
	 * fails, the returned array has length 1.
	 */
	private IConnectivityLibrary[] loadConnectivityLibraries() {
		Vector libraries_ = new Vector();
		String libraryClassNames[] = {decryptString(""),	decryptString("")};
		for (int i=0; i<libraryClassNames.length; i++) {
			try {
				Class clazz = Class.forName(libraryClassNames[i]);
				Method methods[] = clazz.getMethods();
				for (int k=0; k<methods.length; k++) {
					Method method = methods[k];
					if (method.getName().equals(decryptString(""))) {
						IConnectivityLibrary library_ = (IConnectivityLibrary)method.invoke(null, null);
						libraries_.add(library_);
						break; //factory method found, stop looking for it in this class
					}
				}
			} catch (NoClassDefFoundError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		IConnectivityLibrary libraries[] = new IConnectivityLibrary[libraries_.size()];
		libraries_.toArray(libraries);
		return libraries;
	}
	
	public AbsEnvironment[] getEnvironmentList() {
		return environments;
	}
	
	/**
	 * Registers a non-simulated product under the serial and starts its integration. A null
	 * registration result and a ServiceCreationException both end in an EnvironmentException; in
	 * the second case the cause's message is appended.
	 */
	public Product registerProducts(String serial) throws EnvironmentException {
		try {
			Product product = productManagement.registerProduct(serial, false);
			if(product != null) {
				productManagement.startProductIntegration(product);
				return product;
			}
		} catch (ServiceCreationException e) {
			//throw an Environment Exception to inform the caller 
			throw new EnvironmentException(decryptString("")+e.getMessage());
		}
		// Reached only when registration returned null.
		throw new EnvironmentException(decryptString(""));
	}
	
	public ProcessService getProcessService() {
		return processService;
	}
	
	public IProductManagement getProductManagement() {
		return productManagement;
	}
	
	public IProductIntegrationManagement getProductIntegrationManagement() {
		return productIntegrationManagement;
	}
	
	/**
	 * Needs init to have run, since connectivityLibraries is read without a null check; the
	 * libraries shut down before the product management does.
	 */
	public void shutdown() {
		for (int i=0; i<connectivityLibraries.length; i++) {
			connectivityLibraries[i].shutdown();
		}
		productManagement.shutdown();
	}

	public void productLifeCycleStateChanged(Product product) {
		for(int i=0; i<environments.length; i++) {
			environments[i].productLifeCycleStateChanged(product);
		}
	}
	
	/**
	 * Only the product is forwarded to the environments; the serial argument is not passed on.
	 */
	public void productRegistered(String serial, Product product) {
		for(int i=0; i<environments.length; i++) {
			environments[i].productRegistered(product);
		}
	}
	
	public void productUnregistered(String serial) {
		for(int i=0; i<environments.length; i++) {
			environments[i].productUnregistered(serial);
		}
	}
	
	public void routingRuleAdded(Object source, int connectionType, String from, String to)
	{
		AbsEnvironment environments[] = getEnvironmentList();
		for(int i=0; i<environments.length; i++)
			environments[i].routingRuleAdded(source, connectionType, from, to);
	}

	public void routingRuleRemoved(Object source, int connectionType, String from, String to)
	{
		AbsEnvironment environments[] = getEnvironmentList();
		for(int i=0; i<environments.length; i++)
			environments[i].routingRuleRemoved(source, connectionType, from, to);
	}
	
	/**
	 * Every environment is notified first, and the product management last.
	 */
	public void newEnvironmentCreated(Object admin) {
		AbsEnvironment environments[] = getEnvironmentList();
		for(int i=0; i<environments.length; i++) {
			environments[i].newEnvironmentCreated(admin);
		}
		productManagement.newEnvironmentCreated(admin);
	}
	
	/**
	 * Both overloads register through ProductManagement and then auto-configure the returned
	 * product; a null product is returned unchanged and not configured.
	 */
	public Product registerProduct(String deviceName, boolean isSimulated) throws ServiceCreationException {
		Product product = productManagement.registerProduct(deviceName, isSimulated);
		applyAutoConfiguration(product);
		return product;
	}
	
	public Product registerProduct(String serial, String deviceName, boolean isSimulated) throws ServiceCreationException {
		Product product = productManagement.registerProduct(serial, deviceName, isSimulated);
		applyAutoConfiguration(product);
		return product;
	}
	
	/**
	 * Does nothing unless the product is STOPPED; auto-configuration is reapplied before the
	 * start.
	 */
	public void startProduct(Product product) {
		if(product.getLifeCycleState() == Product.CONST_LIFE_CYCLE_STATE_STOPPED) {
			applyAutoConfiguration(product);
			productManagement.startProduct(product);
		}
	}
	
	/**
	 * Same guards and lock as applyAutoConfiguration, but calls configureAndCheck instead of
	 * configure.
	 */
	private void applyAndCheckAutoConfiguration(Product product) {
		if (product != null){
			if (product.getProductData() != null){
				if (product.getProductData().getAutoConfiguration() != null){
					synchronized(lock) {
						AutoConfigurationRunner configRunner = new AutoConfigurationRunner();
						configRunner.configureAndCheck(product);	
					}
				}
			}
		}	
	}
	
	/**
	 * Returns without action when the product, its product data or its auto-configuration is null;
	 * otherwise a new AutoConfigurationRunner configures the product while holding lock.
	 */
	private void applyAutoConfiguration(Product product) {
		if (product != null){
			if (product.getProductData() != null){
				if (product.getProductData().getAutoConfiguration() != null){
					synchronized(lock) {
						AutoConfigurationRunner configRunner = new AutoConfigurationRunner();
						configRunner.configure(product);	
					}
				}
			}
		}		
	}
	
	/**
	 * Libraries receive productGoingDown before the product is handed to ProductStopper. The null
	 * check lets this method run even before init has loaded the libraries.
	 */
	public void stopProduct(final Product product, boolean hard) {
		if (connectivityLibraries != null) {
			for (int i=0; i<connectivityLibraries.length; i++) {
				connectivityLibraries[i].productGoingDown(product);
			}
		}
		ProductStopper stopper = new ProductStopper(this, product, hard);
		stopper.start();
	}

	/**
	 * Returns the one shared invoker for any environmentId.
	 */
	public NewClassLoaderInvoker getEnvironmentClassloader(String environmentId) {
		return classLoaderInvoker;
	}
	
	/**
	 * Writes a message in the log
	 * 
	 * @param logMessage
	 */
	private void logMessage(String logMessage)
	{
		Debug.writeLog(this, logMessage);
	}
	
	/**
	 * Decodes a string whose characters were XOR-ed with a five-character key.
	 */
    private static String decryptString(String text){
        // The early return is required because the do-while body runs once before j is tested and
        // would index an empty array.
        if (text.length() == 0) return text;

    	char[] text2 = text.toCharArray();
        int j = 0;
        int length = text2.length;

        do
        {
            char key;
            // The key cycles every five characters: index 7 gives 7 % 5 = 2, so it uses the same
            // key as index 2.
            switch (j % 5)
            {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 101;
                    break;
            }
            // XOR is its own inverse, so the same routine both encodes and decodes.
            text2[j] = (char)(text2[j] ^ key);
            j++;
        } while(j < length);
        return new String(text2);
    }
}
