/*
 * Holds one DeviceName string that maps to an XML element, and plugs it into the runtime's
 * reading, writing and validation hooks. createUnmarshaller returns a handler that writes parsed
 * text straight into _DeviceName. The serialize methods write the value back out as a DeviceName
 * element with no namespace, and they emit no attributes or namespace URIs. createRawValidator
 * wraps a schema grammar cached in a static field.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerDataType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;

public class VCOMServerDataTypeImpl implements VCOMServerDataType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * This field is protected so the unmarshaller in the same package can set it directly. It
     * stays null until it is set or parsed.
     */
    protected java.lang.String _DeviceName;
    public final static java.lang.Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.JAXBVersion.class);
    /**
     * All instances share this grammar; createRawValidator fills it on first use.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerDataType.class);
    }

    public java.lang.String getDeviceName() {
        return this._DeviceName;
    }

    public void setDeviceName(java.lang.String value) {
        _DeviceName = value;
    }

    /**
     * The new handler is bound to this instance, so parsing overwrites this object's DeviceName.
     */
    public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        return new com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "DeviceName");
        // Nothing is added between these calls, so namespace declarations and attributes close
        // right away, before the text.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_DeviceName);
        } catch (java.lang.Exception e) {
            // A conversion failure is reported through Util instead of being thrown, and
            // endElement still runs, so the element is always closed.
            com.nokia.phone.tool.ncf.util.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Left empty because the type carries no XML attributes.
     */
    public void serializeAttributes(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes the same DeviceName element as serializeElementBody.
     */
    public void serializeAttributeBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "DeviceName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_DeviceName);
        } catch (java.lang.Exception e) {
            com.nokia.phone.tool.ncf.util.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Left empty because no namespace URIs need declaring.
     */
    public void serializeURIs(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerDataType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and reused after that. Each call
        // still returns a new REDocumentDeclaration around it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
