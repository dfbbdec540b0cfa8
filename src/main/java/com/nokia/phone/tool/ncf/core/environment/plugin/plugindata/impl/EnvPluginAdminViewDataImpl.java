/*
 * Holds an admin-view plugin entry made of two strings, a title and a main class, and converts it
 * to and from XML. createUnmarshaller supplies the event handler that fills the two fields while
 * parsing. The serialize methods write them back as a Title element followed by a MainClass
 * element, in the same order that the handler expects. createRawValidator builds a schema
 * validator from a grammar that is created on first use and cached.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginAdminViewData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

public class EnvPluginAdminViewDataImpl implements EnvPluginAdminViewData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Protected fields in this package, so the unmarshaller writes them directly instead of going
     * through the setters.
     */
    protected java.lang.String _MainClass;
    protected java.lang.String _Title;
    public final static java.lang.Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);
    /**
     * Static and built lazily, so every instance shares one grammar object after the first
     * validation call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginAdminViewData.class;
    }

    public java.lang.String getMainClass() {
        return _MainClass;
    }

    /**
     * Sets the value of MainClass
     */
    public void setMainClass(java.lang.String value) {
        _MainClass = value;
    }

    public java.lang.String getTitle() {
        return _Title;
    }

    /**
     * Sets the value of Title
     */
    public void setTitle(java.lang.String value) {
        _Title = value;
    }

    /**
     * Each call returns a new handler starting in state 0 and bound to this object, so parsing
     * replaces the current values of Title and MainClass.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EnvPluginAdminViewDataImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer contentHandler)
        throws org.xml.sax.SAXException
    {
        // Title is written before MainClass; reversing the order would produce XML that the
        // unmarshaller's state sequence does not accept.
        contentHandler.startElement("", "Title");
        contentHandler.endNamespaceDecls();
        contentHandler.endAttributes();
        try {
            contentHandler.text(_Title);
        } catch (java.lang.Exception _x) {
            // Reports a failed text conversion through the runtime helper; the element is still
            // closed afterwards.
            Util.handlePrintConversionException(this, _x, contentHandler);
        }
        contentHandler.endElement();
        contentHandler.startElement("", "MainClass");
        contentHandler.endNamespaceDecls();
        contentHandler.endAttributes();
        try {
            contentHandler.text(_MainClass);
        } catch (java.lang.Exception _x) {
            Util.handlePrintConversionException(this, _x, contentHandler);
        }
        contentHandler.endElement();
    }

    /**
     * Intentionally empty because this type writes no XML attributes.
     */
    public void serializeAttributes(XMLSerializer contentHandler)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Produces exactly the same two elements as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer contentHandler)
        throws org.xml.sax.SAXException
    {
        contentHandler.startElement("", "Title");
        contentHandler.endNamespaceDecls();
        contentHandler.endAttributes();
        try {
            contentHandler.text(_Title);
        } catch (java.lang.Exception _x) {
            Util.handlePrintConversionException(this, _x, contentHandler);
        }
        contentHandler.endElement();
        contentHandler.startElement("", "MainClass");
        contentHandler.endNamespaceDecls();
        contentHandler.endAttributes();
        try {
            contentHandler.text(_MainClass);
        } catch (java.lang.Exception _x) {
            Util.handlePrintConversionException(this, _x, contentHandler);
        }
        contentHandler.endElement();
    }

    /**
     * Empty because both elements use the empty namespace, so there are no URIs to declare.
     */
    public void serializeURIs(XMLSerializer contentHandler)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginAdminViewData.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built on the first call and reused by later calls; each call wraps the grammar in a new
        // declaration object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
