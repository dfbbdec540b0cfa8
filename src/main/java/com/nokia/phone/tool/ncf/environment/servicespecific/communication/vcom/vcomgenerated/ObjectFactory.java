/*
 * Acts as the context and factory for the VCOMHandlerData binding. Constructing it hands a
 * GrammarInfoImpl to DefaultJAXBContextImpl, which drives unmarshalling from that grammar. A
 * static map, filled once when the class loads, pairs each content interface name with the name of
 * its implementation class. GrammarInfoImpl reads that map to resolve implementations by
 * reflection. The create methods build implementation objects directly, while newInstance,
 * getProperty and setProperty only pass through to the superclass.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataImpl;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {


    /**
     * Keys and values are fully qualified class names held as strings, not Class objects; an
     * interface with no entry cannot be resolved by GrammarInfoImpl.
     */
    private static HashMap defaultImplementations = new HashMap();
    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.JAXBVersion.class);
    static {
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataImpl");
    }

    public ObjectFactory() {
        super(new ObjectFactory$GrammarInfoImpl());
    }

    /**
     * Create a new instance of the specified Java content interface.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    public VCOMHandlerDataType createVCOMHandlerDataType()
        throws JAXBException
    {

        return new VCOMHandlerDataTypeImpl();
    }

    public VCOMHandlerData createVCOMHandlerData()
        throws JAXBException
    {

        return new VCOMHandlerDataImpl();
    }

    /**
     * Map from content interface names to their implementation class names.
     */
    static HashMap getDefaultImplementations() {
        // Returns the live shared map rather than a copy, so a caller that changes it alters what
        // GrammarInfoImpl resolves for every context.
        return defaultImplementations;
    }

}
