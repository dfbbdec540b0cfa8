/*
 * Checks the generated JAXB classes for environment plugins, product data and the COM, VCOM and
 * file communication settings. Each test hands roundTrip some sample XML, a getter list and the
 * values expected from it, so those values must survive reading, marshalling and reading again.
 * Elements missing from the XML are expected back as null. A last test expects an undeclared child
 * element to be refused.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData$ContentTypeType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerData;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshalException;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Each generated root element is read through JAXBContext.newInstance(package), written back with
 * the Marshaller and read again, with the same values each time.
 */
public class GeneratedDataTest {

    /**
     * values turns an object into a list that is compared element by element with expected, so
     * getters and expected values must come in the same order. A getter that returns a list, such
     * as the classpath entries, is matched by a list among the expected values.
     */
    private static <T> void roundTrip(Class<T> root, String xml, Function<T, List<?>> values, Object... expected)
        throws Exception
    {
        // JAXBContext.newInstance with a package name needs an ObjectFactory or a jaxb.index in
        // that package. The context then covers the classes that package declares.
        JAXBContext context = JAXBContext.newInstance(root.getPackage().getName());
        // cast throws ClassCastException if the unmarshaller returns anything but the root type,
        // for example a wrapping element, and that fails the test here.
        T read = root.cast(context.createUnmarshaller().unmarshal(new InputSource(new StringReader(xml))));
        assertEquals(Arrays.asList(expected), values.apply(read));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reading the marshalled bytes back checks that the written XML holds enough to rebuild
        // the same values, not merely that marshalling did not throw.
        context.createMarshaller().marshal(read, out);
        T again = root.cast(context.createUnmarshaller().unmarshal(new ByteArrayInputStream(out.toByteArray())));
        assertEquals(Arrays.asList(expected), values.apply(again));
    }

    @Test
    public void envPlugin() throws Exception {
        // For a getter that returns a list, as getClasspathEntry does, the two entries are matched
        // by Arrays.asList("a.jar", "b.jar").
        roundTrip(EnvPlugin.class, """
            <EnvPlugin>
              <EnvClasspath><ClasspathEntry>a.jar</ClasspathEntry><ClasspathEntry>b.jar</ClasspathEntry></EnvClasspath>
              <Core>
                <EnvId>env</EnvId><MainClass>Main</MainClass>
                <Registry><Name>reg</Name><ClassName>Reg</ClassName></Registry>
              </Core>
            </EnvPlugin>""",
            p -> Arrays.asList(p.getEnvClasspath().getClasspathEntry(), p.getCore().getEnvId(), p.getCore().getMainClass(),
                p.getCore().getRegistry().getName(), p.getCore().getRegistry().getClassName()),
            Arrays.asList("a.jar", "b.jar"), "env", "Main", "reg", "Reg");
    }

    @Test
    public void envPluginContextMakesTheNestedTypes() throws Exception {
        // The cast ties this test to DefaultJAXBContextImpl of this package. Any other context
        // class fails with ClassCastException.
        DefaultJAXBContextImpl context = (DefaultJAXBContextImpl) JAXBContext.newInstance(EnvPlugin.class.getPackage().getName());
        for (Class<?> type : List.of(CoreData$ContentTypesType.class, CoreData$RoutingRulesType.class,
            RoutingRuleData$ContentTypeType.class))
        {
            // The context must build an object of each requested nested type, not only of the root
            // elements.
            assertTrue(type.isInstance(context.newInstance(type)));
        }
    }

    @Test
    public void productData() throws Exception {
        // Only some elements are checked. The empty StartupParameters is expected as an empty
        // string, StartupOnEnvironment written as 1 as true, the missing Message as null, and
        // ProductVersion "1" stays a string. The first ExecutableType entry must be an Executable,
        // or the cast fails.
        roundTrip(ProductData.class, """
            <ProductData><Category>c</Category>
              <StartupList><ProductHome>home</ProductHome><StartupType>t</StartupType>
                <ExecutableType><ExecutableFile>run.exe</ExecutableFile><StartupParameters/></ExecutableType>
              </StartupList>
              <MultiInstanceSupport>true</MultiInstanceSupport><ProductIcon>i</ProductIcon><ProductName>n</ProductName>
              <ProductType>t</ProductType><ProductId>id</ProductId><ProductDescription>d</ProductDescription>
              <ProductVersion>1</ProductVersion><ActiveInEnvironment>false</ActiveInEnvironment>
              <StartupOnEnvironment>1</StartupOnEnvironment><ShutdownOnEnvironment>false</ShutdownOnEnvironment>
            </ProductData>""",
            p -> Arrays.asList(p.getCategory(), p.getStartupList().getProductHome(),
                ((Executable) p.getStartupList().getExecutableType().get(0)).getExecutableFile(),
                ((Executable) p.getStartupList().getExecutableType().get(0)).getStartupParameters(),
                p.isMultiInstanceSupport(), p.getProductName(), p.getProductId(), p.getProductVersion(),
                p.isActiveInEnvironment(), p.isStartupOnEnvironment(), p.getMessage()),
            "c", "home", "run.exe", "", true, "n", "id", "1", false, true, null);
    }

    @Test
    public void comHandlerData() throws Exception {
        // The missing ApplicationName reads as null, and BaudRate stays the string "9600", not a
        // number.
        roundTrip(COMHandlerData.class, "<COMHandlerData><PortId>COM1</PortId><BaudRate>9600</BaudRate></COMHandlerData>",
            d -> Arrays.asList(d.getPortId(), d.getApplicationName(), d.getBaudRate()), "COM1", null, "9600");
    }

    @Test
    public void comServerData() throws Exception {
        roundTrip(COMServerData.class, "<COMServerData><PortId>p</PortId><ApplicationName>a</ApplicationName>"
            + "<OpenPortTimeOut>t</OpenPortTimeOut><BaudRate>b</BaudRate><Databits>d</Databits><Stopbits>s</Stopbits>"
            + "<ParityValue>v</ParityValue></COMServerData>",
            d -> Arrays.asList(d.getPortId(), d.getApplicationName(), d.getOpenPortTimeOut(), d.getBaudRate(),
                d.getDatabits(), d.getStopbits(), d.getParityValue()), "p", "a", "t", "b", "d", "s", "v");
    }

    @Test
    public void fileCommunicationHandlerData() throws Exception {
        // OutboxFileExtension is missing from the XML, so null is expected for it.
        roundTrip(FileCommunicationHandlerData.class, "<FileCommunicationHandlerData><Inbox>in</Inbox>"
            + "<InboxFileNamePrefix>p</InboxFileNamePrefix><InboxFileExtension>e</InboxFileExtension>"
            + "<Outbox>out</Outbox></FileCommunicationHandlerData>",
            d -> Arrays.asList(d.getInbox(), d.getInboxFileNamePrefix(), d.getInboxFileExtension(), d.getOutbox(),
                d.getOutboxFileExtension()), "in", "p", "e", "out", null);
    }

    @Test
    public void mmsServerData() throws Exception {
        roundTrip(MMSServerData.class, "<MMSServerData><Outbox>o</Outbox><OutboxFileNamePrefix>p</OutboxFileNamePrefix>"
            + "<OutboxFileExtension>e</OutboxFileExtension></MMSServerData>",
            d -> Arrays.asList(d.getOutbox(), d.getOutboxFileNamePrefix(), d.getOutboxFileExtension()), "o", "p", "e");
    }

    @Test
    public void fileHandlerServerData() throws Exception {
        // Uses the same element names as MMSServerData but lives in its own generated package, so
        // roundTrip builds a separate context for it.
        roundTrip(FileHandlerServerData.class, "<FileHandlerServerData><Outbox>o</Outbox>"
            + "<OutboxFileNamePrefix>p</OutboxFileNamePrefix><OutboxFileExtension>e</OutboxFileExtension></FileHandlerServerData>",
            d -> Arrays.asList(d.getOutbox(), d.getOutboxFileNamePrefix(), d.getOutboxFileExtension()), "o", "p", "e");
    }

    @Test
    public void vcomServerData() throws Exception {
        roundTrip(VCOMServerData.class, "<VCOMServerData><DeviceName>COM5</DeviceName></VCOMServerData>",
            d -> Arrays.asList(d.getDeviceName()), "COM5");
    }

    @Test
    public void vcomHandlerData() throws Exception {
        roundTrip(VCOMHandlerData.class, "<VCOMHandlerData><DeviceName>COM6</DeviceName></VCOMHandlerData>",
            d -> Arrays.asList(d.getDeviceName()), "COM6");
    }

    /**
     * Port is not a child that VCOMServerData declares. The test passes only if the unmarshaller
     * throws UnmarshalException for it instead of skipping it.
     */
    @Test(expected = UnmarshalException.class)
    public void unexpectedElementIsRefused() throws Exception {
        JAXBContext.newInstance(VCOMServerData.class.getPackage().getName()).createUnmarshaller()
            .unmarshal(new InputSource(new StringReader("<VCOMServerData><Port>COM5</Port></VCOMServerData>")));
    }
}
