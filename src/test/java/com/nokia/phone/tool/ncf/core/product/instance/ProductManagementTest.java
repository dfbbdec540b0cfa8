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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Products are read from an integration folder of their own, with one product "demo".
 */
public class ProductManagementTest {

    private final List<String> heard = new ArrayList<String>();
    private ProductManagement management;

    @Before
    public void setUp() throws Exception {
        File home = Files.createTempDirectory("ncf").toFile();
        System.setProperty("ncf.home", home.getPath());
        File file = new File(NCFEnvUtils.getProductIntegrationXMLName(home + "/integrations", "demo"));
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "<ProductData><Category>c</Category><MultiInstanceSupport>false</MultiInstanceSupport>"
            + "<ProductIcon>i</ProductIcon><ProductName>Demo</ProductName><ProductType>t</ProductType>"
            + "<ProductId>demo</ProductId><ProductDescription>d</ProductDescription><ProductVersion>1</ProductVersion>"
            + "<ActiveInEnvironment>false</ActiveInEnvironment><StartupOnEnvironment>false</StartupOnEnvironment>"
            + "<ShutdownOnEnvironment>false</ShutdownOnEnvironment><ProcessList/><ProductIntegrationList/></ProductData>");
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
        assertEquals(List.of("registered " + product.getInstanceId()), heard);
        try {
            management.registerProduct("unknown", false);
            throw new AssertionError("an unknown product was registered");
        } catch (ServiceCreationException expected) {
        }
    }

    @Test
    public void startsOnceAndStopsAProductWithoutProcessesAtOnce() throws Exception {
        Product product = management.registerProduct("demo", false);
        management.startProductIntegration(product);
        management.startProductIntegration(product);
        management.stopProduct(product, false);

        String id = product.getInstanceId();
        assertEquals(List.of("registered " + id, "state 1", "state 2", "state 3", "state 4", "unregistered " + id), heard);
        assertNull(management.getRegisteredProductByInstanceId(id));
    }
}
