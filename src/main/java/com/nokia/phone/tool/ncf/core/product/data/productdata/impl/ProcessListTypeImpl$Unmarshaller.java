/*
 * Drives the SAX-event parse of a process list into a ProcessListTypeImpl through an integer state
 * machine kept in the inherited state field. From state 0, a ProcessType start tag pushes its
 * attributes and moves to state 1, where the element's content is handed to a spawned ProcessImpl
 * child that is appended to impl._ProcessType; the matching end tag pops the attributes and lands
 * in state 3. From state 3 another ProcessType repeats the cycle and any other event returns
 * control to the parent handler, so zero or more entries are accepted.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProcessListTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    private final ProcessListTypeImpl impl;

    public ProcessListTypeImpl$Unmarshaller(ProcessListTypeImpl impl, UnmarshallingContext context) {
        super(context, "----");
        this.impl = impl;
    }

    /**
     * Lets a caller begin mid-sequence, for example at 3 to accept only further ProcessType
     * entries or else hand the next event back to the parent.
     */
    protected ProcessListTypeImpl$Unmarshaller(ProcessListTypeImpl impl, UnmarshallingContext context, int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // The loop lets a state change and then re-dispatch the same event: in state 0 a tag other
        // than ProcessType sets state 3 and is checked again there, where it goes to the parent.
        while (true) {
            switch (state) {
                case  1:
                    if (("" == ___uri)&&("" == ___local)) {
                        // The new ProcessImpl child parses the element's content and is appended
                        // to the list; 2 is passed with the event as the state that follows the
                        // child.
                        impl._ProcessType.add(((ProcessImpl) spawnChildFromEnterElement((com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case  0:
                    if (("ProcessType" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    state = 3;
                    continue;
                case  3:
                    if (("ProcessType" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached when state 1 breaks out or when the state is 2 or any unlisted value,
            // leaving the event to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // In state 0 an end tag means the list was empty: the state becomes 3 and the loop passes
        // the tag to the parent.
        while (true) {
            switch (state) {
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  0:
                    state = 3;
                    continue;
                case  2:
                    // Popping here balances the push made on entering ProcessType, and state 3
                    // then waits for another entry or hands over to the parent.
                    if (("ProcessType" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return ;
        }
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // Attributes are never consumed here: from 0 or 3 they go to the parent, and in other
        // states to the base class.
        while (true) {
            switch (state) {
                case  0:
                    state = 3;
                    continue;
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }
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
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return ;
        }
    }

    public void handleText(String value)
        throws SAXException
    {
        // Text in any state other than 0 and 3 is dropped silently, and a RuntimeException while
        // reverting is reported through handleUnexpectedTextException instead of propagating.
        try {
            while (true) {
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        return ;
                    case  0:
                        state = 3;
                        continue;
                }
                return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

}
