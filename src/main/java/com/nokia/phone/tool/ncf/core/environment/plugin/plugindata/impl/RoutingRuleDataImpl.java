/*
 * Holds a routing rule as a name, a class name and a nested content-type object, and converts it
 * to and from XML. Reading goes through RoutingRuleDataImpl$Unmarshaller, which hands the nested
 * part to the content-type handler. Writing emits Name, ClassName and then ContentType, and
 * delegates the inner body of ContentType to the nested object. The package-visible static Class
 * fields are lazy caches shared with the other classes here, all filled through loadClassByName.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData$ContentTypeType;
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

public class RoutingRuleDataImpl implements RoutingRuleData, 
    JAXBObject, 
    UnmarshallableObject, 
    XMLSerializable, 
    ValidatableObject {

    /**
     * Set by the unmarshaller to a RoutingRuleDataImpl$ContentTypeTypeImpl; serialization casts it
     * to JAXBObject.
     */
    protected RoutingRuleData$ContentTypeType _ContentType;
    protected String _Name;
    protected String _ClassName;
    public final static Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    /**
     * Each of these holds a class after its first lookup; they stay null until needed, and other
     * classes in the package read and write them directly.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class routingRuleDataClass;
    static java.lang.Class contentTypeTypeClass;
    static java.lang.Class contentTypeTypeImplClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (routingRuleDataClass == null) {
            routingRuleDataClass = loadClassByName("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData");
        }
        return routingRuleDataClass;
    }

    public RoutingRuleData$ContentTypeType getContentType() {
        return _ContentType;
    }

    /**
     * A value that does not implement JAXBObject is accepted here but fails with
     * ClassCastException when serialized.
     */
    public void setContentType(RoutingRuleData$ContentTypeType value) {
        _ContentType = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    /**
     * Returns a new handler starting at state 0, so each call reads one complete routing rule into
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoutingRuleDataImpl$Unmarshaller(this, context);
    }

    /**
     * Name and ClassName are written as plain text elements, in the order the unmarshaller expects
     * them.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Inside ContentType the order is fixed: the child's namespace URIs, the end of
        // declarations, the child's attributes, the end of attributes, then the child's body.
        // Changing that order would hand the serializer attributes or content before it has closed
        // the earlier section.
        context.startElement("", "ContentType");
        JAXBObject co;
        co = ((JAXBObject) _ContentType);
        context.childAsURIs(co);
        context.endNamespaceDecls();
        context.childAsAttributes(co);
        context.endAttributes();
        context.childAsElementBody(co);
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits exactly the same output as serializeElementBody, nested ContentType included.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ClassName);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ContentType");
        JAXBObject co;
        co = ((JAXBObject) _ContentType);
        context.childAsURIs(co);
        context.endNamespaceDecls();
        context.childAsAttributes(co);
        context.endAttributes();
        context.childAsElementBody(co);
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Loads the RoutingRuleData interface on first use and caches it, so later calls return the
     * stored class.
     */
    public Class getPrimaryInterface() {
        if (routingRuleDataClass == null) {
            routingRuleDataClass = loadClassByName("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData");
        }
        return routingRuleDataClass;
    }

    /**
     * The grammar is decoded once into schemaFragment, and each call builds a new
     * REDocumentDeclaration over it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original
     * exception as its cause, so the lazy lookups can be written inline without a checked
     * exception.
     */
    static java.lang.Class loadClassByName(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
