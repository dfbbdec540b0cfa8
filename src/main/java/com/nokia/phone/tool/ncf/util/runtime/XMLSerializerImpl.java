/*
 * Turns the calls of content objects into SAX events on a ContentHandler, with no attributes and
 * the local name used as the qualified name. A stack of open element names lets endElement close
 * the right tag without arguments, and lets missing-value errors name the element. A null text or
 * a null body child is reported to the ValidationEventHandler, which decides whether marshalling
 * stops.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import java.util.ArrayList;

import javax.xml.bind.MarshalException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes the serializer calls as SAX events. Nothing writes namespace declarations or attributes,
 * so a start tag is complete when startElement is called.
 */
class XMLSerializerImpl implements XMLSerializer {

    private final ContentHandler out;
    private final ValidationEventHandler eventHandler;
    /** uri and local name of each open element. */
    private final ArrayList<String[]> open = new ArrayList<>();

    XMLSerializerImpl(ContentHandler out, ValidationEventHandler eventHandler) {
        this.out = out;
        this.eventHandler = eventHandler;
    }

    public void startElement(String uri, String local) throws SAXException {
        open.add(new String[] {uri, local});
        // The qualified name equals the local name, so no prefix is ever written. The attributes
        // are always an empty AttributesImpl.
        out.startElement(uri, local, local, new AttributesImpl());
    }

    /**
     * Nothing is held back between startElement and the content, so there is nothing to flush here
     * or in endAttributes.
     */
    public void endNamespaceDecls() {
    }

    public void endAttributes() {
    }

    public void endElement() throws SAXException {
        // For example, after startElement("u", "a") and then startElement("u", "b"), the first
        // endElement closes b and the second closes a.
        String[] name = open.remove(open.size() - 1);
        out.endElement(name[0], name[1], name[1]);
    }

    public void text(String text) throws SAXException {
        if (text == null) {
            // A null value is reported as an error instead of being written as characters.
            reportMissingValue();
        } else {
            out.characters(text.toCharArray(), 0, text.length());
        }
    }

    public void childAsElementBody(JAXBObject child) throws SAXException {
        if (child == null) {
            // A null child is reported against the open element. childAsAttributes and childAsURIs
            // stay silent for the same null.
            reportMissingValue();
        } else {
            ((XMLSerializable) child).serializeElementBody(this);
        }
    }

    /** A missing child is reported once, by childAsElementBody. */
    public void childAsAttributes(JAXBObject child) throws SAXException {
        if (child != null) {
            ((XMLSerializable) child).serializeAttributes(this);
        }
    }

    public void childAsURIs(JAXBObject child) throws SAXException {
        if (child != null) {
            ((XMLSerializable) child).serializeURIs(this);
        }
    }

    private void reportMissingValue() throws SAXException {
        // For example, a null text inside an open Name element gives the message "<Name> has no
        // value". The locator is empty because output has no document position.
        reportError(new ValidationEventImpl(ValidationEvent.ERROR,
            "<" + open.get(open.size() - 1)[1] + "> has no value", new ValidationEventLocatorImpl()));
    }

    public void reportError(ValidationEvent event) throws SAXException {
        // A false answer stops the run. The MarshalException is wrapped in a SAXException so that
        // it can pass out through the ContentHandler calls.
        if (!eventHandler.handleEvent(event)) {
            throw new SAXException(new MarshalException(event.getMessage(), event.getLinkedException()));
        }
    }
}
