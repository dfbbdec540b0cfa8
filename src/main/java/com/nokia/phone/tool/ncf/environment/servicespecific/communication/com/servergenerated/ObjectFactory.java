package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated;

import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

public class ObjectFactory extends com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl {

    /** Maps content interface names to the names of their default implementation classes. */
    private static HashMap defaultImplementations = new HashMap();

    static {
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerDataType","com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerData","com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataImpl");
    }

    /**
     * Creates the context backed by the grammar information of this package.
     */
    public ObjectFactory() {
        super(new ObjectFactory$GrammarInfoImpl());
    }

    /**
     * Delegates to {@link DefaultJAXBContextImpl#newInstance(Class)}.
     */
    public Object newInstance(Class javaContentInterface) throws javax.xml.bind.JAXBException {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Delegates to {@link DefaultJAXBContextImpl#getProperty(String)}.
     */
    public Object getProperty(String name) throws javax.xml.bind.PropertyException {
        return super.getProperty(name);
    }

    /**
     * Delegates to {@link DefaultJAXBContextImpl#setProperty(String, Object)}.
     */
    public void setProperty(String name, Object value) throws javax.xml.bind.PropertyException {
        super.setProperty(name, value);
    }

    /** The class holding package-level version information. */
    public static final Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.JAXBVersion.class);

    public COMServerDataType createCOMServerDataType()
        throws javax.xml.bind.JAXBException
    {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataTypeImpl();
    }

    public COMServerData createCOMServerData()
        throws javax.xml.bind.JAXBException
    {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataImpl();
    }

    /** Cached class of the COMServerData implementation, loaded on first use. */
    static Class comServerDataImplClass;

    /** Dynamic class loading helper method */
    static Class classForName(String name) {
        try { return Class.forName(name); } catch (ClassNotFoundException e) {
            NoClassDefFoundError x = new NoClassDefFoundError();
            x.initCause(e);
            throw x;
        }
    }

    /** @return the map of interface names to default implementation class names */
    static HashMap getDefaultImplementations() {
        return defaultImplementations;
    }
}
