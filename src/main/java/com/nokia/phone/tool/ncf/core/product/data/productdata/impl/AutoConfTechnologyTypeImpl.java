/*
 * Holds one technology entry: a boolean Enabled, a string Type and an optional nested product
 * configuration. It plugs into the binding runtime in three ways. createUnmarshaller returns a
 * handler that fills these fields from SAX events. The serialize methods write the same elements
 * back in that order. createRawValidator wraps a lazily built schema grammar for validation. Class
 * objects are resolved by name through loadClass and cached in static fields on first use.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfClassInfoType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfTechnologyType;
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

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.SAXException;

public class AutoConfTechnologyTypeImpl
    implements AutoConfTechnologyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Type;
    /**
     * Records that Enabled was assigned, by setEnabled or by the unmarshaller; no shown code
     * clears it.
     */
    protected boolean has_Enabled;
    protected boolean _Enabled;
    protected AutoConfClassInfoType _ProductConfiguration;
    /**
     * Set once in the static initializer from the JAXBVersion class.
     */
    public static final Class version;
    /**
     * Built lazily by createRawValidator and shared by every instance.
     */
    private static Grammar schemaFragment;
    /**
     * These caches stay null until first use, then hold the class that loadClass resolved.
     */
    static Class jaxbVersionClass;
    static Class autoConfTechnologyTypeClass;
    static Class autoConfClassInfoTypeImplClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        if (autoConfTechnologyTypeClass == null)
        {
            autoConfTechnologyTypeClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfTechnologyType");
            return autoConfTechnologyTypeClass;
        } else
        {
            return autoConfTechnologyTypeClass;
        }
    }

    public String getType()
    {
        return _Type;
    }

    public void setType(String type)
    {
        _Type = type;
    }

    public boolean isEnabled()
    {
        return _Enabled;
    }

    /**
     * Also marks Enabled as assigned, matching what the unmarshaller does.
     */
    public void setEnabled(boolean enabled)
    {
        _Enabled = enabled;
        has_Enabled = true;
    }

    public AutoConfClassInfoType getProductConfiguration()
    {
        return _ProductConfiguration;
    }

    public void setProductConfiguration(AutoConfClassInfoType productConfiguration)
    {
        _ProductConfiguration = productConfiguration;
    }

    /**
     * Each call returns a new handler that writes into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new AutoConfTechnologyTypeImpl$Unmarshaller(this, context);
    }

    /**
     * Writes Enabled, then Type, then the optional ProductConfiguration, the same order the
     * unmarshaller expects. Each element closes its namespace declarations and attributes before
     * any text. Enabled is printed from _Enabled whatever has_Enabled holds, so an unset value
     * prints as "false".
     */
    public void serializeElementBody(XMLSerializer serializer)
        throws SAXException
    {
        serializer.startElement("", "Enabled");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(DatatypeConverter.printBoolean(_Enabled));
        }
        catch (Exception e)
        {
            // The conversion failure is handed to Util, and the element is still closed.
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        serializer.startElement("", "Type");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_Type);
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        // When ProductConfiguration is null it is left out. Otherwise the child adds its URIs,
        // attributes and body between the matching calls, and it must be a JAXBObject for the
        // cast.
        if (_ProductConfiguration != null)
        {
            serializer.startElement("", "ProductConfiguration");
            serializer.childAsURIs((JAXBObject)_ProductConfiguration);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ProductConfiguration);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ProductConfiguration);
            serializer.endElement();
        }
    }

    /**
     * This type writes no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
    }

    /**
     * Emits the same element sequence as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer serializer)
        throws SAXException
    {
        serializer.startElement("", "Enabled");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(DatatypeConverter.printBoolean(_Enabled));
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        serializer.startElement("", "Type");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_Type);
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        if (_ProductConfiguration != null)
        {
            serializer.startElement("", "ProductConfiguration");
            serializer.childAsURIs((JAXBObject)_ProductConfiguration);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ProductConfiguration);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ProductConfiguration);
            serializer.endElement();
        }
    }

    /**
     * All elements here use the empty namespace URI, so no declarations are added.
     */
    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
    }

    /**
     * Loads the interface class on the first call and reuses the cached value after that.
     */
    public Class getPrimaryInterface()
    {
        if (autoConfTechnologyTypeClass == null)
        {
            autoConfTechnologyTypeClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfTechnologyType");
            return autoConfTechnologyTypeClass;
        } else
        {
            return autoConfTechnologyTypeClass;
        }
    }

    /**
     * The grammar is deserialized once; each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Resolves a class by name, turning a missing class into a NoClassDefFoundError
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Resolving the version class at load time means that if it is missing, a NoClassDefFoundError
     * stops this class from initializing.
     */
    static 
    {
        version = jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion")) : jaxbVersionClass;
    }
}
