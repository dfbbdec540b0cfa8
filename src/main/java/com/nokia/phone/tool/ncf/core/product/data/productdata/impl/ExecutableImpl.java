/*
 * Holds an executable's file and startup parameters as two strings and links them to XML in both
 * directions. createUnmarshaller hands out a handler that fills the fields while parsing. The
 * serialize methods write the fields back out as the ExecutableFile and StartupParameters child
 * elements, in that order. The interface class and the validation grammar are each built lazily on
 * first use and cached in static fields shared by all instances.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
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

public class ExecutableImpl implements Executable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Points to the class that holds the binding version string "1.0.1".
     */
    public static final Class version = com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class;
    protected String _ExecutableFile;
    protected String _StartupParameters;
    /**
     * Grammar deserialized on the first createRawValidator call and then reused.
     */
    private static Grammar schemaFragment;
    /**
     * Cache filled by whichever of PRIMARY_INTERFACE_CLASS or getPrimaryInterface runs first.
     * Later calls return the same Class.
     */
    static Class executableClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        if (executableClass != null)
        {
            return executableClass;
        } else
        {
            Class _tmp = executableClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.Executable");
            return _tmp;
        }
    }

    public String getExecutableFile()
    {
        return _ExecutableFile;
    }

    public void setExecutableFile(String s)
    {
        _ExecutableFile = s;
    }

    public String getStartupParameters()
    {
        return _StartupParameters;
    }

    public void setStartupParameters(String s)
    {
        _StartupParameters = s;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
    {
        // Each call returns a new handler starting at state 0, so it expects the ExecutableFile
        // start tag first.
        return new ExecutableImpl$Unmarshaller(this, unmarshallingcontext);
    }

    public void serializeElementBody(XMLSerializer xmlserializer)
        throws SAXException
    {
        // Element order must match the unmarshaller's sequence: ExecutableFile, then
        // StartupParameters. Both are written with an empty namespace and no attributes.
        xmlserializer.startElement("", "ExecutableFile");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            xmlserializer.text(_ExecutableFile);
        }
        catch (Exception exception)
        {
            // A conversion failure is reported, but endElement below still runs, so the element is
            // always closed.
            Util.handlePrintConversionException(this, exception, xmlserializer);
        }
        xmlserializer.endElement();
        xmlserializer.startElement("", "StartupParameters");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            xmlserializer.text(_StartupParameters);
        }
        catch (Exception exception1)
        {
            Util.handlePrintConversionException(this, exception1, xmlserializer);
        }
        xmlserializer.endElement();
    }

    /**
     * This type has no XML attributes of its own, so nothing is written.
     */
    public void serializeAttributes(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    /**
     * Writes the same two child elements as serializeElementBody, with the same conversion-failure
     * handling.
     */
    public void serializeAttributeBody(XMLSerializer xmlserializer)
        throws SAXException
    {
        xmlserializer.startElement("", "ExecutableFile");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            xmlserializer.text(_ExecutableFile);
        }
        catch (Exception exception)
        {
            Util.handlePrintConversionException(this, exception, xmlserializer);
        }
        xmlserializer.endElement();
        xmlserializer.startElement("", "StartupParameters");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            xmlserializer.text(_StartupParameters);
        }
        catch (Exception exception1)
        {
            Util.handlePrintConversionException(this, exception1, xmlserializer);
        }
        xmlserializer.endElement();
    }

    /**
     * No namespace URIs need declaring because both elements use the empty namespace.
     */
    public void serializeURIs(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        if (executableClass != null)
        {
            return executableClass;
        } else
        {
            Class _tmp = executableClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.Executable");
            return _tmp;
        }
    }

    /**
     * The grammar is shared across calls, but each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause, so callers need no throws clause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException exception)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
        }
    }


}
