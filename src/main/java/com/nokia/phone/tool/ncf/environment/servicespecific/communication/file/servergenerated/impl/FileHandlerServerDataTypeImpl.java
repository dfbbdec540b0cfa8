/*
 * Holds three string settings (an outbox, a file name prefix and a file extension) and converts
 * them to and from XML. createUnmarshaller returns the state-machine reader that fills the
 * protected fields in place. The serialize methods write the same three child elements in the
 * order that reader expects, so the output can be read back. createRawValidator supplies a
 * schema-based validator whose grammar is shared by all instances.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerDataType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

public class FileHandlerServerDataTypeImpl implements FileHandlerServerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Written directly by FileHandlerServerDataTypeImpl$Unmarshaller, bypassing the setters; each
     * of the three fields stays null until it is set or read.
     */
    protected String _OutboxFileExtension;
    protected String _OutboxFileNamePrefix;
    protected String _Outbox;
    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.JAXBVersion.class);

    /**
     * Loaded on the first createRawValidator call and reused by every later call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FileHandlerServerDataType.class;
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
     * Each call returns a new reader bound to this object, so reading into it overwrites the
     * current field values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileHandlerServerDataTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // The element order Outbox, OutboxFileNamePrefix, OutboxFileExtension matches the
        // unmarshaller's states 0–8; in any other order, the reader would not match the elements.
        context.startElement("", "Outbox");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while writing a value is passed to Util.handlePrintConversionException, and
        // writing then continues with endElement.
        try {
            context.text(((String) _Outbox));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _OutboxFileNamePrefix));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _OutboxFileExtension));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes no attributes, because all three values are child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same three elements, in the same order, as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Outbox");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _Outbox));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _OutboxFileNamePrefix));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OutboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _OutboxFileExtension));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * All elements use the empty namespace URI, and no URIs are written here.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (FileHandlerServerDataType.class);
    }

    /**
     * Deserializes the grammar once into the static field; after that, each call wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }


}
