/*
 * Gives the event handlers of one run a shared place for the handler stack, the per-element text
 * flag, error reporting and the parser position. Calls must pair up: each pushAttributes with a
 * popAttributes for the same element, and each pushContentHandler with a popContentHandler.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventLocator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State of one unmarshalling run, shared by all the event handlers that take part in it.
 */
public interface UnmarshallingContext {

    /**
     * Called when an element starts. collectText tells whether its text content is collected and
     * handed to the current handler (true for elements with text only). None of the schemas has
     * attributes, so they are not kept.
     */
    void pushAttributes(Attributes atts, boolean collectText);

    /** Called when the element of the last pushAttributes ends. */
    void popAttributes();

    /** Makes handler the current handler; memento is handed back to the one below when it leaves. */
    void pushContentHandler(UnmarshallingEventHandler handler, int memento);

    /** Drops the current handler and calls leaveChild(memento) on the one below. */
    void popContentHandler() throws SAXException;

    /**
     * The handler on top of the stack, which receives the next parse event.
     */
    UnmarshallingEventHandler getCurrentHandler();

    /** Passes an event to the unmarshaller's event handler; throws if that one stops the run. */
    void handleEvent(ValidationEvent event) throws SAXException;

    /** Where in the document the parser is. */
    ValidationEventLocator getLocator();
}
