/*
 * Serves as the JAXB context and object factory for the VCOMServerData binding. The constructor
 * passes a GrammarInfoImpl to DefaultJAXBContextImpl, which asks it to map interfaces to
 * implementation classes and to recognize the single root element. The static
 * defaultImplementations map is filled once in the static block and is the shared state that
 * GrammarInfoImpl reads when resolving an interface. The create methods build implementation
 * objects directly, without that map, and the property and newInstance methods simply defer to the
 * base context.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataImpl;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Keys and values are fully qualified class names, mapping each interface to its
     * implementation; a lookup for any other name yields null.
     */
    private static HashMap defaultImplementations = new HashMap();
    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.JAXBVersion.class);

    static {
        defaultImplementations .put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl");
        defaultImplementations .put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataImpl");
    }

    public ObjectFactory() {
        super(new GrammarInfoImpl());
    }

    public Object newInstance(Class jaxbInterface)
        throws JAXBException
    {
        return super.newInstance(jaxbInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    public VCOMServerDataType createVCOMServerDataType()
        throws JAXBException
    {
        return (new VCOMServerDataTypeImpl());
    }

    public VCOMServerData createVCOMServerData()
        throws JAXBException
    {
        return (new VCOMServerDataImpl());
    }

    private static class GrammarInfoImpl
        extends AbstractGrammarInfoImpl
    {


        /**
         * Resolves the implementation by class name. For an unmapped interface such as
         * String.class, the map returns null and Class.forName on null throws; every exception is
         * swallowed, so the method returns null.
         */
        public Class getDefaultImplementation(Class primaryInterface) {
            Class implClass = null;
            try {
                implClass = Class.forName((String) ObjectFactory.defaultImplementations.get(primaryInterface.getName()));
            } catch (Exception ex) {
            }
            return implClass;
        }

        public UnmarshallingEventHandler createUnmarshaller(String uri, String localname, UnmarshallingContext context) {
            // Strings are compared with ==, so this matches only when the caller passes the very
            // same String instances as these literals; any other element gets null, meaning no
            // handler.
            if (("VCOMServerData" == localname)&&("" == uri)) {
                return (new VCOMServerDataImpl().createUnmarshaller(context));
            }
            return null;
        }

        public Class getRootElement(String uri, String localname) {
            if (("VCOMServerData" == localname)&&("" == uri)) {
                return (VCOMServerDataImpl.class);
            }
            return null;
        }

        public boolean recognize(String uri, String name) {
            if (("VCOMServerData" == name)&&("" == uri)) {
                return true;
            }
            return false;
        }

        /**
         * Returns the namespace URI and local name of the one root element, in that order, which
         * is the same pair that recognize accepts.
         */
        public String[] getProbePoints() {
            return (new String[] {
                "",
                "VCOMServerData"
            }
            );
        }

    }

}
