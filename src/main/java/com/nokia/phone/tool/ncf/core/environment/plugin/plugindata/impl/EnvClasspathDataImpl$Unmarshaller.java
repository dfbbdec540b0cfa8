/*
 * Parses the children of a classpath-data element as a small state machine, adding the text of
 * each ClasspathEntry element to the list of the EnvClasspathDataImpl it was created for. State 0
 * is the start, 1 means inside an entry awaiting its text, 2 means the text is read and the
 * closing tag is awaited, and 3 means between entries. Any event this machine does not accept in
 * state 3 is handed back to the parent handler. Entries must arrive one at a time as open tag,
 * text, close tag, and zero entries are accepted.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EnvClasspathDataImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object whose _ClasspathEntry list receives every parsed entry; owner returns it as the
     * result of this handler.
     */
    private final EnvClasspathDataImpl impl;

    public EnvClasspathDataImpl$Unmarshaller(final EnvClasspathDataImpl impl, final UnmarshallingContext context) {
        super(context, "----");
        this.impl = impl;
    }

    /**
     * Lets the caller resume parsing in a chosen state, for example 3 to accept further entries
     * after ones already read.
     */
    protected EnvClasspathDataImpl$Unmarshaller(final EnvClasspathDataImpl impl, final UnmarshallingContext context, final int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return this.impl;
    }

    public void enterElement(final String ___uri, final String ___local, final String ___qname, final Attributes __atts)
        throws SAXException
    {
        // The loop lets a state switch to another and re-examine the same event without returning.
        while (true) {
            switch (state) {
                case 0:
                    // The attributes pushed here stay on the context until the matching close tag
                    // pops them in state 2.
                    if (("ClasspathEntry" == ___local)&&("" == ___uri)) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 1;
                        return ;
                    }
                    // No entry at the start means the list may be empty, so retry this element as
                    // if between entries.
                    this.state = 3;
                    continue;
                case 3:
                    if (("ClasspathEntry" == ___local)&&("" == ___uri)) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 1;
                        return ;
                    }
                    // Any other element ends the list and belongs to the enclosing content.
                    this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }
    }

    public void leaveElement(final String ___uri, final String ___local, final String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case 0:
                    this.state = 3;
                    continue;
                // Only the ClasspathEntry close tag is accepted after the text has been read.
                case 2:
                    if (("ClasspathEntry" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                // A closing tag between entries closes the enclosing element, so the parent
                // handles it.
                case 3:
                    this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }
    }

    /**
     * No attributes are read by this handler, so an attribute at the start or between entries
     * belongs to the parent.
     */
    public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case 0:
                    this.state = 3;
                    continue;
                case 3:
                    this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }
    }

    public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case 0:
                    this.state = 3;
                    continue;
                case 3:
                    this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }
    }

    /**
     * Example: for an entry with text lib/a.jar, enterElement moves 0 to 1, this method adds
     * "lib/a.jar" and moves to 2, and leaveElement pops the attributes and moves to 3.
     */
    public void handleText(final String value)
        throws SAXException
    {
        try {
            while (true) {
                switch (state) {
                    case 0:
                        this.state = 3;
                        continue;
                    case 1:
                        this.eatText0(value);
                        this.state = 2;
                        return ;
                    case 3:
                        this.revertToParentFromText(value);
                        return ;
                    // Text in state 2 is dropped without effect.
                    default:
                        return ;
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures while routing text, such as from the parent reversion, are reported
            // through the context's unexpected-text handling.
            this.handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Any exception raised while adding the value goes to the parse-conversion handler instead of
     * escaping.
     */
    private void eatText0(final String value)
        throws SAXException
    {
        try {
            this.impl._ClasspathEntry.add(value);
        } catch (Exception e) {
            this.handleParseConversionException(e);
        }
    }

}
