/*
 * Holds the two string properties of a registry entry and maps them to and from XML.
 * createUnmarshaller returns a state-machine handler that fills _Name and _ClassName from parsed
 * elements. The serialize methods write the two values back out as Name and ClassName child
 * elements, in that order. No attributes or namespace URIs are written. Validation builds a
 * document declaration over a grammar fragment held in a static field, and the class objects for
 * the primary interface and the version marker are looked up by name and cached.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RegistryData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

public class RegistryDataImpl
    implements RegistryData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public String getName() {
        return _Name;
    }

    /**
     * Accepts any value without checks; a null is stored and later passed to the serializer's text
     * call.
     */
    public void setName(final String value) {
        _Name = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(final String value) {
        _ClassName = value;
    }

    /**
     * Each call returns a new handler bound to this object and the given context, starting in the
     * handler's initial state.
     */
    public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
        return new RegistryDataImpl$Unmarshaller(this, context);
    }

    /**
     * Writes Name and then ClassName. For each it calls start, end of namespace declarations, end
     * of attributes, text and end, the order the serializer expects. A conversion failure on
     * either value goes to Util.handlePrintConversionException, and the element is still closed
     * afterwards.
     */
    public void serializeElementBody(final XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(final XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same Name and ClassName elements as serializeElementBody.
     */
    public void serializeAttributeBody(final XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeURIs(final XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the RegistryData interface class rather than this implementation class.
     */
    public Class getPrimaryInterface() {
        return RegistryDataImpl.PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The grammar is deserialized on the first call and reused afterwards, but each call still
     * returns a new declaration over it.
     */
    public DocumentDeclaration createRawValidator() {
        if (RegistryDataImpl.schemaFragment == null) {
            RegistryDataImpl.schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(RegistryDataImpl.schemaFragment);
    }

    // Loaded eagerly so that a missing JAXBVersion class fails at class initialization
    public final static Class version = (RegistryDataImpl.jaxbVersionClass == null)?(RegistryDataImpl.jaxbVersionClass = RegistryDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion")):RegistryDataImpl.jaxbVersionClass;
    /**
     * These fields are protected, so the unmarshaller in the same package assigns them directly
     * without going through the setters.
     */
    protected String _Name;
    protected String _ClassName;
    /**
     * Set by createRawValidator and null until the first validation.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class registryDataClass;

    /**
     * Looks the class up by name on first use and returns the stored class on later calls.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (RegistryDataImpl.registryDataClass == null)?(RegistryDataImpl.registryDataClass = RegistryDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RegistryData")):RegistryDataImpl.registryDataClass;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original
     * exception as its cause, so static initializers can call this without a try block.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

}
