/*
 * Unmarshals an AutoConfConfiguratioTypeImpl from SAX-style events with a small state machine held
 * in the field state. Each Technology element is entered and its Enabled child is handed to a
 * spawned AutoConfTechnologyTypeImpl handler. That handler's result is appended to the outer
 * object's _Technology list. After the closing Technology tag, this handler either loops for
 * another Technology or passes control back to its parent. The outer object is the value this
 * handler fills and reports as its owner.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

public class AutoConfConfiguratioTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{
    public AutoConfConfiguratioTypeImpl$Unmarshaller(AutoConfConfiguratioTypeImpl outer, UnmarshallingContext context) {
        super(context, "----");
        this.outer = outer;
    }

    /**
     * Same as the two-argument form, but it overrides the starting state so that parsing can
     * resume partway through the Technology sequence.
     */
    protected AutoConfConfiguratioTypeImpl$Unmarshaller(AutoConfConfiguratioTypeImpl outer, UnmarshallingContext context, int startState) {
        this(outer, context);
        state = startState;
    }

    public Object owner() {
        return (outer);
    }

    /**
     * State 0 waits for the first Technology element. State 3, reached just after a closing
     * Technology, accepts another one and otherwise hands the element back to the parent, so the
     * sequence can repeat but starts with at least one entry. Names are compared with ==, so a
     * match needs the very same String instance as the literal.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
        switch (state) {
            case  0 :
                if (("Technology" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case  1 :
                if (("Enabled" == ___local)&&("" == ___uri)) {
                    // The child handler parses the Technology content starting at Enabled and,
                    // when it finishes, resumes this handler in state 2. The object it builds is
                    // added to the list in document order.
                    outer._Technology.add(((AutoConfTechnologyTypeImpl) spawnChildFromEnterElement((AutoConfTechnologyTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                    return ;
                }
                break;
            case  3 :
                if (("Technology" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
        switch (state) {
            case  2 :
                if (("Technology" == ___local)&&("" == ___uri)) {
                    // Popping here balances the pushAttributes done when this Technology element
                    // was entered.
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  3 :
                // In state 3 the Technology sequence is over, so this and any later attribute or
                // text event belongs to the parent and is re-dispatched there.
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void handleText(String value)
        throws org.xml.sax.SAXException
    {
        // Text arriving in any state other than 3 is dropped without error. A RuntimeException
        // raised while the parent handles the text goes to handleUnexpectedTextException instead
        // of propagating.
        try {
            switch (state) {
                case  3 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * The object being filled; only its _Technology list is written by this handler.
     */
    private final AutoConfConfiguratioTypeImpl outer;

}
