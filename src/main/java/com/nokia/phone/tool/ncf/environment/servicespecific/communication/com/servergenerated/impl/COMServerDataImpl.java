/*
 * Represents the COMServerData root element. It gets the COMServerDataType properties from its
 * superclass and adds element identity, unmarshalling, serialization and validation. Parsing goes
 * through createUnmarshaller, which returns a state machine bound to this object. Writing goes
 * through serializeElementBody, which wraps the inherited content in COMServerData tags in the
 * empty namespace.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl;

public class COMServerDataImpl
    extends com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.COMServerDataTypeImpl
    implements com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerData, com.sun.xml.bind.JAXBObject, com.sun.xml.bind.RIElement, com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject, com.nokia.phone.tool.ncf.util.runtime.XMLSerializable, com.nokia.phone.tool.ncf.util.runtime.ValidatableObject 
{



    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "COMServerData";
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerData.class);
    }

    /**
     * Each call creates a new state machine that writes parsed values into this instance.
     */
    public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        return new COMServerDataImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
        // The serializer needs this order: namespace declarations, then attributes, then content,
        // with each phase closed before the next. URIs and attributes come from the superclass,
        // because this class's own overrides write nothing.
        serializer.startElement("", "COMServerData");
        super.serializeURIs(serializer);
        serializer.endNamespaceDecls();
        super.serializeAttributes(serializer);
        serializer.endAttributes();
        super.serializeElementBody(serializer);
        serializer.endElement();
    }

    /**
     * Writes nothing, so the element adds no attributes to an enclosing element. Its inherited
     * attributes are written inside serializeElementBody through super.
     */
    public void serializeAttributes(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributeBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
        // Follows the same sequence as serializeElementBody, so asking for the attribute body
        // still writes the whole element.
        serializer.startElement("", "COMServerData");
        super.serializeURIs(serializer);
        serializer.endNamespaceDecls();
        super.serializeAttributes(serializer);
        serializer.endAttributes();
        super.serializeElementBody(serializer);
        serializer.endElement();
    }

    /**
     * Writes no namespace URIs. The inherited ones are written by the super call inside the
     * element body.
     */
    public void serializeURIs(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerData.class);
    }

    /** Grammar used by the raw validator, deserialized on first use. */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call and kept in the static field, so later
        // validators reuse it instead of rebuilding it.
        if( schemaFragment == null ) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /** The class holding package-level version information. */
    public static final Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl.JAXBVersion.class);

}
