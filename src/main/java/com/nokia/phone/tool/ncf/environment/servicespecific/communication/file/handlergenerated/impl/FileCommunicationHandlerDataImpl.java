/*
 * Binds the FileCommunicationHandlerData root element in the empty namespace. It reuses the
 * inherited fields and the inherited body writing, and wraps their output in that element.
 * Unmarshalling goes to a state-machine handler created on each call. Validation uses a schema
 * grammar that is deserialized lazily into a static field shared by all instances.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.FileCommunicationHandlerData;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

public class FileCommunicationHandlerDataImpl
        extends FileCommunicationHandlerDataTypeImpl
        implements FileCommunicationHandlerData, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject {

	public static final Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl.JAXBVersion.class);

    /**
     * These two values name the element that serializeElementBody writes and that the grammar info
     * and unmarshaller match.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "FileCommunicationHandlerData";
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return FileCommunicationHandlerData.class;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileCommunicationHandlerDataImplUnmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer ___out)
            throws SAXException {
        // The calls follow the serializer's sequence: open the element, declare namespaces, close
        // the declarations, write attributes, close the attributes, write the inherited content,
        // then close the element.
        ___out.startElement("", "FileCommunicationHandlerData");
        super.serializeURIs(___out);
        ___out.endNamespaceDecls();
        super.serializeAttributes(___out);
        ___out.endAttributes();
        super.serializeElementBody(___out);
        ___out.endElement();
    }

    /**
     * Left empty because the inherited attributes are written inside serializeElementBody, and
     * this element adds none of its own.
     */
    public void serializeAttributes(XMLSerializer ___out)
            throws SAXException {

    }

    /**
     * Writes the same complete element as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer ___out)
            throws SAXException {
        ___out.startElement("", "FileCommunicationHandlerData");
        super.serializeURIs(___out);
        ___out.endNamespaceDecls();
        super.serializeAttributes(___out);
        ___out.endAttributes();
        super.serializeElementBody(___out);
        ___out.endElement();
    }

    public void serializeURIs(XMLSerializer foo)
            throws SAXException {

    }

    public Class getPrimaryInterface() {
        return FileCommunicationHandlerData.class;
    }

    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
    	// The grammar is built on the first call only; later calls reuse the cached grammar and
    	// just wrap it in a new declaration.
    	if(schemaFragment==null){
    		schemaFragment = SchemaDeserializer.deserialize("");
    	}
    	return new REDocumentDeclaration(schemaFragment);    	
    }

}
