/*
 * Parses one COMServerData element into the holder object, using a state machine driven by
 * SAX-style events. State 0 expects the COMServerData start tag. State 1 expects a PortId child
 * and hands it to a COMServerDataTypeImpl unmarshaller, passing 2 as the state to continue in.
 * State 2 waits for the closing tag, and state 3 returns every later event to the parent handler.
 * Element and attribute events that no state matches fall through to the base class.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl;

/**
 * State machine that unmarshals a COMServerData element into its owning object.
 */
public class COMServerDataImpl$Unmarshaller
    extends com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl
{

    private final COMServerDataImpl holder;

    public COMServerDataImpl$Unmarshaller(COMServerDataImpl holder, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        super(context, "----");
        this.holder = holder;
    }

    /**
     * Replaces the starting state set by the other constructor, so parsing can resume partway
     * through the element.
     */
    protected COMServerDataImpl$Unmarshaller(COMServerDataImpl holder, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context, int startState) {
        this(holder, context);
        state = startState;
    }

    public java.lang.Object owner() {
        return ((java.lang.Object)holder);
    }

    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  0 :
                // The root's attributes are pushed here and popped only when the element closes in
                // state 2, so they stay available to the nested handler.
                if (("COMServerData" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                // After the element has closed, any further event belongs to the enclosing
                // element, so control goes back to the parent.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            case  1 :
                if (("PortId" == ___local)&&("" == ___uri)) {
                    // PortId starts the body. The nested handler reads the child content into the
                    // same holder, and this handler then continues in state 2.
                    spawnHandlerFromEnterElement((new COMServerDataTypeImpl.Unmarshaller(holder, context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  2 :
                // Undoes the pushAttributes from state 0, keeping the context's attribute stack
                // balanced.
                if (("COMServerData" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  3 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in states 0 to 2 is neither stored nor passed to the base class, so it is ignored.
     */
    public void handleText(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            switch (state) {
                case  3 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (java.lang.RuntimeException ___x) {
            // A runtime exception raised while handing text back to the parent is routed to the
            // base class handler instead of propagating.
            handleUnexpectedTextException(value, ___x);
        }
    }

}
