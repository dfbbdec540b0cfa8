/*
 * Builds the JAXB context for MMSServerData documents and supplies factory methods that create the
 * implementation objects behind the two content interfaces. The static map pairs each interface
 * name with its implementation class name, and GrammarInfoImpl uses it to resolve default
 * implementations. GrammarInfoImpl recognizes only one root element, MMSServerData in the empty
 * namespace, and hands its parsing to the unmarshaller of a fresh MMSServerDataImpl.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Keyed by fully qualified interface name and valued by implementation class name; it is
     * filled once in the static block before any instance exists and is only read afterwards.
     */
    private static HashMap defaultImplementations = new HashMap();
    
    static {
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataImpl");
    }

    public static final java.lang.Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.JAXBVersion.class);

    public ObjectFactory() {
        // Each context gets its own GrammarInfoImpl, which gives the base context its element
        // lookup and implementation mapping.
        super(new GrammarInfoImpl());
    }

    /**
     * These three overrides add nothing to the inherited behaviour; each just forwards to the base
     * context.
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface) throws javax.xml.bind.JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Creates the implementation directly rather than through the map, so changing a map entry
     * does not affect these two factory methods.
     */
    public com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerDataType createMMSServerDataType()
        throws javax.xml.bind.JAXBException
    {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataTypeImpl();
    }

    public com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerData createMMSServerData()
        throws javax.xml.bind.JAXBException
    {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataImpl();
    }

    private static class GrammarInfoImpl extends AbstractGrammarInfoImpl {

        /**
         * Returns null when the interface is not in the map: get yields null, Class.forName then
         * throws, and the catch swallows it. A listed name whose class cannot be loaded also ends
         * in null. For example, MMSServerData.class resolves to MMSServerDataImpl.
         */
        public java.lang.Class getDefaultImplementation(java.lang.Class javaContentInterface) {
            Class ret = null;

            try {
                ret = Class.forName((String)ObjectFactory.defaultImplementations.get(javaContentInterface.getName()));
            } catch (Exception e) {
                // unknown interface or missing class: no default implementation
            }

            return ret;
        }

        public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(java.lang.String namespaceURI, java.lang.String localName, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
            // The == tests compare references, so a match needs the caller to pass interned name
            // strings; any other element gets null.
            if( "MMSServerData" == localName
            &&  "" == namespaceURI )
                return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataImpl().createUnmarshaller(context);
            return null;
        }

        /**
         * Maps the single known root element to the implementation class used to build it.
         */
        public java.lang.Class getRootElement(java.lang.String namespaceURI, java.lang.String localName) {
            if( "MMSServerData" == localName
            &&  "" == namespaceURI )
                return MMSServerDataImpl.class;
            return null;
        }

        public boolean recognize(java.lang.String namespaceURI, java.lang.String localName) {
            if( "MMSServerData" == localName
            &&  "" == namespaceURI )
                return true;
            return false;
        }

        /**
         * Returns the root element's namespace and local name as a flat pair, empty namespace
         * first.
         */
        public java.lang.String[] getProbePoints() {
            return new String[]{"","MMSServerData"};
        }

    }

}
