/*
 * Holds the product integration settings as plain fields, exposes them through getters and
 * setters, and writes them back out as XML. createUnmarshaller returns the state-machine reader
 * that fills these same fields. serializeElementBody emits the seven child elements in the order
 * that reader expects, so the two must be changed together. Enabled carries a separate has_Enabled
 * flag, set both by setEnabled and by the reader. createRawValidator supplies a verifier built
 * from a grammar cached in a static field.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.CommunicationHandlerData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegration;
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

/**
 * Implements the public ProductIntegration interface together with the runtime interfaces used to
 * read, write and validate it.
 */
public class ProductIntegrationImpl implements ProductIntegration, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Type;
    /**
     * Serialization casts this field to JAXBObject, so any value set here must also implement
     * JAXBObject, as the CommunicationHandlerDataImpl created by the reader does.
     */
    protected CommunicationHandlerData _CommunicationHandlerDataType;
    protected String _RegistryId;
    protected String _Version;
    /**
     * True once Enabled has been assigned by setEnabled or read from XML; _Enabled alone cannot
     * separate an explicit false from the unset default.
     */
    protected boolean has_Enabled;
    protected boolean _Enabled;
    protected String _CommunicationOptions;
    /**
     * Cast to JAXBObject during serialization just like _CommunicationHandlerDataType; the reader
     * fills it with a ContentHandlerDataImpl.
     */
    protected ContentHandlerData _ContentHandlerDataType;
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ProductIntegration.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    public CommunicationHandlerData getCommunicationHandlerDataType() {
        return _CommunicationHandlerDataType;
    }

    public void setCommunicationHandlerDataType(CommunicationHandlerData value) {
        _CommunicationHandlerDataType = value;
    }

    public String getRegistryId() {
        return _RegistryId;
    }

    public void setRegistryId(String value) {
        _RegistryId = value;
    }

    public String getVersion() {
        return _Version;
    }

    public void setVersion(String value) {
        _Version = value;
    }

    public boolean isEnabled() {
        return _Enabled;
    }

    /**
     * Setting Enabled, even to false, marks it as present through has_Enabled.
     */
    public void setEnabled(boolean value) {
        _Enabled = value;
        has_Enabled = true;
    }

    public String getCommunicationOptions() {
        return _CommunicationOptions;
    }

    public void setCommunicationOptions(String value) {
        _CommunicationOptions = value;
    }

    public ContentHandlerData getContentHandlerDataType() {
        return _ContentHandlerDataType;
    }

    public void setContentHandlerDataType(ContentHandlerData value) {
        _ContentHandlerDataType = value;
    }

    /**
     * Each call creates a fresh reader bound to this object, so parsing fills this instance in
     * place rather than building a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ProductIntegrationImpl$Unmarshaller(this, context);
    }

    /**
     * Writes the seven child elements in the exact order the reader's states expect. Reordering
     * them here would emit elements at positions where the reader's states do not match them.
     */
    public void serializeElementBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // elements
        context.startElement("", "Enabled");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // _Enabled is printed whether or not has_Enabled is set, so an object that was never
            // given a value writes false.
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_Enabled));
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "CommunicationOptions");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A text field's value is handed to the serializer as is. Any exception raised while
            // writing it is passed to Util.handlePrintConversionException with this object as the
            // source.
            context.text(_CommunicationOptions);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Type);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "Version");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Version);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "RegistryId");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_RegistryId);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "CommunicationHandlerDataType");
        // Nested objects follow the serializer's phases in order: namespace URIs before
        // endNamespaceDecls, attributes before endAttributes, then the element body.
        context.childAsURIs(((JAXBObject) _CommunicationHandlerDataType));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _CommunicationHandlerDataType));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _CommunicationHandlerDataType));
        context.endElement();
        context.startElement("", "ContentHandlerDataType");
        context.childAsURIs(((JAXBObject) _ContentHandlerDataType));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _ContentHandlerDataType));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _ContentHandlerDataType));
        context.endElement();
    }

    /**
     * Writes nothing, because this type keeps all its data in child elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Emits the same element sequence as serializeElementBody, so any change to one must be
     * mirrored in the other.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // elements
        context.startElement("", "Enabled");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_Enabled));
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "CommunicationOptions");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_CommunicationOptions);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Type);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "Version");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Version);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "RegistryId");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_RegistryId);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this,e, context);
        }
        context.endElement();
        context.startElement("", "CommunicationHandlerDataType");
        context.childAsURIs(((JAXBObject) _CommunicationHandlerDataType));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _CommunicationHandlerDataType));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _CommunicationHandlerDataType));
        context.endElement();
        context.startElement("", "ContentHandlerDataType");
        context.childAsURIs(((JAXBObject) _ContentHandlerDataType));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _ContentHandlerDataType));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _ContentHandlerDataType));
        context.endElement();
    }

    /**
     * Declares no namespace URIs of its own; every element written above uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the public interface, so callers see ProductIntegration rather than this
     * implementation class.
     */
    public Class getPrimaryInterface() {
        return (ProductIntegration.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and the static copy is reused
        // afterwards, yet each call still returns a new REDocumentDeclaration wrapping it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
