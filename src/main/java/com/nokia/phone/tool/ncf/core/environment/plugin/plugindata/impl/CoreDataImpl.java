/*
 * Holds the values of one element: EnvId and MainClass text, optional ContentTypes and
 * RoutingRules children, and a Registry child. It writes them back out in that same order. Parsing
 * is delegated to CoreDataImpl$Unmarshaller, which assigns the protected fields directly; the
 * getters and setters serve other code. The static Class fields form a shared lazy cache used by
 * this class, its nested types and their unmarshallers, each filled through loadClass on first
 * use.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.RegistryData;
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

public class CoreDataImpl
    implements CoreData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Both optional children are stored by interface type. Serialization casts them to JAXBObject,
     * so any value set here must implement that as well.
     */
    protected CoreData$RoutingRulesType _RoutingRules;
    protected CoreData$ContentTypesType _ContentTypes;
    /**
     * Written without a null check, unlike the two optional children.
     */
    protected RegistryData _Registry;
    /**
     * Both strings hold the raw element text assigned by the unmarshaller.
     */
    protected String _MainClass;
    protected String _EnvId;
    public static final Class version;
    private static Grammar schemaFragment;
    /**
     * Lazily filled caches of Class objects, package-private so the nested types and unmarshallers
     * read and assign them directly. Each stays null until its first lookup through loadClass.
     */
    static Class jaxbVersionClass;
    static Class coreDataClass;
    static Class contentTypesTypeClass;
    static Class contentTypeDataImplClass;
    static Class routingRulesTypeClass;
    static Class routingRuleDataImplClass;
    static Class registryDataImplClass;
    static Class routingRulesTypeImplClass;
    static Class contentTypesTypeImplClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return coreDataClass != null ? coreDataClass : (coreDataClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData"));
    }

    public CoreData$RoutingRulesType getRoutingRules()
    {
        return _RoutingRules;
    }

    public void setRoutingRules(CoreData$RoutingRulesType value)
    {
        _RoutingRules = value;
    }

    public CoreData$ContentTypesType getContentTypes()
    {
        return _ContentTypes;
    }

    public void setContentTypes(CoreData$ContentTypesType value)
    {
        _ContentTypes = value;
    }

    public RegistryData getRegistry()
    {
        return _Registry;
    }

    public void setRegistry(RegistryData value)
    {
        _Registry = value;
    }

    public String getMainClass()
    {
        return _MainClass;
    }

    public void setMainClass(String value)
    {
        _MainClass = value;
    }

    public String getEnvId()
    {
        return _EnvId;
    }

    public void setEnvId(String value)
    {
        _EnvId = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new CoreDataImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer serializer)
        throws SAXException
    {
        // The element order (EnvId, MainClass, ContentTypes, RoutingRules, Registry) is the order
        // the unmarshaller's states expect, so written output can be parsed back.
        serializer.startElement("", "EnvId");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_EnvId);
        }
        catch(Exception e)
        {
            // A printing failure is passed to Util.handlePrintConversionException; if that
            // returns, the end tag below is still written.
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        serializer.startElement("", "MainClass");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_MainClass);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        // A null optional child produces no element at all; for example, a null _RoutingRules goes
        // straight from ContentTypes to Registry.
        if(_ContentTypes != null)
        {
            serializer.startElement("", "ContentTypes");
            serializer.childAsURIs((JAXBObject)_ContentTypes);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ContentTypes);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ContentTypes);
            serializer.endElement();
        }
        if(_RoutingRules != null)
        {
            serializer.startElement("", "RoutingRules");
            serializer.childAsURIs((JAXBObject)_RoutingRules);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_RoutingRules);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_RoutingRules);
            serializer.endElement();
        }
        serializer.startElement("", "Registry");
        serializer.childAsURIs((JAXBObject)_Registry);
        serializer.endNamespaceDecls();
        serializer.childAsAttributes((JAXBObject)_Registry);
        serializer.endAttributes();
        serializer.childAsElementBody((JAXBObject)_Registry);
        serializer.endElement();
    }

    /**
     * Writes nothing, as every value of this type is emitted as a child element.
     */
    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
    }

    public void serializeAttributeBody(XMLSerializer serializer)
        throws SAXException
    {
        // Emits the same element sequence as serializeElementBody.
        serializer.startElement("", "EnvId");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_EnvId);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        serializer.startElement("", "MainClass");
        serializer.endNamespaceDecls();
        serializer.endAttributes();
        try
        {
            serializer.text(_MainClass);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, serializer);
        }
        serializer.endElement();
        if(_ContentTypes != null)
        {
            serializer.startElement("", "ContentTypes");
            serializer.childAsURIs((JAXBObject)_ContentTypes);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ContentTypes);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ContentTypes);
            serializer.endElement();
        }
        if(_RoutingRules != null)
        {
            serializer.startElement("", "RoutingRules");
            serializer.childAsURIs((JAXBObject)_RoutingRules);
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_RoutingRules);
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_RoutingRules);
            serializer.endElement();
        }
        serializer.startElement("", "Registry");
        serializer.childAsURIs((JAXBObject)_Registry);
        serializer.endNamespaceDecls();
        serializer.childAsAttributes((JAXBObject)_Registry);
        serializer.endAttributes();
        serializer.childAsElementBody((JAXBObject)_Registry);
        serializer.endElement();
    }

    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        // Shares coreDataClass with PRIMARY_INTERFACE_CLASS, loading the CoreData interface on
        // first use.
        return coreDataClass != null ? coreDataClass : (coreDataClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData"));
    }

    public DocumentDeclaration createRawValidator()
    {
        // Built on the first call and kept in the static field; each call returns a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    // Loads a class by name; a missing class is reported as NoClassDefFoundError.
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // ClassNotFoundException is checked, so wrapping it as the cause of an unchecked Error
            // lets the inline cache expressions and static initializers call this without handling
            // it.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

    static 
    {
        // Any read of this class's static fields from the nested types first initializes this
        // class, so their own version lookups find jaxbVersionClass already filled.
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion"));
    }
}
