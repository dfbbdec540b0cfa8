/*
 * Holds the five string settings of a Java executable (classpath, main class, VM parameter, VM
 * path, startup parameters) and moves them to and from XML. Reading goes through
 * createUnmarshaller, whose handler assigns the protected fields directly. Writing goes through
 * serializeElementBody, which emits one child element per field in the same order the unmarshaller
 * expects, so the two must change together. No attributes or namespace URIs are written. Interface
 * and schema lookups are cached lazily in static fields shared by all instances.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable;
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

public class JavaExecutableImpl
    implements JavaExecutable, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Protected rather than private so that JavaExecutableImpl$Unmarshaller, in the same package,
     * can assign them while parsing; each stays null until set or parsed.
     */
    protected String _JavaVMParam;
    protected String _JavaMainClass;
    protected String _StartupParameters;
    protected String _JavaClasspath;
    protected String _JavaVMPath;
    /**
     * The class literal makes JAXBVersion a dependency that must resolve when this field is
     * initialised.
     */
    public static final Class version = (JAXBVersion.class);
    /**
     * Parsed schema, built on the first createRawValidator call and then reused by every instance.
     */
    private static Grammar schemaFragment;
    /**
     * Cache for the JavaExecutable interface; it stays null until primaryInterfaceClass or
     * getPrimaryInterface first looks it up.
     */
    static Class javaExecutableClass;

    /**
     * Loads the interface on the first call and stores it; later calls return the cached Class
     * without another lookup.
     */
    private static final Class primaryInterfaceClass()
    {
        return (javaExecutableClass == null)?(javaExecutableClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable")):javaExecutableClass;
    }

    public String getJavaVMParam()
    {
        return _JavaVMParam;
    }

    /**
     * Setters store the reference as given, null included; nothing here checks the value against
     * the schema.
     */
    public void setJavaVMParam(String value)
    {
        _JavaVMParam = value;
    }

    public String getJavaMainClass()
    {
        return _JavaMainClass;
    }

    public void setJavaMainClass(String value)
    {
        _JavaMainClass = value;
    }

    public String getStartupParameters()
    {
        return _StartupParameters;
    }

    public void setStartupParameters(String value)
    {
        _StartupParameters = value;
    }

    public String getJavaClasspath()
    {
        return _JavaClasspath;
    }

    public void setJavaClasspath(String value)
    {
        _JavaClasspath = value;
    }

    public String getJavaVMPath()
    {
        return _JavaVMPath;
    }

    public void setJavaVMPath(String value)
    {
        _JavaVMPath = value;
    }

    /**
     * Each call returns a fresh handler bound to this object, so parsing overwrites this
     * instance's fields instead of creating a new instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context0)
    {
        return new JavaExecutableImpl$Unmarshaller(this, context0);
    }

    /**
     * Writes the children in the fixed order JavaClasspath, JavaMainClass, JavaVMParam,
     * JavaVMPath, StartupParameters, matching the state sequence in
     * JavaExecutableImpl$Unmarshaller. Reordering them without changing that sequence would make
     * the output unreadable by it. Each child has no namespace and no attributes, which is why
     * endNamespaceDecls and endAttributes follow startElement at once.
     */
    public void serializeElementBody(XMLSerializer context0)
        throws SAXException
    {
        context0.startElement("", "JavaClasspath");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaClasspath);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaMainClass");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaMainClass);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaVMParam");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaVMParam);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaVMPath");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaVMPath);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "StartupParameters");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_StartupParameters);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
    }

    /**
     * Empty because this type writes no XML attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context0)
        throws SAXException
    {
    }

    /**
     * Emits exactly the same five elements as serializeElementBody, so any edit to one must be
     * repeated in the other.
     */
    public void serializeAttributeBody(XMLSerializer context0)
        throws SAXException
    {
        context0.startElement("", "JavaClasspath");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaClasspath);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaMainClass");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaMainClass);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaVMParam");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaVMParam);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "JavaVMPath");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_JavaVMPath);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
        context0.startElement("", "StartupParameters");
        context0.endNamespaceDecls();
        context0.endAttributes();
        try {
            context0.text(_StartupParameters);
        }
        catch (Exception _e_ex) {
            Util.handlePrintConversionException(this, _e_ex, context0);
        }
        context0.endElement();
    }

    /**
     * Empty because every child uses the empty namespace, leaving no URIs to declare.
     */
    public void serializeURIs(XMLSerializer context0)
        throws SAXException
    {
    }

    /**
     * Same lazy lookup and shared cache as primaryInterfaceClass.
     */
    public Class getPrimaryInterface()
    {
        return (javaExecutableClass == null)?(javaExecutableClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable")):javaExecutableClass;
    }

    /**
     * The schema fragment is deserialized only on the first call and kept in the static field, but
     * each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        } 
        return new REDocumentDeclaration(schemaFragment);
    }

    // Resolves a class by name, turning a missing class into a linkage error.
    static Class loadClass(String className0) {
        try {
            return Class.forName(className0);
        }
        catch (ClassNotFoundException x) {
            // initCause keeps the ClassNotFoundException as the cause, and the cast is needed
            // because initCause returns Throwable.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

}
