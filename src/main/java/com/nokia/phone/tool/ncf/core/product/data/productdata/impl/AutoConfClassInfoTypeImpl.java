/*
 * Holds a class name string and a parameter list object, and writes them out as XML. Serialization
 * emits a ClassName element carrying the name as text, then a ParameterList element whose
 * namespace declarations, attributes and body all come from the child object. Reading goes through
 * a separate unmarshaller, created per call, that assigns the two fields directly. Class objects
 * and the validation grammar are loaded on first use and cached in static fields shared by every
 * instance.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfClassInfoType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfParameterListType;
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

public class AutoConfClassInfoTypeImpl implements AutoConfClassInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Assigned directly by the unmarshaller as its child handlers finish, and written out as the
     * body of the ParameterList element.
     */
    protected AutoConfParameterListType _ParameterList;
    protected String _ClassName;
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then reused by every later validator of this
     * type.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class autoConfClassInfoTypeClass;
    /**
     * Filled on first use by the unmarshaller's inline null checks, the first time it spawns a
     * ParameterList child.
     */
    static Class autoConfParameterListTypeImplClass;

    /**
     * Loads the interface class by name once and caches it, whereas getPrimaryInterface returns
     * the class literal directly.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if ((AutoConfClassInfoTypeImpl.autoConfClassInfoTypeClass == null)) {
            (AutoConfClassInfoTypeImpl.autoConfClassInfoTypeClass) = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfClassInfoType");
        }
        return (AutoConfClassInfoTypeImpl.autoConfClassInfoTypeClass);
    }

    public AutoConfParameterListType getParameterList() {
        return _ParameterList;
    }

    public void setParameterList(AutoConfParameterListType value) {
        _ParameterList = ((AutoConfParameterListType) value);
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = ((String) value);
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AutoConfClassInfoTypeImplUnmarshaller(this, context);
    }

    /**
     * Each element follows the same call sequence: start, namespace declarations, attributes,
     * body, end. For ParameterList, the child's URIs must be declared before endNamespaceDecls,
     * and its attributes written before endAttributes.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while printing the name goes to Util.handlePrintConversionException rather
        // than propagating from here directly.
        try {
            context.text(((String) _ClassName));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ParameterList");
        context.childAsURIs(((JAXBObject) _ParameterList));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _ParameterList));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _ParameterList));
        context.endElement();
    }

    /**
     * Writes nothing, because both fields are serialized as child elements and none as attributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits the same ClassName and ParameterList elements, in the same order, as
     * serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _ClassName));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ParameterList");
        context.childAsURIs(((JAXBObject) _ParameterList));
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _ParameterList));
        context.endAttributes();
        context.childAsElementBody(((JAXBObject) _ParameterList));
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (AutoConfClassInfoType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the cause kept, so a missing class
     * surfaces as an Error and callers need no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
