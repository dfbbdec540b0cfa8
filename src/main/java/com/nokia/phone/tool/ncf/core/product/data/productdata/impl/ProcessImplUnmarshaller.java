/*
 * Rebuilds a ProcessImpl from SAX-style events as a state machine driven by the inherited int
 * field state. Elements must arrive in this order: the element holding the Id, then Name,
 * Parameters and MultiInstance, then optionally processId and processName. enterElement moves from
 * a waiting state to a text state, handleText stores the value through an eatText method and
 * advances, and leaveElement pops the attributes and moves to the next waiting state. States 12
 * and 15 are the optional slots, events that miss them fall through to the next slot, and state 18
 * hands every event back to the parent handler.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProcessImplUnmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Target object: the eatText methods write its protected fields directly, bypassing the
     * setters, and set the has_ flags themselves.
     */
    private final ProcessImpl impl;

    public ProcessImplUnmarshaller(ProcessImpl impl, UnmarshallingContext context) {
        super(context, "-------------------");
        this.impl = impl;
    }

    /**
     * Lets a caller resume parsing partway through the sequence; for example, startState 12 begins
     * at the optional processId slot right after MultiInstance has been closed.
     */
    protected ProcessImplUnmarshaller(ProcessImpl impl, UnmarshallingContext context, int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    /**
     * Each waiting state accepts only its one element name in an empty namespace URI; on a match
     * it pushes the attributes and moves to that element's text state. The names are compared with
     * ==, so a match depends on the parser passing interned strings.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        STATE:
        while (true) {
            switch (state) {
                case  0 :
                    if ("" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            break STATE;
                        }
                    }
                    // In a required slot, a name that does not match leaves the switch and goes to
                    // super.enterElement, and state does not advance.
                    break;
                case  3 :
                    if ("Name" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            break STATE;
                        }
                    }
                    break;
                case  6 :
                    if ("Parameters" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            break STATE;
                        }
                    }
                    break;
                case  9 :
                    if ("MultiInstance" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            break STATE;
                        }
                    }
                    break;
                case  12 :
                    if ("processId" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            break STATE;
                        }
                    }
                    // optional element absent: skip ahead
                    state = 15;
                    // Runs the loop again with the same event at state 15, so a processName
                    // arriving right after MultiInstance is matched there and moves to 16.
                    continue STATE;
                case  15 :
                    if ("processName" == ___local) {
                        if ("" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            break STATE;
                        }
                    }
                    // Neither optional element matched, so the same event is offered to state 18.
                    state = 18;
                    continue STATE;
                case  18 :
                    // The process content is finished, so the event belongs to the enclosing
                    // element and is passed to the parent through revertToParentFromEnterElement;
                    // this handler does nothing more with it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
            break;
        }
    }

    /**
     * Each text-done state closes only its own element and pops the attributes pushed on entry,
     * which keeps pushes and pops paired. Any other end tag in a required state goes to
     * super.leaveElement.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        STATE:
        while (true) {
            switch (state) {
                case  2 :
                    if ("" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            break STATE;
                        }
                    }
                    break;
                case  5 :
                    if ("Name" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 6;
                            break STATE;
                        }
                    }
                    break;
                case  8 :
                    if ("Parameters" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 9;
                            break STATE;
                        }
                    }
                    break;
                case  11 :
                    if ("MultiInstance" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 12;
                            break STATE;
                        }
                    }
                    break;
                // An end tag here means processId is absent. Example: the enclosing end tag right
                // after MultiInstance moves state from 12 to 15 to 18 and is then handed to the
                // parent.
                case  12 :
                    state = 15;
                    continue STATE;
                case  14 :
                    if ("processId" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 15;
                            break STATE;
                        }
                    }
                    break;
                case  15 :
                    state = 18;
                    continue STATE;
                case  17 :
                    if ("processName" == ___local) {
                        if ("" == ___uri) {
                            context.popAttributes();
                            state = 18;
                            break STATE;
                        }
                    }
                    break;
                case  18 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
            break;
        }
    }

    /**
     * No attribute is consumed here. In the optional states an attribute event only advances state
     * toward 18 and is then handed to the parent; in every other state it goes to the superclass.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        STATE:
        while (true) {
            switch (state) {
                case  12 :
                    state = 15;
                    continue STATE;
                case  15 :
                    state = 18;
                    continue STATE;
                case  18 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            break;
        }
    }

    /**
     * Follows the same path as enterAttribute: it skips the optional slots, then reverts to the
     * parent at 18, and otherwise defers to the superclass.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        STATE:
        while (true) {
            switch (state) {
                case  12 :
                    state = 15;
                    continue STATE;
                case  15 :
                    state = 18;
                    continue STATE;
                case  18 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            break;
        }
    }

    /**
     * Text in a text state is stored by the matching eatText method, and state moves to the state
     * that waits for that element's end tag. Text met at 12 or 15 skips the optional slots in the
     * same way as enterElement.
     */
    public void handleText(String value)
        throws SAXException
    {
        // A RuntimeException raised while handling the text is passed to
        // handleUnexpectedTextException together with the text that caused it.
        try {
            STATE:
            while (true) {
                switch (state) {
                    case  1 :
                        eatText3(value);
                        state = 2;
                        break;
                    case  4 :
                        eatText1(value);
                        state = 5;
                        break;
                    case  7 :
                        eatText4(value);
                        state = 8;
                        break;
                    case  10 :
                        eatText5(value);
                        state = 11;
                        break;
                    case  12 :
                        state = 15;
                        continue STATE;
                    case  13 :
                        eatText0(value);
                        state = 14;
                        break;
                    case  15 :
                        state = 18;
                        continue STATE;
                    case  16 :
                        eatText2(value);
                        state = 17;
                        break;
                    case  18 :
                        // No break is needed here; the return that follows ends the call.
                        revertToParentFromText(value);
                }
                // Every case ends here, so each text event is consumed at most once. Text in a
                // state without a case, such as state 3 between elements, is dropped without
                // reaching the superclass.
                return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Collapses whitespace before parseLong, so the text " 42 " becomes 42. If parsing fails,
     * neither _ProcessId nor has_ProcessId changes, and the exception goes to
     * handleParseConversionException.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try {
            impl._ProcessId = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
            impl.has_ProcessId = true;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * Stores the text unchanged, with no whitespace collapsing, unlike the long and boolean
     * properties.
     */
    private void eatText1(String value)
        throws SAXException
    {
        try {
            impl._Name = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            impl._ProcessName = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * The text of the first element in the sequence becomes _Id unchanged.
     */
    private void eatText3(String value)
        throws SAXException
    {
        try {
            impl._Id = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try {
            impl._Parameters = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * Collapses whitespace, then calls parseBoolean, so " true " gives true. has_MultiInstance is
     * set only after the parse succeeds.
     */
    private void eatText5(String value)
        throws SAXException
    {
        try {
            impl._MultiInstance = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            impl.has_MultiInstance = true;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

}
