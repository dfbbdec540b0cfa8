/*
 * Holds an ordered list of classpath entry strings and binds it to XML. The unmarshaller fills the
 * list from ClasspathEntry child elements, and the serialize methods write each list item back out
 * as one such element with the string as its text. The getter hands out the same list, so changes
 * made through it are what gets written. A validator over a schema grammar built once and cached
 * is also provided.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvClasspathData;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.List;

import org.xml.sax.SAXException;

public class EnvClasspathDataImpl implements EnvClasspathData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Live list shared by the getter, the unmarshaller and the serializers; serialization casts
     * each item to String.
     */
    protected ListImpl _ClasspathEntry;
    public static final java.lang.Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, built on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final java.lang.Class primaryInterfaceClass() {
        return EnvClasspathData.class;
    }

    public EnvClasspathDataImpl() {
        this._ClasspathEntry = new ListImpl(new java.util.ArrayList());
    }

    public List getClasspathEntry() {
        return this._ClasspathEntry;
    }

    public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
        return new EnvClasspathDataImpl$Unmarshaller(this, context);
    }

    /**
     * Writes one ClasspathEntry element in the empty namespace per list item, with no attributes,
     * in list order; for ["a.jar", "b.jar"] two elements come out.
     */
    public void serializeElementBody(final XMLSerializer context) throws SAXException {
        int idx = 0;
        for (int len = this._ClasspathEntry.size(); idx!= len; ) {
            context.startElement("", "ClasspathEntry");
            int _idx0 = idx;
            try {
                _idx0++;
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endNamespaceDecls();
            int _idx1 = idx;
            try {
                _idx1++;
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endAttributes();
            try {
                // The only advance of idx is this get, so the loop stops after the last item; a
                // non-String item fails the cast and goes to the print-conversion handler.
                context.text(((String)EnvClasspathDataImpl.this._ClasspathEntry.get(idx++)));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
    }

    /**
     * No attributes are written for this type.
     */
    public void serializeAttributes(final XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = this._ClasspathEntry.size();
    }

    /**
     * Emits the same ClasspathEntry elements as serializeElementBody.
     */
    public void serializeAttributeBody(final XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = this._ClasspathEntry.size();
        while ((idx!= len)) {
            context.startElement("", "ClasspathEntry");
            int _idx0 = idx;
            try {
                _idx0++;
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endNamespaceDecls();
            int _idx1 = idx;
            try {
                _idx1++;
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endAttributes();
            try {
                context.text(((String)EnvClasspathDataImpl.this._ClasspathEntry.get(idx++)));
            } catch (Exception ex) {
                Util.handlePrintConversionException(this, ex, context);
            }
            context.endElement();
        }
    }

    /**
     * No namespace URIs are declared; entries use the empty namespace.
     */
    public void serializeURIs(final XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = this._ClasspathEntry.size();
    }

    public java.lang.Class getPrimaryInterface() {
        return EnvClasspathData.class;
    }

    /**
     * Each call returns a new document declaration over the one cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (EnvClasspathDataImpl.schemaFragment == null) {
            EnvClasspathDataImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(EnvClasspathDataImpl.schemaFragment);
    }

}
