/*
 * Represents the COMHandlerData element by reusing the COMHandlerDataType content from its
 * superclass and adding the element name, an empty namespace uri, an unmarshaller factory and a
 * cached validator grammar. Serialization wraps the superclass's namespace, attribute and body
 * output inside a COMHandlerData start and end tag, while this class's own serializeURIs and
 * serializeAttributes write nothing.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

/**
 * <p>Java content class for COMHandlerData element declaration.
 *
 */
public class COMHandlerDataImpl
    extends COMHandlerDataTypeImpl
    implements COMHandlerData, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * Refers to the JAXBVersion class, whose version string is 1.0.1.
     */
    public final static java.lang.Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "COMHandlerData";
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (COMHandlerData.class);
    }

    /**
     * The returned unmarshaller fills this very instance, starting from state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new COMHandlerDataImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer contentHandler)
        throws SAXException
    {
        // Superclass methods are called explicitly because this class overrides serializeURIs and
        // serializeAttributes with empty bodies; calling the overrides instead would leave out the
        // type's namespace declarations and attributes.
        contentHandler.startElement("", "COMHandlerData");
        super.serializeURIs(contentHandler);
        contentHandler.endNamespaceDecls();
        super.serializeAttributes(contentHandler);
        contentHandler.endAttributes();
        super.serializeElementBody(contentHandler);
        contentHandler.endElement();
    }

    /**
     * Writes nothing; the type's attributes are written only by the super call inside
     * serializeElementBody or serializeAttributeBody.
     */
    public void serializeAttributes(XMLSerializer contentHandler)
        throws SAXException
    {
    }

    public void serializeAttributeBody(XMLSerializer contentHandler)
        throws SAXException
    {
        // Produces exactly the same output as serializeElementBody, a whole COMHandlerData
        // element.
        contentHandler.startElement("", "COMHandlerData");
        super.serializeURIs(contentHandler);
        contentHandler.endNamespaceDecls();
        super.serializeAttributes(contentHandler);
        contentHandler.endAttributes();
        super.serializeElementBody(contentHandler);
        contentHandler.endElement();
    }

    public void serializeURIs(XMLSerializer contentHandler)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (COMHandlerData.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built once and reused, but each call still returns a new
        // REDocumentDeclaration over it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
