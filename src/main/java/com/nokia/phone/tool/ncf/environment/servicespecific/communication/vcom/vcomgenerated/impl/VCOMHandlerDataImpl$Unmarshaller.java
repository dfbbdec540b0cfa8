/*
 * Unmarshals a VCOMHandlerData element into one VCOMHandlerDataImpl, using a small state machine
 * driven by SAX-style events. State 0 waits for the opening tag. State 1 hands the content to a
 * VCOMHandlerDataTypeImpl$Unmarshaller that fills the same object. State 2 waits for the closing
 * tag, and state 3 passes every further event back to the parent handler. Events that fit no state
 * go to the superclass.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VCOMHandlerDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{


    public VCOMHandlerDataImpl$Unmarshaller(VCOMHandlerDataImpl owner, UnmarshallingContext context) {
        super(context, "----");
        dataImpl = owner;
    }

    /**
     * Lets a parent handler start the machine past state 0, for instance in state 1 when the
     * opening tag has already been consumed.
     */
    protected VCOMHandlerDataImpl$Unmarshaller(VCOMHandlerDataImpl owner, UnmarshallingContext context, int startState) {
        this(owner, context);
        state = startState;
    }

    public Object owner() {
        return dataImpl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        int _fsa = state;
        // Attributes pushed here are popped at the matching close in leaveElement, so the two must
        // stay paired.
        if (_fsa == 0
         && "VCOMHandlerData" == ___local
         && "" == ___uri) {
            context.pushAttributes(__atts, false);
            state = 1;
            return ;
        }
        // Once the element is closed, any event belongs to the enclosing content and is replayed
        // on the parent.
        if (_fsa == 3) {
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
        if (_fsa == 1
         && "DeviceName" == ___local
         && "" == ___uri) {
            // The child handler writes into dataImpl itself, and the argument 2 is the state this
            // handler resumes in once the child finishes.
            spawnHandlerFromEnterElement((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, ___uri, ___local, ___qname, __atts);
            return ;
        }
        if (_fsa == 1) {
            spawnHandlerFromEnterElement((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, ___uri, ___local, ___qname, __atts);
            return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int _fsa = state;
        // A close tag right after the opening tag, as in an empty element, still passes through
        // the child handler, which returns control at state 2 to meet this same close.
        if (_fsa == 1) {
            spawnHandlerFromLeaveElement((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, ___uri, ___local, ___qname);
            return ;
        }
        if (_fsa == 2
         && "VCOMHandlerData" == ___local
         && "" == ___uri) {
            context.popAttributes();
            state = 3;
            return ;
        }
        if (_fsa == 3) {
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int _fsa = state;
        if (_fsa == 1) {
            spawnHandlerFromEnterAttribute((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, ___uri, ___local, ___qname);
            return ;
        }
        if (_fsa == 3) {
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int _fsa = state;
        if (_fsa == 1) {
            spawnHandlerFromLeaveAttribute((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, ___uri, ___local, ___qname);
            return ;
        }
        if (_fsa == 3) {
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        // Only states 1 and 3 act on text; a RuntimeException raised while handling it goes to
        // handleUnexpectedTextException rather than propagating.
        try {
            int _fsa = state;
            if (_fsa == 1) {
                spawnHandlerFromText((new VCOMHandlerDataTypeImpl$Unmarshaller(dataImpl, context)), 2, value);
                return ;
            }
            if (_fsa == 3) {
                revertToParentFromText(value);
                return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * The object under construction, shared with each spawned child handler and returned by
     * owner().
     */
    private final VCOMHandlerDataImpl dataImpl;

}
