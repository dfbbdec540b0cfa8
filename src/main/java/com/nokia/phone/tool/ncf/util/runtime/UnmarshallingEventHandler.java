/*
 * Implemented by the handler of each content object. While it is on top of the context's stack, it
 * receives element, text and child-return events. It gives control back by popping itself.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the parse events for one content object. Names are interned, so they may be compared
 * with ==.
 */
public interface UnmarshallingEventHandler {

    /** The content object being filled in. */
    Object owner();

    /**
     * In SAXUnmarshallerHandlerImpl, the root handler receives its own root start tag through this
     * call, right after it is pushed.
     */
    void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException;

    void leaveElement(String uri, String local, String qname) throws SAXException;

    void enterAttribute(String uri, String local, String qname) throws SAXException;

    void leaveAttribute(String uri, String local, String qname) throws SAXException;

    /**
     * Called only while the current element collects text. It may receive an empty string for an
     * empty element.
     */
    void text(String text) throws SAXException;

    /** Called when the child handler pushed with this memento has given control back. */
    void leaveChild(int memento) throws SAXException;
}
