/*
 * Runs ProductManagement against a temporary ncf.home with integration files that the test writes,
 * recording every life cycle callback as a string in order. The tests cover registration, starting
 * and stopping a product that has no processes, and starting a java product. That product launches
 * the nested Started class in a new JVM, which writes its process id into a file so the test can
 * wait for it and kill it. setUp gives each test a new home, registry and ProductManagement.
 */
package com.nokia.phone.tool.ncf.core.product.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.desktop.DesktopManager;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.PhoneNumberRegistry;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils.NativeProcessStopper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Products are read from an integration folder of their own, with one product "demo".
 */
public class ProductManagementTest {

    /**
     * The callback log. Tests compare it as a whole list, so both order and repeats matter.
     */
    private final List<String> heard = new ArrayList<String>();
    private ProductManagement management;

    private File home;

    /** Writes the integration file of a product "id" named "Demo", with the given StartupList. */
    private void integrate(String id, String startupList) throws Exception {
        // The file name comes from NCFEnvUtils for the "integrations" folder and id. mkdirs
        // creates any folders in that name.
        File file = new File(NCFEnvUtils.getProductIntegrationXMLName(home + "/integrations", id));
        file.getParentFile().mkdirs();
        // startupList goes between Category and MultiInstanceSupport. An empty string gives a
        // product without a StartupList.
        Files.writeString(file.toPath(), "<ProductData><Category>c</Category>" + startupList
            + "<MultiInstanceSupport>false</MultiInstanceSupport>"
            + "<ProductIcon>i</ProductIcon><ProductName>Demo</ProductName><ProductType>t</ProductType>"
            + "<ProductId>" + id + "</ProductId><ProductDescription>d</ProductDescription><ProductVersion>1</ProductVersion>"
            + "<ActiveInEnvironment>false</ActiveInEnvironment><StartupOnEnvironment>false</StartupOnEnvironment>"
            + "<ShutdownOnEnvironment>false</ShutdownOnEnvironment><ProcessList/><ProductIntegrationList/></ProductData>");
    }

    @Before
    public void setUp() throws Exception {
        home = Files.createTempDirectory("ncf").toFile();
        // Set before ProductManagement is built, so every file the test writes lands under this
        // home.
        System.setProperty("ncf.home", home.getPath());
        integrate("demo", "");
        // A single initialised PhoneNumberRegistry is the only id registry.
        PhoneNumberRegistry registry = new PhoneNumberRegistry();
        registry.init();
        management = new ProductManagement(new AbsIdRegistry[] { registry }, new DesktopManager());
        management.addProductLifeCycleListener(new ProductLifeCycleListener() {
            public void productRegistered(String instanceId, Product product) {
                heard.add("registered " + instanceId);
            }
            public void productUnregistered(String instanceId) {
                heard.add("unregistered " + instanceId);
            }
            public void productLifeCycleStateChanged(Product product) {
                heard.add("state " + product.getLifeCycleState());
            }
        });
    }

    @Test
    public void registersAProductFromTheIntegrationFolder() throws Exception {
        Product product = management.registerProduct("demo", false);

        assertNotNull(product.getInstanceId());
        assertSame(product, management.getRegisteredProductByInstanceId(product.getInstanceId()));
        assertSame(product, management.getRegisteredProductsByProductId("demo")[0]);
        // Exactly one callback so far: registration.
        assertEquals(List.of("registered " + product.getInstanceId()), heard);
        try {
            // No integration file exists for "unknown", so this must throw
            // ServiceCreationException. Reaching the AssertionError means it did not throw.
            management.registerProduct("unknown", false);
            throw new AssertionError("an unknown product was registered");
        } catch (ServiceCreationException expected) {
        }
    }

    @Test
    public void startsOnceAndStopsAProductWithoutProcessesAtOnce() throws Exception {
        Product product = management.registerProduct("demo", false);
        management.startProductIntegration(product);
        // The expected log holds each state once, so this second start must add no events.
        management.startProductIntegration(product);
        management.stopProduct(product, false);

        String id = product.getInstanceId();
        // For a product with no processes, stop runs straight through states 3 and 4 to
        // unregistration.
        assertEquals(List.of("registered " + id, "state 1", "state 2", "state 3", "state 4", "unregistered " + id), heard);
        assertNull(management.getRegisteredProductByInstanceId(id));
    }

    /** The started product: writes its process id into the file named by its argument and waits. */
    public static class Started {
        public static void main(String[] args) throws Exception {
            // Runs in the child JVM. It writes its own pid, then sleeps a minute so that it is
            // still alive when the test kills it.
            Files.writeString(Path.of(args[0]), "" + ProcessHandle.current().pid());
            Thread.sleep(60000);
        }
    }

    /** Starts a java product with the given home and class path and stops the process it started. */
    private void startJava(File productHome, File classpath) throws Exception {
        // Stays empty until the child writes its pid. It is named in StartupParameters, and
        // Started reads it as args[0].
        File written = new File(home, "started");
        integrate("java", "<StartupList><ProductHome>" + productHome + "</ProductHome><StartupType></StartupType>"
            + "<ExecutableType><ExecutableFile>integrations</ExecutableFile><StartupParameters></StartupParameters></ExecutableType>"
            + "<JavaExecutableType><JavaClasspath>" + classpath
            + "</JavaClasspath><JavaMainClass>" + Started.class.getName() + "</JavaMainClass><JavaVMParam>-cp</JavaVMParam>"
            + "<JavaVMPath>" + System.getProperty("java.home") + "/bin/java</JavaVMPath>"
            + "<StartupParameters>" + written + "</StartupParameters></JavaExecutableType></StartupList>");
        // The product's StartupList runs Started with the java binary under the test JVM's
        // java.home.
        Product product = management.registerProduct("java", false);

        management.startProduct(product);

        // Waits at most 200 × 100 ms, that is 20 seconds, for the child to write.
        for (int i = 0; i < 200 && written.length() == 0; i++) {
            Thread.sleep(100);
        }
        // If the child never wrote, the read or the parse throws and the test fails here.
        long pid = Long.parseLong(Files.readString(written.toPath()));
        // Kills the child so it does not outlive the test.
        NativeProcessStopper.getInstance().killProcess(pid);
    }

    @Test
    public void startsAJavaProductInItsHome() throws Exception {
        // The class path is the folder or jar holding the test classes, taken from Started's code
        // source.
        startJava(home, new File(Started.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    }

    @Test
    public void startsAJavaProductFromAFolderWithASpace() throws Exception {
        File folder = new File(home, "program files");
        folder.mkdir();
        // A link named "classes" inside "program files", so both the product home and the class
        // path contain a space.
        Path classes = Files.createSymbolicLink(new File(folder, "classes").toPath(),
            Path.of(Started.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        startJava(folder, classes.toFile());
    }
}
