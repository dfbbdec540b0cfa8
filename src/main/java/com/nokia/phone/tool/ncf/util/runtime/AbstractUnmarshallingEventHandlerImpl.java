/*
 * Shared machinery for the generated unmarshalling state machines. Each handler works with an
 * UnmarshallingContext that keeps a stack of handlers, and the code passes each event on to the
 * handler currently on top. To start a child, a handler pushes it together with a memento, the
 * state it should resume in, and replays the current event on the child. When the child's part is
 * done, it pops itself and replays the event it cannot take on the parent. leaveChild then
 * restores the parent's state from the memento.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.ParseConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventImpl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the generated state machines. An event that a state does not expect reaches the
 * defaults here and is reported as an error. A handler hands an event on to a new child handler
 * (spawn...) or, when its element is done, back to its parent (revertToParent...).
 */
public abstract class AbstractUnmarshallingEventHandlerImpl implements UnmarshallingEventHandler {

    /**
     * Shared with every child this handler spawns; error reporting and the handler stack both go
     * through it.
     */
    protected final UnmarshallingContext context;

    /**
     * The current state of the generated state machine; subclasses branch on it and leaveChild
     * restores it.
     */
    protected int state;

    /**
     * stateTextTypes has one character per state, 'L' for a state that takes a list of values.
     * No generated handler has one, so text always goes to handleText and it is not kept.
     */
    protected AbstractUnmarshallingEventHandlerImpl(UnmarshallingContext context, String stateTextTypes) {
        this.context = context;
    }

    public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
        // The default for states that accept no element; whether parsing then stops is up to
        // context.handleEvent.
        reportError("unexpected element <" + qname + ">", null);
    }

    public void leaveElement(String uri, String local, String qname) throws SAXException {
        reportError("unexpected end of element </" + qname + ">", null);
    }

    public void enterAttribute(String uri, String local, String qname) throws SAXException {
        reportError("unexpected attribute " + qname, null);
    }

    public void leaveAttribute(String uri, String local, String qname) throws SAXException {
        reportError("unexpected attribute " + qname, null);
    }

    /**
     * Final, so every text event goes through handleText, the one place subclasses override.
     */
    public final void text(String text) throws SAXException {
        handleText(text);
    }

    protected void handleText(String text) throws SAXException {
        reportError("unexpected text \"" + text + "\"", null);
    }

    public void leaveChild(int memento) throws SAXException {
        // memento is the state passed in when the child was spawned: spawning with memento 3 makes
        // the parent go on in state 3.
        state = memento;
    }

    /**
     * Used when converting text throws; the cause is kept with the reported error.
     */
    protected void handleUnexpectedTextException(String text, RuntimeException e) throws SAXException {
        reportError("unexpected text \"" + text + "\"", e);
    }

    protected void handleParseConversionException(Exception e) throws SAXException {
        // Reported as a ParseConversionEvent, so the event handler can tell conversion failures
        // from structural ones; the message is the exception's toString.
        context.handleEvent(new ParseConversionEventImpl(ValidationEvent.ERROR, e.toString(), context.getLocator(), e));
    }

    private void reportError(String message, Exception e) throws SAXException {
        context.handleEvent(new ValidationEventImpl(ValidationEvent.ERROR, message, context.getLocator(), e));
    }

    /** A handler for a new instance of c, which must be an UnmarshallableObject. */
    private UnmarshallingEventHandler newChildHandler(Class<?> c) throws SAXException {
        try {
            // Creates the object through its no-argument constructor. Reflection failures become a
            // SAXException; a class that is not an UnmarshallableObject raises a
            // ClassCastException instead.
            return ((UnmarshallableObject) c.getDeclaredConstructor().newInstance()).createUnmarshaller(context);
        } catch (ReflectiveOperationException e) {
            throw new SAXException(e);
        }
    }

    protected final Object spawnChildFromEnterElement(Class<?> c, int memento, String uri, String local, String qname,
        Attributes atts) throws SAXException
    {
        UnmarshallingEventHandler h = newChildHandler(c);
        spawnHandlerFromEnterElement(h, memento, uri, local, qname, atts);
        // The child is pushed and has taken the start tag before h.owner() is returned to the
        // generated parent.
        return h.owner();
    }

    /**
     * A child spawned from a leave event starts on that end tag, so a child whose content may be
     * empty can finish at once.
     */
    protected final Object spawnChildFromLeaveElement(Class<?> c, int memento, String uri, String local, String qname)
        throws SAXException
    {
        UnmarshallingEventHandler h = newChildHandler(c);
        spawnHandlerFromLeaveElement(h, memento, uri, local, qname);
        return h.owner();
    }

    protected final Object spawnChildFromEnterAttribute(Class<?> c, int memento, String uri, String local, String qname)
        throws SAXException
    {
        UnmarshallingEventHandler h = newChildHandler(c);
        spawnHandlerFromEnterAttribute(h, memento, uri, local, qname);
        return h.owner();
    }

    protected final Object spawnChildFromLeaveAttribute(Class<?> c, int memento, String uri, String local, String qname)
        throws SAXException
    {
        UnmarshallingEventHandler h = newChildHandler(c);
        spawnHandlerFromLeaveAttribute(h, memento, uri, local, qname);
        return h.owner();
    }

    /**
     * The same pattern for text; the child gets it through its final text method.
     */
    protected final Object spawnChildFromText(Class<?> c, int memento, String text) throws SAXException {
        UnmarshallingEventHandler h = newChildHandler(c);
        spawnHandlerFromText(h, memento, text);
        return h.owner();
    }

    protected final void spawnHandlerFromEnterElement(UnmarshallingEventHandler h, int memento, String uri,
        String local, String qname, Attributes atts) throws SAXException
    {
        // The push comes before forwarding so the child is current, and any spawn or revert it
        // does acts on the right stack. The memento is given with the push.
        context.pushContentHandler(h, memento);
        h.enterElement(uri, local, qname, atts);
    }

    protected final void spawnHandlerFromLeaveElement(UnmarshallingEventHandler h, int memento, String uri,
        String local, String qname) throws SAXException
    {
        context.pushContentHandler(h, memento);
        h.leaveElement(uri, local, qname);
    }

    protected final void spawnHandlerFromEnterAttribute(UnmarshallingEventHandler h, int memento, String uri,
        String local, String qname) throws SAXException
    {
        context.pushContentHandler(h, memento);
        h.enterAttribute(uri, local, qname);
    }

    protected final void spawnHandlerFromLeaveAttribute(UnmarshallingEventHandler h, int memento, String uri,
        String local, String qname) throws SAXException
    {
        context.pushContentHandler(h, memento);
        h.leaveAttribute(uri, local, qname);
    }

    protected final void spawnHandlerFromText(UnmarshallingEventHandler h, int memento, String text)
        throws SAXException
    {
        context.pushContentHandler(h, memento);
        h.text(text);
    }

    protected final void revertToParentFromEnterElement(String uri, String local, String qname, Attributes atts)
        throws SAXException
    {
        // The pop comes first so getCurrentHandler returns the parent, which then sees the same
        // event the child could not take.
        context.popContentHandler();
        context.getCurrentHandler().enterElement(uri, local, qname, atts);
    }

    protected final void revertToParentFromLeaveElement(String uri, String local, String qname) throws SAXException {
        // The parent may revert further in turn, so one event can pop several handlers.
        context.popContentHandler();
        context.getCurrentHandler().leaveElement(uri, local, qname);
    }

    protected final void revertToParentFromEnterAttribute(String uri, String local, String qname) throws SAXException {
        context.popContentHandler();
        context.getCurrentHandler().enterAttribute(uri, local, qname);
    }

    protected final void revertToParentFromLeaveAttribute(String uri, String local, String qname) throws SAXException {
        context.popContentHandler();
        context.getCurrentHandler().leaveAttribute(uri, local, qname);
    }

    protected final void revertToParentFromText(String text) throws SAXException {
        context.popContentHandler();
        // Text the child cannot take is replayed on the parent in the same way.
        context.getCurrentHandler().text(text);
    }
}
