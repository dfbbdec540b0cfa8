/*
 * Binds the three leaf elements Type, Version and ClassName, in that order, onto a
 * RoutingRuleDataImpl$ContentTypeTypeImpl while SAX-style events arrive. A single int state from
 * the base class walks 0 to 9: a start tag moves it to a text-waiting state, the text is stored,
 * and the matching end tag moves it on. For example, Type start goes 0→1, text "x" sets _Type and
 * goes 1→2, and Type end goes 2→3. In state 9 every event is handed back to the parent handler.
 * Events that match no case go to the base class.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RoutingRuleDataImpl$ContentTypeTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{


    /**
     * Binds the handler to the object it fills; state starts at the base-class default, and the
     * first event expected is the Type start tag in state 0.
     */
    public RoutingRuleDataImpl$ContentTypeTypeImpl$Unmarshaller(RoutingRuleDataImpl$ContentTypeTypeImpl owner, UnmarshallingContext context) {
        super(context, "----------");
        this.impl = owner;
    }

    /**
     * Starts the handler at the given state number instead of the default, so it can resume
     * partway through the Type/Version/ClassName sequence.
     */
    protected RoutingRuleDataImpl$ContentTypeTypeImpl$Unmarshaller(RoutingRuleDataImpl$ContentTypeTypeImpl owner, UnmarshallingContext context, int cookie) {
        this(owner, context);
        this.state = cookie;
    }

    public Object owner() {
        return impl;
    }

    /**
     * Only states 0, 3 and 6 accept a start tag, each for exactly one name, which keeps the three
     * elements in fixed order; a repeated or out-of-order element falls through to the base class.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
            case  0 :
                // The names are compared by reference with ==, so a match needs the context to
                // deliver interned strings for the local name and URI.
                if (("Type" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                if (("Version" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
                break;
            case  6 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return ;
                }
                break;
            case  9 :
                // State 9 means ClassName has closed, so this object is complete and the event
                // belongs to the enclosing handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * The end tag is only accepted after its text has been eaten, states 2, 5 and 8; an empty
     * element with no text event leaves the state at 1, 4 or 7, so its end tag reaches the base
     * class instead.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  2 :
                if (("Type" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  5 :
                if (("Version" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            case  8 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 9;
                    return ;
                }
                break;
            case  9 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  9 :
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
        switch (state) {
            case  9 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    /**
     * Text only counts in states 1, 4 and 7; in any other state except 9 it is dropped without
     * error, because the switch has no default.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            switch (state) {
                case  1 :
                    eatType(value);
                    state = 2;
                    return ;
                case  4 :
                    eatVersion(value);
                    state = 5;
                    return ;
                case  7 :
                    eatClassName(value);
                    state = 8;
                    return ;
                case  9 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the eat methods or the state change is reported through the
            // base class rather than thrown on.
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Each eat method stores the raw text unchanged; any exception from the store, for example a
     * null impl, goes to handleParseConversionException.
     */
    private void eatType(String value)
        throws SAXException
    {
        try {
            impl._Type = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatVersion(String value)
        throws SAXException
    {
        try {
            impl._Version = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatClassName(String value)
        throws SAXException
    {
        try {
            impl._ClassName = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * The object being filled; it is written directly through the package-visible fields.
     */
    private final RoutingRuleDataImpl$ContentTypeTypeImpl impl;

}
