package com.nokia.phone.tool.ncf.util.runtime;

/**
 * What a package's ObjectFactory knows about its schema: the root element and the
 * implementation classes. Names are compared with ==, so they must be interned.
 */
public abstract class AbstractGrammarInfoImpl {

    /** The handler for a root element of that name, or null if it is not one. */
    public abstract UnmarshallingEventHandler createUnmarshaller(String nsUri, String localName,
        UnmarshallingContext context);

    /** The implementation class of a content interface, or null. */
    public abstract Class getDefaultImplementation(Class javaContentInterface);
}
