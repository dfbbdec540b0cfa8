/*
 * A small JAXBContext for one generated package. Unmarshallers are built on the package's grammar
 * info, marshallers need none, and validation and properties are refused. The grammar info is
 * either passed in or, through the reflective constructor, taken from the package's ObjectFactory,
 * which must itself be a DefaultJAXBContextImpl.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

import com.sun.xml.bind.DatatypeConverterImpl;

/**
 * JAXB context of one generated package, built on the grammar info of its ObjectFactory.
 */
public class DefaultJAXBContextImpl extends JAXBContext {

    static {
        // The generated code parses and prints booleans and longs through DatatypeConverter.
        DatatypeConverter.setDatatypeConverter(DatatypeConverterImpl.theInstance);
    }

    /**
     * Set once; shared by every unmarshaller this context creates and by newInstance.
     */
    private final AbstractGrammarInfoImpl grammarInfo;

    public DefaultJAXBContextImpl(AbstractGrammarInfoImpl grammarInfo) {
        this.grammarInfo = grammarInfo;
    }

    /**
     * Called by JAXBContext.newInstance(contextPath) through the jaxb.properties of the package,
     * which names com.sun.xml.bind.ContextFactory_1_0_1 and this class.
     */
    public DefaultJAXBContextImpl(String contextPath, ClassLoader classLoader) throws JAXBException {
        try {
            // The class is loaded with initialization and its grammar info taken over: context
            // path a.b loads a.b.ObjectFactory. If that class is not a DefaultJAXBContextImpl, the
            // cast throws ClassCastException, not JAXBException.
            this.grammarInfo = ((DefaultJAXBContextImpl) Class.forName(contextPath + ".ObjectFactory", true, classLoader)
                .getDeclaredConstructor().newInstance()).grammarInfo;
        } catch (ReflectiveOperationException e) {
            throw new JAXBException(e);
        }
    }

    public Unmarshaller createUnmarshaller() throws JAXBException {
        return new UnmarshallerImpl(grammarInfo);
    }

    public Marshaller createMarshaller() throws JAXBException {
        // Each call gives a new marshaller, which carries no grammar info.
        return new MarshallerImpl();
    }

    public Validator createValidator() throws JAXBException {
        throw new JAXBException("validation is not supported");
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        // Null from the grammar info means no generated type here implements the interface, and
        // that is reported as a JAXBException.
        Class<?> c = grammarInfo.getDefaultImplementation(javaContentInterface);
        if (c == null) {
            throw new JAXBException("no implementation of " + javaContentInterface.getName());
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JAXBException(e);
        }
    }

    public Object getProperty(String name) throws PropertyException {
        // Every property name is refused, standard ones included.
        throw new PropertyException(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        throw new PropertyException(name);
    }
}
