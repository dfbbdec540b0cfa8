/*
 * Parses one EnvPlugin element from SAX events as a small state machine held in the inherited
 * state field. State 0 waits for the EnvPlugin start tag and saves its attributes. State 1 hands
 * an EnvClasspath or Core child to a nested EnvPluginTypeImpl$Unmarshaller, which fills the same
 * owner and resumes this handler in state 2. State 2 waits for the matching end tag, and state 3
 * passes every later event back to the parent handler; events that match no case go to the
 * superclass.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EnvPluginImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    private final EnvPluginImpl owner;

    public EnvPluginImpl$Unmarshaller(EnvPluginImpl owner, UnmarshallingContext context) {
        super(context, "----");
        this.owner = owner;
    }

    /**
     * Runs the usual setup, then overwrites the state so parsing can begin partway through the
     * element.
     */
    protected EnvPluginImpl$Unmarshaller(EnvPluginImpl owner, UnmarshallingContext context, int num) {
        this(owner, context);
        this.state = num;
    }

    public Object owner() {
        return owner;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (super.state) {
            case  0 :
                if (("EnvPlugin" == ___local)&&("" == ___uri)) {
                    // The attributes pushed here stay on the context stack until the EnvPlugin end
                    // tag is seen in state 2, where they are popped.
                    context.pushAttributes(__atts, false);
                    super.state = 1;
                    return ;
                }
                break;
            case  1 :
                if (("EnvClasspath" == ___local)&&("" == ___uri)) {
                    // Both child names are parsed by the same type handler against this owner; the
                    // 2 passed to the spawn call is the state this handler takes once that child
                    // handler finishes.
                    UnmarshallingEventHandler h = new EnvPluginTypeImpl$Unmarshaller(owner, context);
                    spawnHandlerFromEnterElement(h, 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Core" == ___local)&&("" == ___uri)) {
                    UnmarshallingEventHandler h = new EnvPluginTypeImpl$Unmarshaller(owner, context);
                    spawnHandlerFromEnterElement(h, 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            // State 3 means the EnvPlugin element is complete, so the event belongs to the
            // enclosing element and is passed up.
            case  3 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (super.state) {
            case  2 :
                if (("EnvPlugin" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    // From here on, every element, attribute and text event is forwarded to the
                    // parent.
                    state = 3;
                    return ;
                }
                break;
            case  3 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (super.state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (super.state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void handleText(String value)
        throws SAXException
    {
        // Text in states 0 to 2 is silently ignored. In state 3 it goes to the parent, and a
        // RuntimeException raised on the way is reported through handleUnexpectedTextException
        // instead of escaping.
        try {
            switch (super.state) {
                case  3 :
                    revertToParentFromText(value);
                    break;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

}
