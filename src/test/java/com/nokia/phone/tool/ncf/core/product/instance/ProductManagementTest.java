package com.nokia.phone.tool.ncf.core.product.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.nokia.phone.tool.ncf.base.exception.ServiceCreationException;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.PhoneNumberRegistry;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProductManagementTest {

    @Test
    public void registersAProductFromTheIntegrationFolder() throws Exception {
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
        ProductManagement management = new ProductManagement(new AbsIdRegistry[] { registry }, null);
        final List<String> heard = new ArrayList<String>();
        management.addProductLifeCycleListener(new ProductLifeCycleListener() {
            public void productRegistered(String instanceId, Product product) {
                heard.add(instanceId);
            }
            public void productUnregistered(String instanceId) {
            }
            public void productLifeCycleStateChanged(Product product) {
            }
        });

        Product product = management.registerProduct("demo", false);

        assertNotNull(product.getInstanceId());
        assertSame(product, management.getRegisteredProductByInstanceId(product.getInstanceId()));
        assertSame(product, management.getRegisteredProductsByProductId("demo")[0]);
        assertEquals(List.of(product.getInstanceId()), heard);
        try {
            management.registerProduct("unknown", false);
            throw new AssertionError("an unknown product was registered");
        } catch (ServiceCreationException expected) {
        }
    }
}
