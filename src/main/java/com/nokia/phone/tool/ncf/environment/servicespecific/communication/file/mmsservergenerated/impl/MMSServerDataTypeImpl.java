/*
 * Holds three string settings (Outbox, OutboxFileNamePrefix, OutboxFileExtension) as a bound
 * object that can be read from XML, written back to XML and validated. Reading goes through
 * createUnmarshaller, whose handler writes the protected fields directly; the getters and setters
 * use the same fields. Writing emits the three values as child elements in a fixed order that
 * matches the order the handler expects. The object writes no XML attributes or namespace URIs of
 * its own.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerDataType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

public class MMSServerDataTypeImpl
    implements MMSServerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _OutboxFileExtension;
    protected String _OutboxFileNamePrefix;
    protected String _Outbox;
    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Names MMSServerDataType as the interface clients see; getPrimaryInterface returns it.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return MMSServerDataType.class;
    }

    public String getOutboxFileExtension() {
        return _OutboxFileExtension;
    }

    public void setOutboxFileExtension(String value) {
        _OutboxFileExtension = value;
    }

    public String getOutboxFileNamePrefix() {
        return _OutboxFileNamePrefix;
    }

    public void setOutboxFileNamePrefix(String value) {
        _OutboxFileNamePrefix = value;
    }

    public String getOutbox() {
        return _Outbox;
    }

    public void setOutbox(String value) {
        _Outbox = value;
    }

    /**
     * Each call returns a fresh handler starting at state 0, bound to this instance so that parsed
     * text lands in its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MMSServerDataTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // Each child is written as a start tag with no namespace declarations or attributes, then
        // its text, then the end tag; the order Outbox, prefix, extension matches the
        // unmarshaller's state sequence, so the output can be read back.
        context.startElement("", "Outbox");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure converting the value to text is passed to Util.handlePrintConversionException
        // together with this object and the serializer.
        try {
            context.text(_Outbox);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OutboxFileNamePrefix);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OutboxFileExtension);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same three child elements, in the same order, as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Outbox");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Outbox);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OutboxFileNamePrefix);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OutboxFileExtension);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is built on the first call and kept in the static field, so later calls on
        // any instance only wrap it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
