/*
 * Exercises the messaging environment plug-in from the shipped "home" tree and its
 * target-selection routing. One test builds two products, each with an SMS pipeline whose
 * communication handler records what it sends, and registers them. It raises their life cycle
 * state to 2, adds a route from instance "1" to instance "2", and checks that bytes received at
 * "1" are sent out at "2". The other tests drive TargetSelectionRoutingRule and its routers
 * directly, and one checks alias lookup in PhoneNumberRegistry. singleTargetMode and Product.hits
 * are static, so @After resets them.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.base.util.NewClassLoaderInvoker;
import com.nokia.phone.tool.ncf.core.environment.AbsEnvironment;
import com.nokia.phone.tool.ncf.core.environment.EnvironmentLoader;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.trgtsel.TargetSelectionRouter;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.trgtsel.TargetSelectionRoutingRule;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRouter;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ObjectFactory;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.AbsContentHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/**
 * Routes a message that one product's communication handler receives to the product that a
 * route names, through the shipped messaging environment plug-in and the pipelines.
 */
public class MessagingEnvironmentTest {

    /**
     * A communication handler with no device behind it. start and stop do nothing, send records
     * the bytes, and deliver feeds bytes in as if the device had received them.
     */
    static class DeviceHandler extends AbsComHandler {
        /**
         * A blocking queue, so the test can wait up to a timeout for bytes to be sent.
         */
        final BlockingQueue<byte[]> sent = new LinkedBlockingQueue<byte[]>();

        public void start() {
        }

        public void stop() {
        }

        protected void send(ByteBuffer buffer) {
            sent.add(NCFEnvUtils.getAsByteArray(buffer));
        }

        void deliver(byte[] data) throws Exception {
            // data must fit in 100 bytes, or put throws BufferOverflowException.
            receive(ByteBuffer.allocate(100).put(data));
        }
    }

    private static Product product(String instanceId, DeviceHandler device) throws Exception {
        // Builds an enabled SMS 1.0 pipeline in the "PhoneNumber" alias registry. Both handlers
        // are initialised with the pipeline before they are set on it.
        PipelineHandler handler = new PipelineHandler("SMS", "1.0");
        handler.setAliasRegistryId("PhoneNumber");
        handler.setEnabled(true);
        device.init(handler);
        handler.setComHandler(device);
        // An anonymous subclass with nothing overridden serves as the content handler.
        AbsContentHandler content = new AbsContentHandler() {
        };
        content.init(handler);
        handler.setContentHandler(content);
        Product product = new Product();
        // Product data comes from the generated ObjectFactory and is otherwise left empty.
        product.setProductData(new ObjectFactory().createProductData());
        product.setPipelineHandlers(new PipelineHandler[] { handler });
        product.setInstanceId(instanceId);
        return product;
    }

    @Test
    public void routesAReceivedMessageToTheTarget() throws Exception {
        // Points the loader at the shipped tree. The test takes the first loaded environment as
        // the messaging one.
        System.setProperty("ncf.home", new File("home").getAbsolutePath());
        EnvironmentLoader loader = new EnvironmentLoader(new NewClassLoaderInvoker());
        AbsEnvironment env = loader.loadEnvironments()[0];
        // Registries are initialised before env.init is called.
        loader.initRegistries(new AbsEnvironment[] { env });
        env.init();
        DeviceHandler from = new DeviceHandler();
        DeviceHandler to = new DeviceHandler();
        for (Product product : new Product[] { product("1", from), product("2", to) }) {
            env.getIdRegistry().registerProduct(product);
            env.productRegistered(product);
            // Each product is moved to state 1 and then state 2, and the environment is told after
            // each step.
            for (int state = 1; state <= 2; state++) {
                product.setLifeCycleState(state);
                env.productLifeCycleStateChanged(product);
            }
        }
        // Adds a route from instance "1" to instance "2", using the same first value 1 that the
        // other tests pass to addRoutingRules.
        env.routingRuleAdded(null, 1, "1", "2");

        from.deliver("hello".getBytes());

        // poll waits up to five seconds and returns null if nothing was sent, which fails the
        // assertion.
        assertArrayEquals("hello".getBytes(), to.sent.poll(5, TimeUnit.SECONDS));
    }

    /**
     * Builds a package whose handler carries instanceId as the source, with an empty buffer, and
     * returns the target instance ids that the router gives for it.
     */
    private static String[] route(AbsRouter router, String instanceId) throws Exception {
        PipelineHandler handler = new PipelineHandler("SMS", "1.0");
        handler.setInstanceId(instanceId);
        return router.route(new PipelinePackage(handler, ByteBuffer.allocate(0)));
    }

    private static TargetSelectionRouter router(String contentType) {
        TargetSelectionRouter router = new TargetSelectionRouter();
        router.setContentType(contentType);
        return router;
    }

    @After
    public void leaveSingleTargetMode() {
        // Static state, reset so that one test's mode does not leak into the next.
        TargetSelectionRouter.singleTargetMode = false;
        Product.hits = 0;
    }

    @Test
    public void singleTargetModeRoutesToOneTargetOnEveryCall() throws Exception {
        TargetSelectionRoutingRule rule = new TargetSelectionRoutingRule();
        rule.addRouter(router("SMS"));
        // Two targets, "2" and "3", from source "1". In single-target mode, each call must still
        // return exactly one non-null target.
        rule.addRoutingRules(1, "1", "2");
        rule.addRoutingRules(1, "1", "3");
        TargetSelectionRouter.singleTargetMode = true;
        AbsRouter router = rule.getRouter(new PipelineHandler("SMS", "1.0"));

        for (int call = 0; call < 2; call++) {
            String[] targets = route(router, "1");
            assertEquals(1, targets.length);
            assertNotNull(targets[0]);
        }
    }

    @Test
    public void singleTargetModeUpdatesEveryRouterAndRoute() throws Exception {
        TargetSelectionRouter.singleTargetMode = true;
        TargetSelectionRoutingRule rule = new TargetSelectionRoutingRule();
        // Called once on an empty rule. The result is not used.
        rule.getRouter(new PipelineHandler("SMS", "1.0"));
        rule.setRouter(router("SMS"));
        rule.addRouters(new AbsRouter[] { router("MMS"), router("EMS") });
        // One router from setRouter and two from addRouters, for the SMS, MMS and EMS content
        // types.
        assertEquals(3, rule.getRouters().length);

        rule.addRoutingRules(1, "1", "3");
        rule.addRoutingRules(1, "2", "3");
        for (AbsRouter router : rule.getRouters()) {
            // Routes added after the routers exist must reach every router, whatever its content
            // type.
            assertArrayEquals(new String[] { "3" }, route(router, "1"));
        }
        rule.removeProduct("3");
        for (AbsRouter router : rule.getRouters()) {
            // A sum of 0 means neither source has a target left once "3" is removed.
            assertEquals(0, route(router, "1").length + route(router, "2").length);
        }
    }

    @Test
    public void aliasLookupSkipsAHandlerOfAnotherRegistry() throws Exception {
        PhoneNumberRegistry registry = new PhoneNumberRegistry();
        registry.init();
        // The same id as the alias registry id that product gives its SMS handler.
        registry.setRegistryId("PhoneNumber");
        Product product = product("1", new DeviceHandler());
        PipelineHandler other = new PipelineHandler("MMS", "1.0");
        other.setAliasRegistryId("Email");
        // The "Email" handler comes first, so the lookup has to skip it to reach the SMS handler
        // at index 1.
        product.setPipelineHandlers(new PipelineHandler[] { other, product.getPipelineHandlers()[0] });
        registry.registerProduct(product);

        assertNull(registry.getRegisteredProductByAliasId("none"));
        assertSame(product, registry.getRegisteredProductByAliasId(product.getPipelineHandlers()[1].getAliasId()));
    }
}
