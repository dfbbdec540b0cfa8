/*
 * Holds three inbox and three outbox string settings and converts them to and from XML.
 * createUnmarshaller returns a state machine bound to this object, which assigns the fields
 * directly as elements are read. serializeElementBody writes the fields back as child elements in
 * the same order that machine expects: the three Inbox ones always, and the Outbox ones only when
 * they are non-null. createRawValidator and getPrimaryInterface build schema and interface
 * metadata lazily, caching each in a static field shared by all instances.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerDataType;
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

public class FileCommunicationHandlerDataTypeImpl implements FileCommunicationHandlerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Protected, which also gives package access, so the unmarshaller can assign these directly; a
     * null Outbox field means its element is left out on output.
     */
    protected String _OutboxFileExtension;
    protected String _OutboxFileNamePrefix;
    protected String _Outbox;
    protected String _InboxFileExtension;
    protected String _Inbox;
    protected String _InboxFileNamePrefix;
    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.JAXBVersion.class);
    /**
     * Grammar deserialized by createRawValidator while this is null, then reused by every
     * instance.
     */
    private static Grammar schemaFragment;
    /**
     * Cached primary interface Class, filled on first request by PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface.
     */
    static Class fileCommunicationHandlerDataTypeClass;

    /**
     * Returns the cached interface class and loads it by name through loadClass only while the
     * cache is empty; same logic as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass == null)?(FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass = FileCommunicationHandlerDataTypeImpl.loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerDataType")):FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass;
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

    public String getInboxFileExtension() {
        return _InboxFileExtension;
    }

    public void setInboxFileExtension(String value) {
        _InboxFileExtension = value;
    }

    public String getInbox() {
        return _Inbox;
    }

    public void setInbox(String value) {
        _Inbox = value;
    }

    public String getInboxFileNamePrefix() {
        return _InboxFileNamePrefix;
    }

    public void setInboxFileNamePrefix(String value) {
        _InboxFileNamePrefix = value;
    }

    /**
     * Each call returns a fresh unmarshaller writing into this object, so parsing again overwrites
     * the fields that appear, and fields the later document omits keep their earlier values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileCommunicationHandlerDataTypeImpl$Unmarshaller(this, context);
    }

    /**
     * Each element is opened, given no namespace declarations or attributes, filled with its text
     * and closed, in the unmarshaller's state order so the output can be read back.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Inbox");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure writing the value is reported through Util.handlePrintConversionException, and
        // the element is still closed unless that call throws.
        try {
            context.text(_Inbox);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "InboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_InboxFileNamePrefix);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "InboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_InboxFileExtension);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Outbox-side elements are optional: with only _OutboxFileExtension set, for example, just
        // that one element follows InboxFileExtension.
        if (_Outbox!= null) {
            context.startElement("", "Outbox");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Outbox);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_OutboxFileNamePrefix!= null) {
            context.startElement("", "OutboxFileNamePrefix");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_OutboxFileNamePrefix);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_OutboxFileExtension!= null) {
            context.startElement("", "OutboxFileExtension");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_OutboxFileExtension);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type writes no attributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    /**
     * Writes the same six child elements as serializeElementBody, in the same order and with the
     * same null checks.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Inbox");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Inbox);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "InboxFileNamePrefix");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_InboxFileNamePrefix);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "InboxFileExtension");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_InboxFileExtension);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Outbox!= null) {
            context.startElement("", "Outbox");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Outbox);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_OutboxFileNamePrefix!= null) {
            context.startElement("", "OutboxFileNamePrefix");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_OutboxFileNamePrefix);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_OutboxFileExtension!= null) {
            context.startElement("", "OutboxFileExtension");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_OutboxFileExtension);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Shares the static cache with PRIMARY_INTERFACE_CLASS, so later calls reuse the Class already
     * loaded.
     */
    public Class getPrimaryInterface() {
        return (FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass == null)?(FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass = FileCommunicationHandlerDataTypeImpl.loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerDataType")):FileCommunicationHandlerDataTypeImpl.fileCommunicationHandlerDataTypeClass;
    }

    /**
     * The grammar is deserialized only while the static cache is empty, but each call returns a
     * new REDocumentDeclaration over it.
     */
    public DocumentDeclaration createRawValidator() {
        if (FileCommunicationHandlerDataTypeImpl.schemaFragment == null) {
            FileCommunicationHandlerDataTypeImpl.schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(FileCommunicationHandlerDataTypeImpl.schemaFragment);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, and keeps the
     * ClassNotFoundException as its cause so callers need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw ((java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e));
        }
    }

}
