/*
 * Reads the three child elements of a server data element from SAX-style callbacks and stores
 * their text directly in the owning MMSServerDataTypeImpl's fields. The int state inherited from
 * the base handler follows a fixed sequence. States 0–2 expect the Outbox start tag, then its
 * text, then its end tag. States 3–5 do the same for OutboxFileNamePrefix, and 6–8 for
 * OutboxFileExtension. In state 9 all three have been read, and every later event goes back to the
 * parent handler. Events that match no step go to the superclass methods.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MMSServerDataTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{


    public MMSServerDataTypeImpl$Unmarshaller(MMSServerDataTypeImpl owner, UnmarshallingContext context) {
        super(context, "----------");
        this.owner = owner;
    }

    /**
     * Lets the caller resume partway through, e.g. startState 3 skips Outbox and first expects
     * OutboxFileNamePrefix; the state is set after the delegating constructor has run.
     */
    protected MMSServerDataTypeImpl$Unmarshaller(MMSServerDataTypeImpl owner, UnmarshallingContext context, int startState) {
        this(owner, context);
        state = startState;
    }

    public Object owner() {
        return owner;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
            case  0 :
                // Names are compared with ==, so a match needs the same String instances as these
                // literals and an empty namespace URI; attributes pushed here are popped at the
                // matching end tag.
                if (("Outbox" == ___local) && ("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                if (("OutboxFileNamePrefix" == ___local) && ("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
                break;
            case  6 :
                if (("OutboxFileExtension" == ___local) && ("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return ;
                }
                break;
            case  9 :
                // All three children are consumed, so this element belongs to the enclosing
                // content and is handed back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            default:
                break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            // An end tag is accepted only after the element's text, so leaving Outbox while still
            // in state 1 does not match here and falls to the superclass.
            case  2 :
                if (("Outbox" == ___local) && ("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  5 :
                if (("OutboxFileNamePrefix" == ___local) && ("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            case  8 :
                if (("OutboxFileExtension" == ___local) && ("" == ___uri)) {
                    context.popAttributes();
                    state = 9;
                    return ;
                }
                break;
            case  9 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            default:
                break;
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
                return ;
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
                return ;
        }
    }

    public void handleText(String value)
        throws SAXException
    {
        // Text in state 1, 4 or 7 is stored and advances the state; e.g. text "mms" in state 4
        // sets the prefix field and leaves state 5 waiting for the end of OutboxFileNamePrefix.
        try {
            switch (state) {
                case  1 :
                    eatText1(value);
                    state = 2;
                    break;
                case  4 :
                    eatText0(value);
                    state = 5;
                    break;
                case  7 :
                    eatText2(value);
                    state = 8;
                    break;
                case  9 :
                    revertToParentFromText(value);
                    break;
                // Text in any other state, such as whitespace between elements, is dropped.
                default:
                    return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Each eatText method stores the raw string unchanged, without trimming or conversion; any
     * exception is reported as a parse conversion error.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try {
            owner._OutboxFileNamePrefix = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            owner._Outbox = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            owner._OutboxFileExtension = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * The object being filled; it is fixed for the handler's lifetime and returned by owner().
     */
    private final MMSServerDataTypeImpl owner;

}
