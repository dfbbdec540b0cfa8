/*
 * Tracks each registered product instance by its instance id and drives it through its life-cycle
 * states. Registration passes the product to every id registry, which own the alias ids, then
 * stores it and tells the life-cycle listeners. Starting takes two steps: startProduct launches
 * the product, and startProductIntegration later moves it through STARTING to STARTED and adds it
 * to the tray. Stopping sets STOPPING and asks the processes to end. productProcessStopped, called
 * for each ended process, finishes the product once none remain: it sets STOPPED, removes the
 * product from the tray and, when the stop was requested or forced, unregisters it.
 */
package com.nokia.phone.tool.ncf.core.product.instance;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.exception.ServiceNotFoundException;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.desktop.DesktopManager;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AliasIdChangeListener;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Process;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils.NativeProcessStopper;
import com.nokia.phone.tool.ncf.core.product.utils.ProductManagementHelper;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps the registered product instances and their life cycle: registers them with the id
 * registries, starts and stops them, and tells the listeners and the system tray.
 */
public class ProductManagement implements IProductManagement, IProductProcessManagement
{
    /**
     * Order matters: registries[0] creates new instance ids, and alias lookups take the first
     * registry that answers.
     */
    private AbsIdRegistry[] registries;
    private DesktopManager desktopManager;
    private ProductManagementHelper helper;

    // Key=InstanceId, Value=Product
    private Hashtable products;
    /**
     * Listeners are told in the order they were added; the Vector makes adding thread-safe.
     */
    private Vector lifeCycleListeners;
    private Vector aliasIdChangeListeners;

    public ProductManagement(AbsIdRegistry[] registries, DesktopManager desktopManager)
    {
        this.registries = registries;
        this.desktopManager = desktopManager;
        helper = new ProductManagementHelper();
        products = new Hashtable();
        lifeCycleListeners = new Vector();
        aliasIdChangeListeners = new Vector();
    }

    public void addProductLifeCycleListener(ProductLifeCycleListener listener)
    {
        lifeCycleListeners.add(listener);
    }

    public void addAliasIdChangeListener(AliasIdChangeListener aliasIdChangeListener)
    {
        aliasIdChangeListeners.add(aliasIdChangeListener);
    }

    /**
     * Loads the product from the integration folder and registers a new instance of it.
     */
    public Product registerProduct(String productId, boolean force) throws ServiceCreationException
    {
        return registerProduct(null, productId, force);
    }

    /**
     * Loads the product from the integration folder and registers an instance of it under the
     * given instance id (a new one when it is null): with every id registry, which gives its
     * handlers their alias ids, and then with the listeners.
     */
    public Product registerProduct(String requestedInstanceId, String productId, boolean force)
        throws ServiceCreationException
    {
        // A null result means the integration could not be loaded, and nothing is registered.
        Product product = helper.createProductIntegration(productId);
        if (product == null)
        {
            throw new ServiceCreationException("Product " + productId + " could not be loaded.");
        }
        String instanceId = requestedInstanceId;
        if (instanceId == null)
        {
            // With no registries, the id comes from the shared counter, e.g. "7" when the counter
            // stands at 6.
            instanceId = registries.length > 0 ? registries[0].createInstanceId()
                                               : NCFCoreResources.getNewUniqueId() + "";
        }
        // Set before the registries see the product, since they register it under this id.
        product.setInstanceId(instanceId);
        for (int i = 0; i < registries.length; i++)
        {
            registries[i].registerProduct(product);
        }
        // Hashtable.put replaces any product already registered under the same requested id.
        products.put(instanceId, product);

        // Notification runs over a copy, so a listener can add or remove listeners during the
        // call; listeners added now miss this event.
        Object[] listeners = lifeCycleListeners.toArray();
        for (int i = 0; i < listeners.length; i++)
        {
            ((ProductLifeCycleListener) listeners[i]).productRegistered(instanceId, product);
        }
        return product;
    }

    /**
     * Launches the product; its integration starts when its processes are detected.
     */
    public void startProduct(Product product)
    {
        product.startProduct();
    }

    /**
     * Takes the product through starting to started and shows it in the tray. Does nothing
     * for a product that is starting or started.
     */
    public void startProductIntegration(Product product) throws ServiceCreationException
    {
        // The check and the set happen under the product's lock, so two concurrent calls cannot
        // both start it; listeners are told outside the lock.
        synchronized (product)
        {
            int state = product.getLifeCycleState();
            if (state == Product.CONST_LIFE_CYCLE_STATE_STARTING || state == Product.CONST_LIFE_CYCLE_STATE_STARTED)
            {
                return;
            }
            product.setLifeCycleState(Product.CONST_LIFE_CYCLE_STATE_STARTING);
        }
        // The state was set directly above, so only the event is fired here; listeners then see
        // STARTING followed by STARTED.
        fireLifeCycleStateChanged(product);
        setLifeCycleState(product, Product.CONST_LIFE_CYCLE_STATE_STARTED);
        // Only started products appear in the tray, labelled with the first alias id among their
        // handlers.
        desktopManager.setProductInfo(product.getInstanceId(), product.getProductData().getProductName(),
                                      getAliasId(product));
    }

    /**
     * Stops (or, when forced, kills) the processes of the product. It is finished when the
     * last of them has stopped, or at once when it has none.
     */
    public void stopProduct(Product product, boolean force)
    {
        // Set first so that productProcessStopped later sees STOPPING and unregisters the product.
        setLifeCycleState(product, Product.CONST_LIFE_CYCLE_STATE_STOPPING);
        Process[] processes = getBindedProcesses(product);
        if (processes.length == 0)
        {
            // With no process to wait for, the product is stopped and unregistered at once.
            finish(product, true);
            return;
        }
        // Finishing is left to productProcessStopped, which does nothing until no bound process
        // remains.
        for (int i = 0; i < processes.length; i++)
        {
            if (force)
            {
                NativeProcessStopper.getInstance().killProcess(processes[i].getProcessId());
            }
            else
            {
                NativeProcessStopper.getInstance().stopProcess(processes[i].getProcessId());
            }
        }
    }

    /**
     * Called when a process of the product has stopped. When it was the last one the product
     * is stopped; it stays registered unless it was being stopped or the stop is forced.
     */
    public void productProcessStopped(Product product, boolean force)
    {
        // Other bound processes are still running.
        if (getBindedProcesses(product).length > 0)
        {
            return;
        }
        // When the state is not STOPPING, a process ended on its own; STOPPING is still fired, so
        // listeners always see STOPPING before STOPPED.
        boolean stopping = product.getLifeCycleState() == Product.CONST_LIFE_CYCLE_STATE_STOPPING;
        if (!stopping)
        {
            setLifeCycleState(product, Product.CONST_LIFE_CYCLE_STATE_STOPPING);
        }
        // Example: a started product whose only process exits, with force false, goes to STOPPING
        // and then STOPPED, leaves the tray and stays registered for a restart. After stopProduct,
        // the same path unregisters it.
        finish(product, stopping || force);
    }

    /**
     * Kills all the registered products.
     */
    public void killEmAll()
    {
        // Works on a snapshot, because stopping may unregister products from the table during the
        // loop.
        Product[] all = getProducts();
        for (int i = 0; i < all.length; i++)
        {
            // Forced; products with no bound process are stopped and unregistered right away.
            stopProduct(all[i], true);
        }
    }

    /**
     * Stops the products that are to be shut down with the environment, each after its
     * shutdown delay, unregisters the others and removes the tray icon.
     */
    public void shutdown()
    {
        Product[] all = getProducts();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].getProductData().isShutdownOnEnvironment())
            {
                try
                {
                    // The delays run one after another, so three products of 1000 ms each wait
                    // about three seconds in all before the last stop request. An interrupt cuts
                    // the wait short, the stop still happens, and the interrupt flag stays
                    // cleared.
                    Thread.sleep(all[i].getShutdownDelay());
                }
                catch (InterruptedException e)
                {
                }
                stopProduct(all[i], false);
            }
            else
            {
                // Removed from the registries and the table without a stop and without a state
                // change.
                unregister(all[i]);
            }
        }
        desktopManager.disable();
    }

    /**
     * The environments have dropped the products assigned to them.
     */
    public void newEnvironmentCreated(Object admin)
    {
        Product[] all = getProducts();
        for (int i = 0; i < all.length; i++)
        {
            all[i].assignToEnvironment(false);
        }
    }

    /**
     * @return the registered products that have running processes.
     */
    public Product[] getRunningProducts()
    {
        Vector running = new Vector();
        Product[] all = getProducts();
        for (int i = 0; i < all.length; i++)
        {
            // Running means having bound processes, whatever the life-cycle state is.
            if (getBindedProcesses(all[i]).length > 0)
            {
                running.add(all[i]);
            }
        }
        return (Product[]) running.toArray(new Product[running.size()]);
    }

    public Product[] getProductInstancesByProductId(String productId)
    {
        Vector found = new Vector();
        Product[] all = getProducts();
        for (int i = 0; i < all.length; i++)
        {
            // productId must not be null, since it is the receiver of equals.
            if (productId.equals(all[i].getProductId()))
            {
                found.add(all[i]);
            }
        }
        return (Product[]) found.toArray(new Product[found.size()]);
    }

    public Product[] getRegisteredProductsByProductId(String productId)
    {
        return getProductInstancesByProductId(productId);
    }

    public Product getRegisteredProductByInstanceId(String instanceId)
    {
        // Returns null for an unknown id.
        return (Product) products.get(instanceId);
    }

    public Product getRegisteredProductByAliasId(String aliasId) throws ServiceNotFoundException
    {
        for (int i = 0; i < registries.length; i++)
        {
            // The first registry that knows the alias wins; when every registry returns null, the
            // exception is thrown.
            Product product = registries[i].getRegisteredProductByAliasId(aliasId);
            if (product != null)
            {
                return product;
            }
        }
        throw new ServiceNotFoundException("No product has the alias id " + aliasId + ".");
    }

    /**
     * Gives the product's handlers a new alias id through the registries and tells the
     * listeners of each handler that got it.
     */
    public void changeAliasId(String productId, String instanceId, String oldAlias, String newAlias)
    {
        for (int i = 0; i < registries.length; i++)
        {
            // Each registry is passed its own id along with the old and the new alias.
            registries[i].changeAliasId(instanceId, oldAlias, registries[i].getRegistryId(), newAlias);
        }
        Product product = getRegisteredProductByInstanceId(instanceId);
        PipelineHandler[] handlers = product == null ? null : product.getPipelineHandlers();
        for (int i = 0; handlers != null && i < handlers.length; i++)
        {
            // Only handlers that now carry the new alias produce an event, one per handler, with
            // that handler's content type.
            if (newAlias.equals(handlers[i].getAliasId()))
            {
                Object[] listeners = aliasIdChangeListeners.toArray();
                for (int j = 0; j < listeners.length; j++)
                {
                    ((AliasIdChangeListener) listeners[j]).aliasIdChanged(instanceId, handlers[i].getContentType(),
                                                                          oldAlias, newAlias);
                }
            }
        }
        // The tray label shows the alias, so it is refreshed, but only for started products, the
        // only ones in the tray.
        if (product != null && product.getLifeCycleState() == Product.CONST_LIFE_CYCLE_STATE_STARTED)
        {
            desktopManager.setProductInfo(instanceId, product.getProductData().getProductName(), getAliasId(product));
        }
    }

    /**
     * Sets the product stopped and removes it from the tray; when unregistering, it also
     * leaves the registries and the listeners are told.
     */
    private void finish(Product product, boolean unregistering)
    {
        // STOPPED is fired while the product is still registered, before any unregistered event.
        setLifeCycleState(product, Product.CONST_LIFE_CYCLE_STATE_STOPPED);
        desktopManager.removeProductInfo(product.getInstanceId());
        if (unregistering)
        {
            unregister(product);
        }
    }

    private void unregister(Product product)
    {
        String instanceId = product.getInstanceId();
        // Registries come first, then the table, then the listeners, who get only the instance id.
        for (int i = 0; i < registries.length; i++)
        {
            registries[i].unregisterProduct(instanceId);
        }
        products.remove(instanceId);
        Object[] listeners = lifeCycleListeners.toArray();
        for (int i = 0; i < listeners.length; i++)
        {
            ((ProductLifeCycleListener) listeners[i]).productUnregistered(instanceId);
        }
    }

    private void setLifeCycleState(Product product, int state)
    {
        // Every state change in this class goes through here, except the STARTING set in
        // startProductIntegration, so listeners see each one.
        product.setLifeCycleState(state);
        fireLifeCycleStateChanged(product);
    }

    private void fireLifeCycleStateChanged(Product product)
    {
        Object[] listeners = lifeCycleListeners.toArray();
        for (int i = 0; i < listeners.length; i++)
        {
            ((ProductLifeCycleListener) listeners[i]).productLifeCycleStateChanged(product);
        }
    }

    private Product[] getProducts()
    {
        // The order of a Hashtable's values is unspecified.
        return (Product[]) products.values().toArray(new Product[0]);
    }

    /**
     * @return the bound processes of the product; none when its data lists no processes.
     */
    private static Process[] getBindedProcesses(Product product)
    {
        // When the product data has no process list, the product's bound processes are never asked
        // for, and it counts as having none.
        return product.getProductData().getProcessList() == null ? new Process[0] : product.getBindedProcesses();
    }

    /**
     * @return the first alias id of the product's handlers, or "" when none has one.
     */
    private static String getAliasId(Product product)
    {
        // handlers may be null, in which case the result is "".
        PipelineHandler[] handlers = product.getPipelineHandlers();
        for (int i = 0; handlers != null && i < handlers.length; i++)
        {
            if (handlers[i].getAliasId() != null)
            {
                return handlers[i].getAliasId();
            }
        }
        return "";
    }
}
