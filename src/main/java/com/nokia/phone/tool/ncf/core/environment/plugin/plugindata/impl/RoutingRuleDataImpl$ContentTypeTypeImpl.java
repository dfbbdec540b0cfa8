/*
 * Holds the three string values of a routing rule's content type and converts them to and from
 * XML. Its unmarshaller fills the fields directly while reading, and the serializer writes them
 * back as the child elements Type, Version and ClassName, in that order. The class object for its
 * public interface is loaded lazily and cached in a static field of RoutingRuleDataImpl, which the
 * other classes in this package share. A schema grammar is deserialized once per class and reused
 * for every validator it builds.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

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

public class RoutingRuleDataImpl$ContentTypeTypeImpl
    implements RoutingRuleData$ContentTypeType, 
    JAXBObject, 
    UnmarshallableObject, 
    XMLSerializable, 
    ValidatableObject
{

    /**
     * The fields are filled by the unmarshaller and read by both serialize methods; null is
     * allowed, since neither path checks for it.
     */
    protected String _Type;
    protected String _Version;
    protected String _ClassName;
    public final static Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);
    /**
     * Cached grammar, loaded on the first call to createRawValidator and shared by all instances.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (RoutingRuleDataImpl.contentTypeTypeClass == null) {
            RoutingRuleDataImpl.contentTypeTypeClass = RoutingRuleDataImpl.loadClassByName("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData$ContentTypeType");
        }
        return RoutingRuleDataImpl.contentTypeTypeClass;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    public String getVersion() {
        return _Version;
    }

    public void setVersion(String value) {
        _Version = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    /**
     * Each call returns a new handler starting at state 0, so one handler reads exactly one
     * Type/Version/ClassName sequence into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoutingRuleDataImpl$ContentTypeTypeImpl$Unmarshaller(this, context);
    }

    /**
     * Writes each value as start tag, end of namespace declarations, end of attributes, text, end
     * tag; the serializer needs that order, and it mirrors the order the unmarshaller accepts.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while writing the text is passed to Util together with this object, and the
        // closing tag is still written.
        try {
            context.text(_Type);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Version");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Version);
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
    }

    /**
     * Writes nothing, because this type has no XML attributes; RoutingRuleDataImpl calls it when
     * nesting this object under ContentType.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits the same three elements in the same order as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Type);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Version");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Version);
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
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Loads RoutingRuleData$ContentTypeType on first use and caches it in RoutingRuleDataImpl, so
     * later calls skip the lookup; a missing class surfaces as NoClassDefFoundError.
     */
    public Class getPrimaryInterface() {
        if (RoutingRuleDataImpl.contentTypeTypeClass == null) {
            RoutingRuleDataImpl.contentTypeTypeClass = RoutingRuleDataImpl.loadClassByName("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RoutingRuleData$ContentTypeType");
        }
        return RoutingRuleDataImpl.contentTypeTypeClass;
    }

    /**
     * The grammar is deserialized only on the first call, but every call wraps it in a new
     * REDocumentDeclaration, so callers do not share validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
