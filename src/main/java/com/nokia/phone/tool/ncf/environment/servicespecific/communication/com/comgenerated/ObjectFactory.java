/*
 * Serves as both the object factory and the binding context for the COMHandlerData element. The
 * constructor hands the inherited context a GrammarInfoImpl, which recognizes that one root
 * element and supplies its unmarshaller. The create methods instantiate the implementation classes
 * directly. A static map from interface name to implementation name backs
 * getDefaultImplementation. Implementation classes are loaded by name and cached in static fields.
 * A class that cannot be found surfaces as NoClassDefFoundError.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.COMHandlerDataImpl;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.COMHandlerDataTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Maps interface names to implementation class names. It is filled by the static block below
     * and read by getDefaultImplementation.
     */
    private static HashMap defaultImplementations = new HashMap();
    /**
     * Resolved when the class initializes. If the version class cannot be found, loadClass throws
     * NoClassDefFoundError and ObjectFactory fails to initialize.
     */
    public static final Class version = (ObjectFactory.jaxbVersionClass == null) ? (ObjectFactory.jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.JAXBVersion")) : ObjectFactory.jaxbVersionClass;
    // Classes resolved by name on first use and cached here
    static Class jaxbVersionClass;
    static Class comHandlerDataImplClass;
    
    public ObjectFactory() {
        // The grammar info passed here is what lets the inherited context recognize and unmarshal
        // the COMHandlerData root element.
        super(new GrammarInfoImpl());
    }
    
    public Object newInstance(final Class jClass) throws JAXBException {
        return super.newInstance(jClass);
    }
    
    public Object getProperty(final String name) throws PropertyException {
        return super.getProperty(name);
    }
    
    public void setProperty(final String name, final Object value) throws PropertyException {
        super.setProperty(name, value);
    }
    
    /**
     * Returns a new implementation directly, without consulting the default implementation map.
     */
    public COMHandlerDataType createCOMHandlerDataType() throws JAXBException {
        return new COMHandlerDataTypeImpl();
    }
    
    public COMHandlerData createCOMHandlerData() throws JAXBException {
        return new COMHandlerDataImpl();
    }
    
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrown as an unchecked error with the original exception as its cause, so the
            // static field initializer above can call this without handling a checked exception.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
    
    static {
        ObjectFactory.defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.COMHandlerDataTypeImpl");
        ObjectFactory.defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.COMHandlerDataImpl");
    }

    private static class GrammarInfoImpl extends AbstractGrammarInfoImpl {
        public Class getDefaultImplementation(final Class jClass) {
            Class retClass = null;
            try {
                // An interface with no map entry passes null to Class.forName, which throws. That
                // and any loading failure are caught, so the method returns null instead of
                // failing.
                retClass = Class.forName((String)ObjectFactory.defaultImplementations.get(jClass.getName()));
            }
            catch (Exception ex) {}
            return retClass;
        }
        
        public UnmarshallingEventHandler createUnmarshaller(final String n, final String loc, final UnmarshallingContext ctx) {
            // Only loc "COMHandlerData" with an empty n gets a handler. Each call builds a fresh
            // COMHandlerDataImpl and returns its unmarshaller bound to ctx. Any other pair gets
            // null.
            if ("COMHandlerData" == loc && "" == n) {
                return new COMHandlerDataImpl().createUnmarshaller(ctx);
            }
            return null;
        }
        
        public Class getRootElement(final String n, final String loc) {
            if ("COMHandlerData" == loc && "" == n) {
                // Loads the implementation class on the first match and caches it in the static
                // field, so later calls reuse it.
                return (ObjectFactory.comHandlerDataImplClass == null) ? (ObjectFactory.comHandlerDataImplClass = ObjectFactory.loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.COMHandlerDataImpl")) : ObjectFactory.comHandlerDataImplClass;
            }
            return null;
        }
        
        public boolean recognize(final String n, final String loc) {
            return "COMHandlerData" == loc && "" == n;
        }
        
        public String[] getProbePoints() {
            // Lists the same n and loc pair that recognize accepts, with the empty n first.
            return new String[] { "", "COMHandlerData" };
        }
    }
}
