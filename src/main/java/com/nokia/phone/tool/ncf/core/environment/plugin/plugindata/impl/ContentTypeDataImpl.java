/*
 * Holds a content type's Type string and optional Version string and binds them to XML through the
 * runtime's JAXB-based interfaces. Parsing is handed to a ContentTypeDataImpl$Unmarshaller, which
 * writes both fields directly. Serialization always writes a Type element and writes a Version
 * element only when _Version is non-null, so a null version becomes an absent element. Validation
 * uses a schema fragment that is deserialized on first use and cached in a static field.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.ContentTypeData;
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

public class ContentTypeDataImpl implements ContentTypeData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Written on output even when null. Protected access lets the unmarshaller in this package
     * assign it.
     */
    protected String _Type;
    protected String _Version;

    public final static java.lang.Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);

    public ContentTypeDataImpl() {
        super();
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ContentTypeData.class;
    }

    public java.lang.String getType() {
        return this._Type;
    }

    public void setType(java.lang.String value) {
        this._Type = value;
    }

    public java.lang.String getVersion() {
        return this._Version;
    }

    public void setVersion(java.lang.String value) {
        this._Version = value;
    }

    /**
     * Each call returns a new handler starting in state 0, so every parse begins by expecting the
     * Type element.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ContentTypeDataImpl$Unmarshaller(this, context);
    }

    /**
     * Element order matches what the unmarshaller expects. For example, with Type set and Version
     * null, only a Type element is written.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Type);
        } catch (Exception e) {
            // A conversion failure is handed to Util; if that returns, endElement still runs and
            // keeps start and end tags balanced.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The null check makes Version optional on output, matching state 3 of the unmarshaller,
        // which accepts its absence.
        if (this._Version!= null) {
            context.startElement("", "Version");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Version);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * No attributes are written because both values are child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same Type and Version elements as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Type);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (this._Version!= null) {
            context.startElement("", "Version");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Version);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public DocumentDeclaration createRawValidator() {
        // Built on the first call and then reused by later calls from any instance.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            throw (NoClassDefFoundError) error.initCause(e);
        }
    }
}
