/*
 * Holds one auto-detection entry: an enabled flag, a class name and a parameter list, each with
 * accessors. createUnmarshaller returns a state-machine handler that fills these fields directly.
 * serializeElementBody writes them back as Enabled, ClassName and ParameterList elements, in the
 * same order the handler requires. The interface and list-implementation Class objects are looked
 * up by name once and cached in static fields, which the handler also reads. createRawValidator
 * builds a schema grammar once and wraps it for validation.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType;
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

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.SAXException;

public class AutoDetectionTypeImpl implements AutoDetectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * True once enabled has been given a value, by setEnabled or by parsing. enabled defaults to
     * false, so this flag is what tells an explicit false apart from no value.
     */
    protected boolean hasEnabled;
    protected boolean enabled;
    protected AutoConfParameterListType parameterList;
    protected String className;
    public static final Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    /**
     * Lazily filled caches for classForName results, where null means not looked up yet. They are
     * package-visible so the unmarshaller can fill and reuse the list class too.
     */
    static Class autoDetectionTypeClass;
    static Class autoConfParameterListTypeImplClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((autoDetectionTypeClass == null)?(autoDetectionTypeClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType")): autoDetectionTypeClass);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setting the value also marks it present, so even setEnabled(false) leaves hasEnabled true.
     */
    public void setEnabled(boolean value) {
        enabled = value;
        hasEnabled = true;
    }

    public AutoConfParameterListType getParameterList() {
        return parameterList;
    }

    public void setParameterList(AutoConfParameterListType value) {
        parameterList = value;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String value) {
        className = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AutoDetectionTypeImpl$Unmarshaller(this, context);
    }

    /**
     * Writes the three child elements in the order the unmarshaller requires. Enabled is always
     * written from the enabled field, even when hasEnabled is false, in which case "false" is
     * printed. parameterList must implement JAXBObject, or the casts below throw
     * ClassCastException.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Enabled");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting a value is passed, along with this object, to
        // Util.handlePrintConversionException instead of propagating from here.
        try {
            context.text(DatatypeConverter.printBoolean(enabled));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(className);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The child's namespace URIs must be declared before endNamespaceDecls, and its attributes
        // written before endAttributes. That is why the three child calls are placed between those
        // markers.
        context.startElement("", "ParameterList");
        context.childAsURIs(((JAXBObject) parameterList));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) parameterList));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) parameterList));
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits exactly the same Enabled, ClassName and ParameterList elements as
     * serializeElementBody, so a change to one needs the same change in the other.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Enabled");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printBoolean(enabled));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(className);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ParameterList");
        context.childAsURIs(((JAXBObject) parameterList));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) parameterList));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) parameterList));
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ((autoDetectionTypeClass == null)?(autoDetectionTypeClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType")): autoDetectionTypeClass);
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment, but
     * every call still returns a new declaration wrapping it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause. Callers such as the cached Class lookups therefore need no checked-exception
     * handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
