/*
 * Fills a CommunicationHandlerDataImpl from parse events by stepping an integer state through the
 * six child elements. Each element uses three consecutive states: in the first a matching start
 * tag pushes attributes, in the second the text is stored in the matching field, and in the third
 * a matching end tag pops attributes. The elements are read as ComType (0–2), ComVersion (3–5),
 * ClassName (6–8), JaxbClass (9–11), SchemaName (12–14) and ComName (15–17). State 18 is final,
 * and any event arriving then is handed back to the parent handler. Events that do not fit the
 * current state go to the superclass methods.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State machine reading the six child elements in order; each element goes
 * through an enter, a text and a leave state before the next one starts.
 */
public class CommunicationHandlerDataImplUnmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Target object whose fields are assigned; owner() returns it.
     */
    private final CommunicationHandlerDataImpl impl;

    public CommunicationHandlerDataImplUnmarshaller(CommunicationHandlerDataImpl obj, UnmarshallingContext context) {
        super(context, "-------------------");
        impl = obj;
    }

    /**
     * Starts the sequence at a later point; for example, startState 3 skips ComType, so the next
     * start tag must be ComVersion.
     */
    protected CommunicationHandlerDataImplUnmarshaller(CommunicationHandlerDataImpl obj, UnmarshallingContext context, int startState) {
        this(obj, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    /**
     * Only states 0, 3, 6, 9, 12 and 15 accept a start tag, each for one name, and a match
     * advances the state by one. The loop body runs once, because every path either returns or
     * breaks.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case 3:
                    // Names are compared with ==, so a match needs the parser to pass interned
                    // strings; literals are interned, so equal interned names are the same
                    // reference.
                    if (("ComVersion" == ___local)&&("" == ___uri)) {
                        // Matched by popAttributes in leaveElement, which keeps the context's
                        // attribute stack balanced across each element.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case 0:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case 9:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    break;
                case 12:
                    if (("SchemaName" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    break;
                case 6:
                    if (("ClassName" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case 18:
                    // All six elements have been read, so this start tag belongs to whatever
                    // follows the object and the parent handler takes over.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case 15:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return ;
                    }
                    break;
            }
            break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * States 2, 5, 8, 11, 14 and 17 accept the end tag of the element just read. For example,
     * after ComVersion text the state is 5, and its end tag moves it to 6, ready for ClassName.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case 14:
                    if (("SchemaName" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case 5:
                    if (("ComVersion" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case 17:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                case 8:
                    if (("ClassName" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case 18:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case 11:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case 2:
                    if (("" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            break;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Attributes are handled here only in the final state, by reverting to the parent; every other
     * state defers to the superclass.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case 18:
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
            case 18:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    /**
     * Text states 1, 4, 7, 10, 13 and 16 store the value and move to the matching leave state.
     * Text arriving in any other state apart from 18 is dropped without error. A RuntimeException
     * goes to handleUnexpectedTextException.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            while (true) {
                switch (state) {
                    case 4:
                        eatText5(value);
                        // This case uses break rather than return, but the break after the switch
                        // then leaves the loop, so the effect is the same.
                        state = 5;
                        break;
                    case 7:
                        eatText3(value);
                        state = 8;
                        return ;
                    case 10:
                        eatText1(value);
                        state = 11;
                        return ;
                    case 13:
                        eatText4(value);
                        state = 14;
                        return ;
                    case 1:
                        eatText0(value);
                        state = 2;
                        return ;
                    case 16:
                        eatText2(value);
                        state = 17;
                        return ;
                    case 18:
                        revertToParentFromText(value);
                        return ;
                }
                break;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Each eatText method stores the raw text unconverted and forwards any exception to
     * handleParseConversionException. The numbers do not follow reading order: eatText0 sets
     * ComType, 1 JaxbClass, 2 ComName, 3 ClassName, 4 SchemaName and 5 ComVersion.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try {
            impl._ComType = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            impl._JaxbClass = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            impl._ComName = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText3(String value)
        throws SAXException
    {
        try {
            impl._ClassName = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try {
            impl._SchemaName = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * ComVersion is the second element read, yet its handler is numbered 5.
     */
    private void eatText5(String value)
        throws SAXException
    {
        try {
            impl._ComVersion = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

}
