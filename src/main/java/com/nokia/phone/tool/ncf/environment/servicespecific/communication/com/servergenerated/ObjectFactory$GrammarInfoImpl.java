/*
 * Tells the runtime which root element this package handles and how to build it. recognize,
 * getRootElement and createUnmarshaller each accept only the local name COMServerData in the empty
 * namespace and return false or null otherwise. getDefaultImplementation resolves interfaces
 * through the factory's name table.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated;

/**
 * Grammar information for the COMServerData root element.
 */
class ObjectFactory$GrammarInfoImpl
    extends com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl
{


    /**
     * Maps an interface to its implementation class using the static table of the factory.
     */
    public Class getDefaultImplementation(Class i) {
        try {
            // Any failure is caught and reported as null, including an interface missing from the
            // table, whose null lookup makes Class.forName throw.
            return Class.forName((String) ObjectFactory.getDefaultImplementations().get(i.getName()));
        } catch (Exception e) {
            return null;
        }
    }

    public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(String uri, String local, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext c) {
        // Uses == rather than equals, so this matches only when the caller passes the same string
        // instances, such as interned names.
        if (("COMServerData" == local)&&("" == uri))
            return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataImpl().createUnmarshaller(c);
        else
            return null;
    }

    public Class getRootElement(String uri, String local) {
        // Loads the implementation class on the first call and caches it in the factory's static
        // field, so later calls reuse it.
        if (("COMServerData" == local)&&("" == uri))
            return ObjectFactory.comServerDataImplClass!=null?ObjectFactory.comServerDataImplClass:(ObjectFactory.comServerDataImplClass=ObjectFactory.classForName("com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataImpl"));
        else
            return null;
    }

    public boolean recognize(String uri, String local) {
        if (("COMServerData" == local)&&("" == uri))
            return true;
        else
            return false;
    }

    /**
     * Returns the namespace and local name as one flat pair, with the empty URI first.
     */
    public String[] getProbePoints() {
        return new String[] {
            "", "COMServerData",
        };
    }
}
