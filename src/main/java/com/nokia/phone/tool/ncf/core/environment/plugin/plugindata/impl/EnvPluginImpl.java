/*
 * Represents the EnvPlugin root element by wrapping the content model inherited from
 * EnvPluginTypeImpl. Parsing is delegated to EnvPluginImpl$Unmarshaller, which fills this object.
 * Writing emits an EnvPlugin tag in the empty namespace and has the superclass write its namespace
 * declarations, attributes and body inside it. A validator is built from a schema fragment that is
 * read once and kept in a static field.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

/**
 * Implementation of <font color="red">EnvPlugin</font>.
 * 
 */
public class EnvPluginImpl extends EnvPluginTypeImpl implements EnvPlugin, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static java.lang.Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "EnvPlugin";
    }

    /**
     * Shared by every instance; it stays null until the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin.class;
    }



    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EnvPluginImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The calls follow the serializer's sequence: start tag, namespace declarations closed by
        // endNamespaceDecls, attributes closed by endAttributes, then body and end tag.
        context.startElement("", "EnvPlugin");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written inside its own start tag through
     * the superclass, so an enclosing element gets none from this object.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same complete EnvPlugin element as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "EnvPlugin");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    /**
     * Empty for the same reason as serializeAttributes: the superclass writes the namespace
     * declarations within this element's own start tag.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPlugin.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized only on the first call. Later calls reuse the cached
        // grammar but still create a new REDocumentDeclaration each time.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
