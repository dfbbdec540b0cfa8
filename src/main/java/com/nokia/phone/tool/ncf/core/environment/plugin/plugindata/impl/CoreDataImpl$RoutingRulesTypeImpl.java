/*
 * Holds the RoutingRuleDataImpl entries read from, or written to, a RoutingRules element.
 * createUnmarshaller hands parsing to the matching Unmarshaller, which appends to _RoutingRule.
 * The serialize methods walk that list in order, writing one RoutingRule element per entry and
 * letting each entry write its own namespaces, attributes and body. Class objects are taken from
 * the static caches in CoreDataImpl and loaded by name on first use.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CoreDataImpl$RoutingRulesTypeImpl
    implements CoreData$RoutingRulesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * getRoutingRule returns this very list, so callers and the unmarshaller share it. Every entry
     * is cast to JAXBObject when written and so must implement that interface.
     */
    protected ListImpl _RoutingRule = new ListImpl(new ArrayList());
    public static final Class version;
    /**
     * Shared by all instances; null until the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return CoreDataImpl.routingRulesTypeClass != null ? CoreDataImpl.routingRulesTypeClass : (CoreDataImpl.routingRulesTypeClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType"));
    }

    public List getRoutingRule()
    {
        return _RoutingRule;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new CoreDataImpl$RoutingRulesTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Each rule goes through a fixed sequence: start tag, child URIs, end of namespace
        // declarations, child attributes, end of attributes, child body, end tag. No rules means
        // no output; two rules give two sibling RoutingRule elements.
        for(int len = _RoutingRule.size(); idx != len; idx++)
        {
            serializer.startElement("", "RoutingRule");
            serializer.childAsURIs((JAXBObject)_RoutingRule.get(idx));
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_RoutingRule.get(idx));
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_RoutingRule.get(idx));
            serializer.endElement();
        }

    }

    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Writes nothing to the serializer.
        _RoutingRule.size();
    }

    public void serializeAttributeBody(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Emits the same RoutingRule elements, in the same order, as serializeElementBody.
        for(int len = _RoutingRule.size(); idx != len; idx++)
        {
            serializer.startElement("", "RoutingRule");
            serializer.childAsURIs((JAXBObject)_RoutingRule.get(idx));
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_RoutingRule.get(idx));
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_RoutingRule.get(idx));
            serializer.endElement();
        }

    }

    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        _RoutingRule.size();
    }

    public Class getPrimaryInterface()
    {
        // Loads the CoreData$RoutingRulesType interface by name on first use and keeps it in
        // CoreDataImpl's cache.
        return CoreDataImpl.routingRulesTypeClass != null ? CoreDataImpl.routingRulesTypeClass : (CoreDataImpl.routingRulesTypeClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$RoutingRulesType"));
    }

    public DocumentDeclaration createRawValidator()
    {
        // Deserialized only while the cached grammar is null; every call still wraps it in a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static 
    {
        version = CoreDataImpl.jaxbVersionClass != null ? CoreDataImpl.jaxbVersionClass : (CoreDataImpl.jaxbVersionClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion"));
    }


}
