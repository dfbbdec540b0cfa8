/*
 * Holds the text of six child elements of one XML element as plain string fields and writes them
 * back out in a fixed order through an XMLSerializer. Reading goes the other way:
 * createUnmarshaller returns a CommunicationHandlerDataImplUnmarshaller that assigns the same
 * fields directly as events arrive. The write order in serializeElementBody matches the order that
 * the unmarshaller's states expect, so output from one can be read by the other. The interface
 * Class and the validation grammar are looked up lazily and cached in static fields shared by all
 * instances.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Binding implementation holding six string-valued child elements.
 */
public class CommunicationHandlerDataImpl implements CommunicationHandlerData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field holds one child element's text and stays null until set or unmarshalled;
     * protected access lets the unmarshaller in this package assign them without the setters.
     */
    protected String _ComVersion;
    protected String _SchemaName;
    protected String _JaxbClass;
    protected String _ComName;
    protected String _ClassName;
    protected String _ComType;
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and shared by every instance afterwards.
     */
    private static Grammar schemaFragment;

    static java.lang.Class primaryInterfaceClass;

    /**
     * Resolves the interface by name on first use and keeps it in primaryInterfaceClass, so later
     * calls return the cached Class without another lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData");
        }
        return primaryInterfaceClass;
    }

    public String getComVersion() {
        return _ComVersion;
    }

    public void setComVersion(String value) {
        _ComVersion = value;
    }

    public String getSchemaName() {
        return _SchemaName;
    }

    public void setSchemaName(String value) {
        _SchemaName = value;
    }

    public String getJaxbClass() {
        return _JaxbClass;
    }

    public void setJaxbClass(String value) {
        _JaxbClass = value;
    }

    public String getComName() {
        return _ComName;
    }

    public void setComName(String value) {
        _ComName = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    public String getComType() {
        return _ComType;
    }

    public void setComType(String value) {
        _ComType = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalling fills this object
     * in place rather than building a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CommunicationHandlerDataImplUnmarshaller(this, context);
    }

    /**
     * Writes six child elements in the order ComType, ComVersion, ClassName, JaxbClass,
     * SchemaName, ComName; this must match the unmarshaller's state sequence, or a reread of the
     * output fails to match its expected start tags.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException instead of propagating,
        // and endElement still runs afterwards, so the element is always closed.
        try {
            context.text(_ComType);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Every element repeats the same sequence: start, end of namespace declarations, end of
        // attributes, text, end element.
        context.startElement("", "ComVersion");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComVersion);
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
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_JaxbClass);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "SchemaName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SchemaName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * The type has no attributes, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits exactly the same six elements in the same order as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComType);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ComVersion");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComVersion);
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
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_JaxbClass);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "SchemaName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SchemaName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Declares no namespace URIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the CommunicationHandlerData interface, not this implementation class.
     */
    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Creates a new validator each time it's called
     *
     */
    public DocumentDeclaration createRawValidator() {
        // Deserialization runs only while the cache is empty; every later call reuses the grammar
        // and only wraps it in a new REDocumentDeclaration, so each validator keeps its own state
        // over one shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause, so static lookups need no checked handling but a missing class still fails
     * loudly.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError();
            ncdfe.initCause(e);
            throw ncdfe;
        }
    }

}
