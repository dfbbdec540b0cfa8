/*
 * Parses the children of an AutoConfParameterListTypeImpl from SAX events and stores the text of
 * each Parameter element in the outer object's _Parameter list. The inherited int state runs in a
 * loop. In state 3, a start tag named Parameter with an empty namespace moves to 1, text in state
 * 1 moves to 2, and the matching end tag in state 2 returns to 3. State 0 is the starting point
 * and turns into 3 on the first event. In state 3, anything other than a Parameter start tag is
 * handed back to the parent handler, which ends the list.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AutoConfParameterListTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{
    
    public AutoConfParameterListTypeImpl$Unmarshaller(AutoConfParameterListTypeImpl p0, UnmarshallingContext context) {
        super(context, "----");
        this.outer = p0;
    }
    
    /**
     * Starts the machine at startState instead of leaving the state as the base constructor set
     * it.
     */
    protected AutoConfParameterListTypeImpl$Unmarshaller(AutoConfParameterListTypeImpl p0, UnmarshallingContext context, int startState) {
        this(p0, context);
        state = startState;
    }
    
    public Object owner() {
        return outer;
    }
    
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
        throws SAXException
    {
        while (true) {
            switch (state) {
            case  0:
                // Names are compared by reference, so a match needs the parser to pass the same
                // String instances as these literals. The attributes are pushed here so that the
                // matching end tag can pop them.
                if (( "Parameter" ) == ___local
                    &&("") == ___uri)
                {
                    context.pushAttributes(attrs, true);
                    state = 1;
                    return ;
                }
                // A non-Parameter element in the start state is retried as state 3, which then
                // gives control back to the parent.
                state = 3;
                continue;
            case  3:
                if (( "Parameter" ) == ___local
                    &&("") == ___uri)
                {
                    context.pushAttributes(attrs, true);
                    state = 1;
                    return ;
                }
                break;
            default:
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
            break;
        }
        // This line is reached only from state 3 with an element other than Parameter, which means
        // the list is finished and the parent handler takes the event.
        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
    }
    
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
            case  0:
                state = 3;
                continue;
            // State 2 means the current Parameter's text has been stored. Its end tag pops the
            // attributes pushed in enterElement and makes the handler ready for another Parameter.
            case  2:
                if (( "Parameter" ) == ___local
                    &&("") == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            case  3:
                break;
            default:
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
            break;
        }
        // An end tag seen in state 3, or in state 0 by way of 3, belongs to the enclosing element,
        // so the parent handles it.
        revertToParentFromLeaveElement(___uri, ___local, ___qname);
    }
    
    /**
     * The list has no attributes of its own, so an attribute event in state 0 or 3 goes back to
     * the parent.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
            case  0:
                state = 3;
                continue;
            case  3:
                break;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
            break;
        }
        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
    }
    
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
            case  0:
                state = 3;
                continue;
            case  3:
                break;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            break;
        }
        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
    }
    
    public void handleText(String value)
        throws SAXException
    {
        try {
            while (true) {
                switch (state) {
                case  0:
                    state = 3;
                    continue;
                // Text inside a Parameter element is stored and the state moves to 2. A second
                // text event for the same element then falls to the default case and is dropped.
                case  1:
                    eatText0(value);
                    state = 2;
                    return ;
                case  3:
                    break;
                default:
                    return ;
                }
                break;
            }
            revertToParentFromText(value);
        } catch (RuntimeException e) {
            // A RuntimeException from the state handling is passed to
            // handleUnexpectedTextException together with the text that caused it, instead of
            // propagating.
            handleUnexpectedTextException(value, e);
        }
    }
    
    private void eatText0(String value)
        throws SAXException
    {
        try {
            // The raw text is appended to the outer list without conversion; any failure goes to
            // handleParseConversionException.
            this.outer._Parameter.add(value);
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }
    /**
     * The object being filled, which owner() returns.
     */
    private final AutoConfParameterListTypeImpl outer;
}
