/*
 * Tells the binding runtime which XML root element this package handles and how to map schema
 * interfaces to implementation classes. Only an element named FileCommunicationHandlerData in the
 * empty namespace is recognized; each lookup method returns null or false for any other name.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

class ObjectFactoryGrammarInfoImpl
        extends AbstractGrammarInfoImpl {

    public Class getDefaultImplementation(Class schemaInterface) {
        Class targetClass = null;
        try {
            // An unknown interface name gives a null map entry, Class.forName(null) then throws
            // NullPointerException, and the catch turns that, like a class that cannot be loaded,
            // into a null result.
            targetClass = Class.forName((String) ObjectFactory.defaultImplementations.get(schemaInterface.getName()));
        } catch (Exception e) {
            targetClass = null;
        }
        return targetClass;
    }

    public UnmarshallingEventHandler createUnmarshaller(String uri, String local, UnmarshallingContext ctxt) {
        // Strings are compared by reference, so the names passed in must be the same interned
        // instances as these literals.
        if (("FileCommunicationHandlerData" == local) && ("" == uri)) {
            return new FileCommunicationHandlerDataImpl().createUnmarshaller(ctxt);
        }
        return null;
    }

    public Class getRootElement(String uri, String local) {
        if (("FileCommunicationHandlerData" == local) && ("" == uri)) {
            return com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.FileCommunicationHandlerDataImpl.class;
        }
        return null;
    }

    public boolean recognize(String uri, String local) {
        if (("FileCommunicationHandlerData" == local) && ("" == uri)) {
            return true;
        }
        return false;
    }

    /**
     * The pair is the namespace URI followed by the local name of the single recognized root.
     */
    public String[] getProbePoints() {
        return new String[] { "", "FileCommunicationHandlerData" };
    }

}
