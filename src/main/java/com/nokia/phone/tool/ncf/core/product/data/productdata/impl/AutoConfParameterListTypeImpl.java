/*
 * Holds an ordered list of Parameter strings and converts it to and from XML. Reading is done by
 * the Unmarshaller that createUnmarshaller returns, which appends each Parameter element's text to
 * _Parameter. Writing goes through serializeElementBody, which emits one Parameter element with an
 * empty namespace for each list entry, in list order. getParameter exposes the same list object,
 * so edits made through it are what gets serialized. createRawValidator builds validators from a
 * schema grammar cached in a static field.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AutoConfParameterListTypeImpl implements AutoConfParameterListType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Backing store shared by getParameter, the unmarshaller and serialization; serialization
     * casts each entry to String.
     */
    protected ListImpl _Parameter = new ListImpl(new ArrayList());
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return AutoConfParameterListType.class;
    }
    
    /**
     * Returns the live list, not a copy, so callers add and remove parameters directly through it.
     */
    public List getParameter() {
        return this._Parameter;
    }
    
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AutoConfParameterListTypeImpl$Unmarshaller(this, context);
    }
    
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx2 = 0;
            // The length is read once, so the loop writes exactly the entries present when
            // serialization starts. The index advances inside the get call further down.
            int len2 = this._Parameter.size();
            while (idx2 != len2) {
                // Each entry becomes its own Parameter element with no attributes; for example,
                // the list ["a", "b"] yields two elements with the texts a and b.
                context.startElement("", "Parameter");
                int idx_1 = idx2;
                try {
                    idx_1 += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endNamespaceDecls();
                int idx_3 = idx2;
                try {
                    idx_3 += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttributes();
                try {
                    // A non-String entry throws ClassCastException here, which goes to
                    // handlePrintConversionException. Since idx2 was already incremented before
                    // the cast, the loop still moves on to the next entry.
                    context.text(((String) this._Parameter.get(idx2++)));
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
    }
    
    /**
     * Writes no attributes, because the list is serialized only as child elements.
     */
    public void serializeAttributes(XMLSerializer p0)
        throws SAXException
    {
        {
            int idx3 = 0;
            this._Parameter.size();
        }
    }
    
    /**
     * Emits the same Parameter elements, in the same order, as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx2 = 0;
            int len2 = this._Parameter.size();
            while (idx2 != len2) {
                context.startElement("", "Parameter");
                int idx_1 = idx2;
                try {
                    idx_1 += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endNamespaceDecls();
                int idx_3 = idx2;
                try {
                    idx_3 += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttributes();
                try {
                    context.text(((String) this._Parameter.get(idx2++)));
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
    }
    
    public void serializeURIs(XMLSerializer p0)
        throws SAXException
    {
        {
            int idx3 = 0;
            this._Parameter.size();
        }
    }
    
    public Class getPrimaryInterface() {
        return AutoConfParameterListType.class;
    }
    
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and kept in the static field. Every
        // later call, on any instance, reuses it and only creates a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment =
            com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
              (
                "" 
                + "")  
            );
        }
        return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
}
