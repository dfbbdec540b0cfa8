/*
 * Holds the single ClassName string of a ContentHandlerData and converts it to and from XML.
 * createUnmarshaller hands parsing to the companion unmarshaller, which writes _ClassName
 * directly. The serialize methods emit the value as a ClassName element in no namespace.
 * createRawValidator wraps a schema grammar that is cached for all instances.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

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

import org.xml.sax.SAXException;

public class ContentHandlerDataImpl implements com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null until set by setClassName or the unmarshaller; serialization writes whatever value it
     * holds.
     */
    protected String _ClassName;
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData.class);
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Returns a new handler starting in state 0 for each call, bound to this instance so the
        // parsed text lands in _ClassName.
        return new com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ContentHandlerDataImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // The element is opened by startElement, endNamespaceDecls and endAttributes before its
        // text; no attributes or namespaces are declared, matching the empty serializeAttributes
        // and serializeURIs.
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
        } catch (Exception e) {
            // Conversion failures are reported through Util instead of being thrown, and the
            // element is still closed.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits the same ClassName element as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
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
        return (com.nokia.phone.tool.ncf.core.product.data.productdata.ContentHandlerData.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call only; every call returns a new declaration around
        // it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

}
