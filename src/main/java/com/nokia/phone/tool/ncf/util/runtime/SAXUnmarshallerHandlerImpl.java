/*
 * Receives SAX events from a parser and drives a stack of UnmarshallingEventHandler objects that
 * fill in content objects. The first start tag picks the root handler from the grammar info, and
 * that handler's owner becomes the result. Every later event goes to whichever handler is on top
 * of the stack. Handlers push and pop themselves and their text flags through the
 * UnmarshallingContext methods, so the handler list, the memento list and the collectText list
 * must stay in step. Text is buffered across characters calls and flushed before each start and
 * end tag.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import java.util.ArrayList;

import javax.xml.bind.UnmarshalException;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns SAX events into calls on the stack of generated event handlers. The root element is
 * looked up in the grammar info, and its start tag is then handed to the handler found.
 */
class SAXUnmarshallerHandlerImpl extends DefaultHandler implements UnmarshallerHandler, UnmarshallingContext {

    private final AbstractGrammarInfoImpl grammarInfo;
    private final ValidationEventHandler eventHandler;

    /**
     * Parallel to mementos. When the handler at the top is popped, the memento pushed with it is
     * given to the handler below it through leaveChild.
     */
    private final ArrayList<UnmarshallingEventHandler> handlers = new ArrayList<>();
    private final ArrayList<Integer> mementos = new ArrayList<>();
    /** One flag per open element: whether its text is collected. */
    private final ArrayList<Boolean> collectText = new ArrayList<>();
    /**
     * A parser may split one text node over several characters calls, so pieces are appended here
     * until the next tag flushes them.
     */
    private final StringBuilder text = new StringBuilder();
    private Locator locator;
    private Object result;

    SAXUnmarshallerHandlerImpl(AbstractGrammarInfoImpl grammarInfo, ValidationEventHandler eventHandler) {
        this.grammarInfo = grammarInfo;
        this.eventHandler = eventHandler;
    }

    public Object getResult() {
        return result;
    }

    public void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }

    public void startElement(String uri, String local, String qname, Attributes atts) throws SAXException {
        // Names are interned so that handlers can compare them with ==. A null uri becomes the
        // empty string. When the parser gives no local name, the qualified name stands in for it.
        uri = uri == null ? "" : uri.intern();
        local = (local == null || local.length() == 0 ? qname : local).intern();
        // Before a start tag, text that is only white space, such as the indentation between
        // elements, is dropped.
        processText(true);
        // An empty stack means this is the document's first element.
        if (handlers.isEmpty()) {
            UnmarshallingEventHandler root = grammarInfo.createUnmarshaller(uri, local, this);
            if (root == null) {
                // A root element that the grammar does not know ends the parse, with the parser's
                // position attached.
                throw new SAXParseException("unexpected root element <" + qname + ">", locator);
            }
            // The result is set before any content is read. getResult therefore returns the same
            // object that the handlers go on to fill in.
            result = root.owner();
            // Memento 0, because there is no handler below the root to receive it.
            pushContentHandler(root, 0);
        }
        // The root's own start tag also reaches the new root handler through this call, right
        // after the push.
        getCurrentHandler().enterElement(uri, local, qname, atts);
    }

    public void endElement(String uri, String local, String qname) throws SAXException {
        uri = uri == null ? "" : uri.intern();
        local = (local == null || local.length() == 0 ? qname : local).intern();
        // Before an end tag, collected text is handed on even if blank. For example, "<a></a>"
        // still passes "" to the handler.
        processText(false);
        getCurrentHandler().leaveElement(uri, local, qname);
    }

    public void characters(char[] ch, int start, int length) {
        if (isCollecting()) {
            text.append(ch, start, length);
        }
    }

    /**
     * Hands collected text to the current handler. Before a start tag, text that is only white
     * space is dropped; before an end tag it is always handed on, even when empty, so that an empty
     * element still gets its value.
     */
    private void processText(boolean ignorable) throws SAXException {
        // For example, "  \n" before a start tag is skipped, but the same text before an end tag
        // is passed on.
        if (isCollecting() && !(ignorable && text.toString().isBlank())) {
            getCurrentHandler().text(text.toString());
        }
        // The buffer is cleared even when nothing was handed on, so text read under a
        // non-collecting element never carries over into the next one.
        text.setLength(0);
    }

    private boolean isCollecting() {
        // An empty list means no element has pushed a flag yet, so nothing is collected.
        return !collectText.isEmpty() && collectText.get(collectText.size() - 1);
    }

    public void pushAttributes(Attributes atts, boolean collect) {
        // Only the flag is kept. atts is ignored.
        collectText.add(collect);
    }

    public void popAttributes() {
        collectText.remove(collectText.size() - 1);
    }

    public void pushContentHandler(UnmarshallingEventHandler handler, int memento) {
        handlers.add(handler);
        mementos.add(memento);
    }

    public void popContentHandler() throws SAXException {
        handlers.remove(handlers.size() - 1);
        getCurrentHandler().leaveChild(mementos.remove(mementos.size() - 1));
    }

    public UnmarshallingEventHandler getCurrentHandler() {
        return handlers.get(handlers.size() - 1);
    }

    public void handleEvent(ValidationEvent event) throws SAXException {
        // A false answer from the event handler stops the run. The UnmarshalException is wrapped
        // in a SAXException so that it can pass out through the parser.
        if (!eventHandler.handleEvent(event)) {
            throw new SAXException(new UnmarshalException(event.getMessage(), event.getLinkedException()));
        }
    }

    public ValidationEventLocator getLocator() {
        // When the parser never supplied a locator, an empty locator is returned rather than null.
        return locator == null ? new ValidationEventLocatorImpl() : new ValidationEventLocatorImpl(locator);
    }
}
