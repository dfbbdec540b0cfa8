/*
 * Holds the ContentTypeDataImpl entries read from, or written to, a ContentTypes element.
 * createUnmarshaller hands parsing to the matching Unmarshaller, which appends to _ContentType.
 * The serialize methods walk that same list in order, writing one ContentType element per entry
 * and delegating namespaces, attributes and body to the entry itself. Class objects come from the
 * static caches in CoreDataImpl and are loaded by name on first use.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType;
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

public class CoreDataImpl$ContentTypesTypeImpl
    implements CoreData$ContentTypesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * getContentType returns this list itself, so callers and the unmarshaller share its contents.
     * Serialization casts every entry to JAXBObject, so each entry must implement that interface.
     */
    protected ListImpl _ContentType = new ListImpl(new ArrayList());
    public static final Class version;
    /**
     * Shared by all instances and left null until the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return CoreDataImpl.contentTypesTypeClass != null ? CoreDataImpl.contentTypesTypeClass : (CoreDataImpl.contentTypesTypeClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType"));
    }

    public List getContentType()
    {
        return _ContentType;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new CoreDataImpl$ContentTypesTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Each entry goes through a fixed sequence: start tag, the child's namespace URIs, end of
        // namespace declarations, its attributes, end of attributes, its body, end tag. An empty
        // list writes nothing; three entries give three sibling ContentType elements.
        for(int len = _ContentType.size(); idx != len; idx++)
        {
            serializer.startElement("", "ContentType");
            serializer.childAsURIs((JAXBObject)_ContentType.get(idx));
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ContentType.get(idx));
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ContentType.get(idx));
            serializer.endElement();
        }

    }

    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Writes nothing to the serializer.
        _ContentType.size();
    }

    public void serializeAttributeBody(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        // Emits the same ContentType elements, in the same order, as serializeElementBody.
        for(int len = _ContentType.size(); idx != len; idx++)
        {
            serializer.startElement("", "ContentType");
            serializer.childAsURIs((JAXBObject)_ContentType.get(idx));
            serializer.endNamespaceDecls();
            serializer.childAsAttributes((JAXBObject)_ContentType.get(idx));
            serializer.endAttributes();
            serializer.childAsElementBody((JAXBObject)_ContentType.get(idx));
            serializer.endElement();
        }

    }

    public void serializeURIs(XMLSerializer serializer)
        throws SAXException
    {
        int idx = 0;
        _ContentType.size();
    }

    public Class getPrimaryInterface()
    {
        // Loads the CoreData$ContentTypesType interface by name on first use and caches it in
        // CoreDataImpl for later calls.
        return CoreDataImpl.contentTypesTypeClass != null ? CoreDataImpl.contentTypesTypeClass : (CoreDataImpl.contentTypesTypeClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData$ContentTypesType"));
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized only while the cached field is null, yet every call returns
        // a new REDocumentDeclaration over it.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static 
    {
        version = CoreDataImpl.jaxbVersionClass != null ? CoreDataImpl.jaxbVersionClass : (CoreDataImpl.jaxbVersionClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion"));
    }


}
