/*
 * Represents the ProductData root element on top of the content model inherited from
 * ProductDataTypeImpl. Serialization wraps the inherited URIs, attributes and body inside a
 * ProductData start and end tag. The empty serializeURIs and serializeAttributes overrides keep an
 * enclosing writer from emitting them a second time. Unmarshalling goes through
 * ProductDataImpl$Unmarshaller, and validation uses a grammar cached in a static field on first
 * use.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

public class ProductDataImpl extends ProductDataTypeImpl implements ProductData, JAXBObject , RIElement , UnmarshallableObject , XMLSerializable , ValidatableObject {

public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
private static Grammar schemaFragment;

public java.lang.String ____jaxb_ri____getNamespaceURI() {
    return "";
}

public java.lang.String ____jaxb_ri____getLocalName() {
    return "ProductData";
}

public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new ProductDataImpl$Unmarshaller(this, context);
}

public void serializeElementBody(XMLSerializer context)
        throws SAXException {
    // The serializer needs this order: namespace declarations, then attributes, each closed before
    // the body is written.
    context.startElement("", "ProductData");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeElementBody(context);
    context.endElement();
}

/**
 * Left empty because serializeElementBody writes the inherited attributes inside this element's
 * own start tag.
 */
public void serializeAttributes(XMLSerializer context)
        throws SAXException {
}

public void serializeAttributeBody(XMLSerializer context)
        throws SAXException {
    // Same sequence as serializeElementBody, so the complete element is written here too.
    context.startElement("", "ProductData");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeElementBody(context);
    context.endElement();
}

public void serializeURIs(XMLSerializer context)
        throws SAXException {
}

public Class getPrimaryInterface() {
    return PRIMARY_INTERFACE_CLASS();
}

public DocumentDeclaration createRawValidator() {
    // The grammar is deserialized once and kept in the static field for all instances; each call
    // still returns a new REDocumentDeclaration.
    if (schemaFragment == null) {
        schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
}

// Lazily resolves and caches the ProductData interface class.
private final static Class PRIMARY_INTERFACE_CLASS() {
    if (ProductDataImpl.cachedProductDataClass == null) {
        ProductDataImpl.cachedProductDataClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductData");
    }
    return ProductDataImpl.cachedProductDataClass;
}

static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        // Turns the checked ClassNotFoundException into an Error that keeps the original as its
        // cause, so callers need no throws clause.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}

static Class cachedProductDataClass;

}
