/*
 * Acts as the binding context and object factory for the file communication handler data. A static
 * map links each schema interface name to its implementation class name. The grammar info handed
 * to the superclass reads that map to resolve default implementations. The two create methods
 * build implementation objects directly without using the map.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataImpl;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataTypeImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory
        extends DefaultJAXBContextImpl {

	public static final Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.JAXBVersion.class);

    /**
     * Keys and values are fully qualified class names stored as strings;
     * ObjectFactoryGrammarInfoImpl reads this package-private map, so every value must stay
     * loadable by Class.forName.
     */
    static HashMap defaultImplementations = new HashMap();

    static {
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataTypeImpl");
        defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataImpl");
    }

    /**
     * Gives the superclass the grammar that decides which root elements this context recognizes
     * and unmarshals.
     */
    public ObjectFactory() {
        super(new ObjectFactoryGrammarInfoImpl());
    }

    public Object newInstance(Class javaContentInterface)
            throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
            throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
            throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Builds a new, unpopulated object on every call rather than returning a shared one.
     */
    public FileCommunicationHandlerDataType createFileCommunicationHandlerDataType()
            throws JAXBException {
        return new FileCommunicationHandlerDataTypeImpl();
    }

    /**
     * Returns the element form, whose implementation extends the type implementation and adds the
     * root element name used when serializing.
     */
    public FileCommunicationHandlerData createFileCommunicationHandlerData()
            throws JAXBException {
        return new FileCommunicationHandlerDataImpl();
    }

}
