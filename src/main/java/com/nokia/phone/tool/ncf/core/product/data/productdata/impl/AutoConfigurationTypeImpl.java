/*
 * Holds the two optional children of an auto configuration entry, detection data and configuration
 * data, and reads and writes them as XML. createUnmarshaller hands SAX parsing to the companion
 * handler, which stores parsed children directly into the protected fields. Serialization writes
 * each non-null child as its own element, detection before configuration, the same order the
 * handler accepts. createRawValidator builds its schema grammar lazily in a static field shared by
 * all instances.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfConfiguratioType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfigurationType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoDetectionType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

public class AutoConfigurationTypeImpl implements AutoConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null when the AutoDetectionData element was absent, and a null child is left out when
     * serializing. The companion handler assigns this field directly, without calling the setter.
     */
    protected AutoDetectionType _AutoDetectionData;
    protected AutoConfConfiguratioType _AutoConfigurationData;
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    /**
     * Set on the first createRawValidator call and reused by every later call, across all
     * instances.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AutoConfigurationType.class;
    }

    public AutoDetectionType getAutoDetectionData() {
        return _AutoDetectionData;
    }

    public void setAutoDetectionData(AutoDetectionType value) {
        _AutoDetectionData = value;
    }

    public AutoConfConfiguratioType getAutoConfigurationData() {
        return _AutoConfigurationData;
    }

    public void setAutoConfigurationData(AutoConfConfiguratioType value) {
        _AutoConfigurationData = value;
    }

    /**
     * Each call returns a new handler bound to this object, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AutoConfigurationTypeImpl$Unmarshaller(this, context);
    }

    /**
     * For each child the calls run in this order: start tag, the child's namespace URIs, end of
     * namespace declarations, its attributes, end of attributes, its body, end tag. A null child
     * writes nothing, so an object with both fields null yields an empty body. Each child is cast
     * to JAXBObject, so a child that does not implement it throws ClassCastException.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        if (_AutoDetectionData!= null) {
            context.startElement("", "AutoDetectionData");
            context.childAsURIs(((JAXBObject) _AutoDetectionData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AutoDetectionData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _AutoDetectionData));
            context.endElement();
        }
        if (_AutoConfigurationData!= null) {
            context.startElement("", "AutoConfigurationData");
            context.childAsURIs(((JAXBObject) _AutoConfigurationData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AutoConfigurationData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _AutoConfigurationData));
            context.endElement();
        }
    }

    /**
     * Writes nothing, because both children are written as elements.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same child elements, in the same order and with the same null checks, as
     * serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        if (_AutoDetectionData!= null) {
            context.startElement("", "AutoDetectionData");
            context.childAsURIs(((JAXBObject) _AutoDetectionData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AutoDetectionData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _AutoDetectionData));
            context.endElement();
        }
        if (_AutoConfigurationData!= null) {
            context.startElement("", "AutoConfigurationData");
            context.childAsURIs(((JAXBObject) _AutoConfigurationData));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AutoConfigurationData));
            context.endAttributes();
            context.childAsElementBody(((JAXBObject) _AutoConfigurationData));
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own; each child supplies its own through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return AutoConfigurationType.class;
    }

    /**
     * The grammar is deserialized at most once and kept in schemaFragment. Every call still wraps
     * it in a new REDocumentDeclaration, so separate validators share one grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
