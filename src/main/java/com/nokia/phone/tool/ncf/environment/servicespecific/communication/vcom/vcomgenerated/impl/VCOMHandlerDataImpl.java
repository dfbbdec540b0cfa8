/*
 * Implements the VCOMHandlerData element by wrapping the inherited VCOMHandlerDataType content in
 * a VCOMHandlerData tag in the empty namespace. Unmarshalling goes through createUnmarshaller and
 * VCOMHandlerDataImpl$Unmarshaller. Serialization writes the tag, then lets the superclass emit
 * namespaces, attributes and body inside it. Validation builds a verifier from a schema grammar
 * that is built lazily and shared across the class.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class VCOMHandlerDataImpl
    extends VCOMHandlerDataTypeImpl
    implements VCOMHandlerData, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.JAXBVersion.class);

    /**
     * Shared by all instances; filled on the first createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Together with the local name below, gives the element's qualified name: empty namespace,
     * local part VCOMHandlerData.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return  "";
    } 

    public String ____jaxb_ri____getLocalName() {
        return  "VCOMHandlerData";
    } 

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerData.class);
    } 

    public VCOMHandlerDataImpl() {
        super();
    } 

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new VCOMHandlerDataImpl$Unmarshaller(this, context);
    } 

    public void serializeElementBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The steps run in a fixed phase order: start tag, namespace declarations, attributes,
        // then child content. Each phase is closed with endNamespaceDecls or endAttributes before
        // the next one starts.
        context.startElement("", "VCOMHandlerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    } 

    /**
     * Left empty because this object is itself an element: its inherited attributes go inside its
     * own tag through super.serializeAttributes, not onto an enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    } 

    public void serializeAttributeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "VCOMHandlerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    } 

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    } 

    /**
     * Same class as PRIMARY_INTERFACE_CLASS(); ObjectFactory's map pairs this interface name with
     * this implementation class.
     */
    public Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.VCOMHandlerData.class);
    } 

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                  ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    } 

}
