/*
 * Reads the XML content of a VCOMHandlerDataTypeImpl using a small state machine driven by
 * SAX-style events from an UnmarshallingContext. In state 0 it waits for an optional DeviceName
 * element in the empty namespace. The element's start tag pushes its attributes and moves to state
 * 1, its text is stored on the owner and moves to 2, and its end tag pops the attributes and moves
 * to 3. In state 3 every event is handed back to the parent handler. Any other event in state 0
 * jumps straight to 3, so a missing DeviceName leaves the owner's field unchanged.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VCOMHandlerDataTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    public VCOMHandlerDataTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl owner, UnmarshallingContext context) {
        super(context, "----");
        // The owner is the object whose DeviceName this handler fills, and owner() returns the
        // same instance.
        this.owner = owner;
    }

    /**
     * Lets a caller resume parsing mid-content, for example with startState 2 so that only the
     * closing DeviceName tag is expected.
     */
    protected VCOMHandlerDataTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl owner, UnmarshallingContext context, int startState) {
        this(owner, context);
        state = startState;
    }

    public Object owner() {
        return owner;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
// The loop reruns the switch after a state change that did not consume the event. From state 0 the
// state falls to 3, and the next pass hands the event to the parent. Any state not listed breaks
// out to the superclass.
L0:
        while (true) {
            switch (state) {
                case  0 :
                    if (("DeviceName" == ___local)&&("" == ___uri)) {
                        // These attributes must be popped at the matching end tag in state 2,
                        // which keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    state = 3;
                    break;
                default:
                    break L0;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
L0:
        while (true) {
            switch (state) {
                case  0 :
                    state = 3;
                    break;
                default:
                    break L0;
                case  2 :
                    // Only the closing DeviceName tag ends the element; any other end tag in state
                    // 2 goes to the superclass.
                    if (("DeviceName" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break L0;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
L0:
        while (true) {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    state = 3;
                    break;
                default:
                    break L0;
            }
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
L0:
        while (true) {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    state = 3;
                    break;
                default:
                    break L0;
            }
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        try {
// Text in state 1 is the element's value. In state 2, or any state not listed, the loop breaks and
// the text is ignored without calling the superclass.
L0:
            while (true) {
                switch (state) {
                    case  1 :
                        eatText0(value);
                        state = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  0 :
                        state = 3;
                        break;
                    default:
                        break L0;
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException raised while handling the text is reported through the context's
            // handler instead of propagating.
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(String value)
        throws SAXException
    {
        try {
            // Writes the protected field directly, since both classes share a package, so the
            // setter is bypassed.
            owner._DeviceName = ((String) value);
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataTypeImpl owner;

}
