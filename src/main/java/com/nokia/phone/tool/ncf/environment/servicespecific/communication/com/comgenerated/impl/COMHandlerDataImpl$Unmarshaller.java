/*
 * Drives unmarshalling of a COMHandlerData element into a COMHandlerDataImpl through a small state
 * machine kept in the inherited state field. State 0 waits for the COMHandlerData start tag, and
 * state 1 hands the element's content to a COMHandlerDataTypeImpl$Unmarshaller that fills the same
 * object. State 2 waits for the matching end tag, and state 3 passes every later event back to the
 * parent handler. Attributes pushed when the element starts are popped when it ends, so the two
 * context calls stay paired.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class COMHandlerDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

	/**
	 * The object being filled; it is also passed to every child content unmarshaller, so all
	 * handlers write into one instance, and owner() reports it.
	 */
	private final COMHandlerDataImpl dataImpl;
	
    public COMHandlerDataImpl$Unmarshaller(COMHandlerDataImpl dataImpl, UnmarshallingContext context) {
        super(context, "----");
        this.dataImpl = dataImpl;
    }

    /**
     * Lets a caller resume the machine at a given state instead of the usual start; the state is
     * assigned after delegating, so it is the final value.
     */
    protected COMHandlerDataImpl$Unmarshaller(COMHandlerDataImpl dataImpl, UnmarshallingContext context, int startState) {
        this(dataImpl, context);
        this.state = startState;
    }

    public Object owner() {
        return (this.dataImpl);
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
        throws SAXException
    {
        switch (state) {
            case  0:
                // Only the COMHandlerData element with an empty uri starts the machine; any other
                // element in state 0 falls through to the superclass handler below.
                if (("COMHandlerData" == ___local)&&("" == ___uri)) {
                    // The attributes pushed here are popped in leaveElement when the same element
                    // ends in state 2.
                    context.pushAttributes(attrs, false);
                    state = 1;
                    return ;
                }
                break;
            case  1:
                // Each listed child name, and through the last branch any other name, gets the
                // same treatment: a fresh type unmarshaller over dataImpl is started with this
                // event, so these name checks do not change the result.
                if (("PortId" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    // Nothing in this class sets state 2 directly, so the 2 handed over here is
                    // how the machine reaches the state that waits for the closing tag.
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("ApplicationName" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("OpenPortTimeOut" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("BaudRate" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("Databits" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("Stopbits" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                if (("ParityValue" == ___local)&&("" == ___uri)) {
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                    return ;
                }
                // Catch-all for element names not listed above; unlike state 0, state 1 never
                // defers an element to the superclass.
                COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                spawnHandlerFromEnterElement(tmpUnm, 2, ___uri, ___local, ___qname, attrs);
                return ;
            case  3:
                // Once the element is closed, any further event belongs to the enclosing handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                return ;
        }
        // Reached for state 0 with a non-matching element, for state 2 and for any other state;
        // the superclass decides what happens.
        super.enterElement(___uri, ___local, ___qname, attrs);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  1:
                // An end tag in state 1 means the content may be empty, as in <COMHandlerData/>;
                // the type unmarshaller is still spawned with this end event before state 2 checks
                // for the closing tag.
                COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                spawnHandlerFromLeaveElement(tmpUnm, 2, ___uri, ___local, ___qname);
                return ;
            case  2:
                // Only the closing COMHandlerData tag completes the element; other end tags in
                // state 2 go to the superclass.
                if (("COMHandlerData" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  1:
                // Attribute events in state 1 are likewise routed into a new type unmarshaller.
                COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                spawnHandlerFromEnterAttribute(tmpUnm, 2, ___uri, ___local, ___qname);
                return ;
            case  3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  1:
                COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                spawnHandlerFromLeaveAttribute(tmpUnm, 2, ___uri, ___local, ___qname);
                return ;
            case  3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        // Text in state 1 starts the type unmarshaller, text in state 3 goes back to the parent,
        // and text in any other state is dropped here without a superclass call.
        try {
            switch (state) {
                case  1:
                    COMHandlerDataTypeImpl$Unmarshaller tmpUnm = (new COMHandlerDataTypeImpl$Unmarshaller(this.dataImpl, context));
                    spawnHandlerFromText(tmpUnm, 2, value);
                    return ;
                case  3:
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            // Runtime failures raised while handling text are handed to the inherited handler
            // together with the text that caused them.
            handleUnexpectedTextException(value, e);
        }
    }

}
