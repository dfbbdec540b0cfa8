/*
 * The target that content objects write to while they are marshalled. The childAs methods let a
 * parent hand a child's body, attributes or namespace URIs to the child itself, and reportError
 * routes problems to the marshaller's event handler.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.ValidationEvent;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Receives the content of a content object as it is marshalled. For each element the calls come
 * in the order startElement, endNamespaceDecls, endAttributes, content, endElement.
 */
public interface XMLSerializer {

    void startElement(String uri, String local) throws SAXException;

    void endNamespaceDecls() throws SAXException;

    void endAttributes() throws SAXException;

    void endElement() throws SAXException;

    void text(String text) throws SAXException;

    /**
     * XMLSerializerImpl casts child to XMLSerializable, so a child passed here must implement it.
     */
    void childAsElementBody(JAXBObject child) throws SAXException;

    void childAsAttributes(JAXBObject child) throws SAXException;

    void childAsURIs(JAXBObject child) throws SAXException;

    /** Passes an event to the marshaller's event handler; throws if that one stops the run. */
    void reportError(ValidationEvent event) throws SAXException;
}
