/*
 * Holds the single optional DeviceName value of a VCOMHandlerDataType and links it to the binding
 * runtime. createUnmarshaller hands this object to a VCOMHandlerDataTypeImpl$Unmarshaller, which
 * writes _DeviceName directly while parsing. The serialize methods write the value back as a
 * DeviceName child element with no namespace. A null value produces no element, and a missing
 * element leaves the field null, so the two map onto each other. createRawValidator builds a
 * grammar for validation that is shared by all instances.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerDataType;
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

public class VCOMHandlerDataTypeImpl
    implements VCOMHandlerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.JAXBVersion.class);

    /**
     * Stays null until it is set or parsed, and the unmarshaller assigns it without going through
     * setDeviceName.
     */
    protected String _DeviceName;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerDataType.class);
    }

    public String getDeviceName() {
        return _DeviceName;
    }

    public void setDeviceName(String value) {
        _DeviceName = value;
    }

    /**
     * Each call returns a new handler starting in state 0, so each parse of this content needs its
     * own handler.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // When the name is null nothing is emitted, so an object with no name serializes to empty
        // content.
        if (_DeviceName!= null) {
            context.startElement("", "DeviceName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DeviceName);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type has no attributes, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits the same DeviceName element as serializeElementBody, and likewise emits nothing when
     * the name is null.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        if (_DeviceName!= null) {
            context.startElement("", "DeviceName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DeviceName);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * There are no namespace URIs to declare, because DeviceName uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerDataType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call and kept in the static field, so later
        // calls and other instances reuse it. Each call still wraps it in a new
        // REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                (""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

}
