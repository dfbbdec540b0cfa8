/*
 * Serves as the JAXB context and object factory for the product-data types, and each create method
 * returns a new impl object for one interface in this package. A static block fills
 * defaultImplementations, which maps each interface's full name to its impl class name, and loads
 * the version class during class initialization. The nested GrammarInfoImpl reads that map to
 * resolve interfaces. It accepts only the "ProductData" root paired with "" and builds that root's
 * unmarshaller from a fresh ProductDataImpl. Property access and newInstance pass straight to
 * DefaultJAXBContextImpl.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfClassInfoTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfConfiguratioTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfTechnologyTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoDetectionTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.CommunicationHandlerDataImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ContentHandlerDataImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ExecutableImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JavaExecutableImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductDataImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductDataTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl;
import com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl
{
    /**
     * Grammar description handed to the superclass by the constructor. It knows a single root,
     * "ProductData" with "", and resolves implementations through the static map.
     */
    private static class GrammarInfoImpl extends AbstractGrammarInfoImpl
    {

        /**
         * Looks up the interface's full name in defaultImplementations and loads the mapped class.
         * For an unmapped interface the lookup yields null and Class.forName throws; that
         * exception, like a failed load, is caught and the method returns null. Example:
         * AutoConfClassInfoType gives impl.AutoConfClassInfoTypeImpl, while java.util.List has no
         * entry and gives null.
         */
        public Class getDefaultImplementation(Class class1)
        {
            Object obj;
            try
            {
                obj = Class.forName((String)ObjectFactory.defaultImplementations.get(class1.getName()));
            }
            catch(Exception exception)
            {
                obj = null;
            }
            return ((Class)(obj));
        }

        /**
         * Builds an unmarshalling handler only when s1 is "ProductData" and s is "". The strings
         * are compared with ==, by reference, so a match needs the same instances as these
         * literals, such as interned strings; equal but separately built strings get null. On a
         * match, a new ProductDataImpl supplies the handler for the given context.
         */
        public UnmarshallingEventHandler createUnmarshaller(String s, String s1, UnmarshallingContext unmarshallingcontext)
        {
            if("ProductData" == s1 && "" == s)
                return (new ProductDataImpl()).createUnmarshaller(unmarshallingcontext);
            else
                return null;
        }

        /**
         * Applies the same root test as createUnmarshaller. On a match it returns the
         * ProductDataImpl class, which is loaded once and then cached in productDataImplClass.
         */
        public Class getRootElement(String s, String s1)
        {
            if("ProductData" == s1 && "" == s)
                return productDataImplClass != null ? productDataImplClass : (productDataImplClass = ObjectFactory.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductDataImpl"));
            else
                return null;
        }

        /**
         * True only for the same root pair the other methods accept, compared by reference.
         */
        public boolean recognize(String s, String s1)
        {
            return "ProductData" == s1 && "" == s;
        }

        /**
         * Returns a new two-element array on each call, holding "" and "ProductData" in the same
         * order as the s and s1 arguments the other methods test.
         */
        public String[] getProbePoints()
        {
            return (new String[] {
                "", "ProductData"
            });
        }

        /**
         * Private, so only ObjectFactory can create it, once per factory in its constructor.
         */
        private GrammarInfoImpl()
        {
        }

    }


    /**
     * Maps each interface's fully qualified name to its impl class name, both as strings. The
     * static block fills it once with 17 entries, and getDefaultImplementation reads it. A type
     * added to the create methods needs a matching entry here.
     */
    private static HashMap defaultImplementations = new HashMap();
    /**
     * Set during class initialization to the loaded impl.JAXBVersion class; if that class is
     * missing, initialization fails with NoClassDefFoundError.
     */
    public static final Class version;
    /**
     * Cache for the version class. It is still null when the static block reads it, so the block
     * always calls loadClass.
     */
    static Class jaxbVersionClass;
    /**
     * Lazily filled cache for the ProductDataImpl class, written by
     * GrammarInfoImpl.getRootElement.
     */
    static Class productDataImplClass;

    /**
     * Each factory gets its own GrammarInfoImpl, while all factories share the static map and the
     * cached classes.
     */
    public ObjectFactory()
    {
        super(new GrammarInfoImpl());
    }

    /**
     * Passes straight to the superclass; the overrides of newInstance, getProperty and setProperty
     * add no behavior.
     */
    public Object newInstance(Class class1)
        throws JAXBException
    {
        return super.newInstance(class1);
    }

    public Object getProperty(String s)
        throws PropertyException
    {
        return super.getProperty(s);
    }

    public void setProperty(String s, Object obj)
        throws PropertyException
    {
        super.setProperty(s, obj);
    }

    /**
     * Each create method returns a new impl instance for its interface, never a shared one. The
     * impl classes used here match the entries in the static block, so change both together.
     */
    public StartupListType createStartupListType()
        throws JAXBException
    {
        return new StartupListTypeImpl();
    }

    public AutoConfClassInfoType createAutoConfClassInfoType()
        throws JAXBException
    {
        return new AutoConfClassInfoTypeImpl();
    }

    public ProcessListType createProcessListType()
        throws JAXBException
    {
        return new ProcessListTypeImpl();
    }

    /**
     * Returns ProductDataImpl, the same class that getRootElement reports for the root and whose
     * unmarshaller createUnmarshaller uses.
     */
    public ProductData createProductData()
        throws JAXBException
    {
        return new ProductDataImpl();
    }

    public AutoDetectionType createAutoDetectionType()
        throws JAXBException
    {
        return new AutoDetectionTypeImpl();
    }

    public ContentHandlerData createContentHandlerData()
        throws JAXBException
    {
        return new ContentHandlerDataImpl();
    }

    /**
     * Process here is this package's interface, which hides java.lang.Process for simple names
     * inside the package.
     */
    public Process createProcess()
        throws JAXBException
    {
        return new ProcessImpl();
    }

    public Executable createExecutable()
        throws JAXBException
    {
        return new ExecutableImpl();
    }

    public AutoConfParameterListType createAutoConfParameterListType()
        throws JAXBException
    {
        return new AutoConfParameterListTypeImpl();
    }

    public CommunicationHandlerData createCommunicationHandlerData()
        throws JAXBException
    {
        return new CommunicationHandlerDataImpl();
    }

    public AutoConfTechnologyType createAutoConfTechnologyType()
        throws JAXBException
    {
        return new AutoConfTechnologyTypeImpl();
    }

    public ProductIntegration createProductIntegration()
        throws JAXBException
    {
        return new ProductIntegrationImpl();
    }

    public ProductIntegrationListType createProductIntegrationListType()
        throws JAXBException
    {
        return new ProductIntegrationListTypeImpl();
    }

    public AutoConfigurationType createAutoConfigurationType()
        throws JAXBException
    {
        return new AutoConfigurationTypeImpl();
    }

    /**
     * ProductDataType and ProductData get separate impl classes: ProductDataTypeImpl here and
     * ProductDataImpl in createProductData.
     */
    public ProductDataType createProductDataType()
        throws JAXBException
    {
        return new ProductDataTypeImpl();
    }

    public JavaExecutable createJavaExecutable()
        throws JAXBException
    {
        return new JavaExecutableImpl();
    }

    public AutoConfConfiguratioType createAutoConfConfiguratioType()
        throws JAXBException
    {
        return new AutoConfConfiguratioTypeImpl();
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into an unchecked
     * NoClassDefFoundError that carries the original cause. Callers such as the static block and
     * getRootElement therefore need no try block, unlike getDefaultImplementation, which returns
     * null on failure.
     */
    static Class loadClass(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
        return class1;
    }

    /**
     * Runs once at class initialization and fills the map before any GrammarInfoImpl can exist. It
     * then loads the version class.
     */
    static 
    {
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfClassInfoType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfClassInfoTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ProcessListType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductDataImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoDetectionTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ContentHandlerDataImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.Process", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.Executable", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ExecutableImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.CommunicationHandlerDataImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfTechnologyType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfTechnologyTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegration", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegrationListType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfigurationType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductDataType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductDataTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JavaExecutableImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfConfiguratioType", "com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfConfiguratioTypeImpl");
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion"));
    }
}
