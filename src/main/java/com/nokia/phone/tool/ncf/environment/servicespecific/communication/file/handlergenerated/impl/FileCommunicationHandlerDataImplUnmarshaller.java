/*
 * Unmarshals the FileCommunicationHandlerData root element as a state machine driven by SAX-style
 * events. State 0 waits for the root start tag. State 1 expects an Inbox child and hands the
 * content to the type unmarshaller. State 2 waits for the root end tag, and state 3 means the
 * element is complete, so later events go back to the parent handler. Unmatched element and
 * attribute events fall through to the superclass, while text outside state 3 is dropped.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

public class FileCommunicationHandlerDataImplUnmarshaller
        extends AbstractUnmarshallingEventHandlerImpl {

    /**
     * initialize the unmarshaller to its start state.
     */
    public FileCommunicationHandlerDataImplUnmarshaller(FileCommunicationHandlerDataImpl target, UnmarshallingContext ___ctx) {
        super(___ctx, "----");
        _target = target;
    }

    /**
     * initialize the unmarshaller to start from the specified state.
     */
    protected FileCommunicationHandlerDataImplUnmarshaller(FileCommunicationHandlerDataImpl target, UnmarshallingContext ___ctx, int ___state) {
        // Chains to the public constructor first so the target and context are set, then replaces
        // the starting state.
        this(target, ___ctx);
        state = ___state;
    }

    private final FileCommunicationHandlerDataImpl _target;

    public Object owner() {
        return _target;
    }

    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
        switch (state) {
            case (0) :
                if ((("FileCommunicationHandlerData" == ___local) && ("" == ___uri))) {
                    // The root's attributes are pushed onto the context here and popped when the
                    // root end tag arrives, which keeps the push and pop balanced.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case (1) :
                if ((("Inbox" == ___local) && ("" == ___uri))) {
                    // The 2 is the state this handler resumes in once the spawned type
                    // unmarshaller, which is given the same target object, hands control back.
                    spawnHandlerFromEnterElement(new FileCommunicationHandlerDataTypeImpl$Unmarshaller(_target, context), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            case (3) :
                // Once the element is complete, the next event belongs to the enclosing element,
                // so it is forwarded to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
        switch (state) {
            case (2) :
                if ((("FileCommunicationHandlerData" == ___local) && ("" == ___uri))) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case (3) :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
        switch (state) {
            case (3) :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
        switch (state) {
            case (3) :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
        switch (state) {
            case (3) :
                // A runtime exception raised while the parent handles the text is reported through
                // handleUnexpectedTextException instead of propagating directly.
                try {
                    revertToParentFromText(value);
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                return ;
            // Text that arrives in any other state, such as whitespace between tags, is ignored.
            default:
                break;
        }
    }

}
