/*
 * Reads the XML for one VCOMServerDataTypeImpl from SAX-style events and fills in its DeviceName
 * field. The enter, leave and text callbacks move a shared state counter inherited from
 * AbstractUnmarshallingEventHandlerImpl. Attributes pushed when the element opens are popped when
 * it closes, so those two steps must pair. After the element closes, later events go back to the
 * parent handler. Events that match no case fall through to the superclass.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl;

/**
 * State machine: 0 expects the DeviceName element, 1 its text, 2 its end tag, 3 done (hands events back to the parent).
 */
public class VCOMServerDataTypeImpl$Unmarshaller
    extends com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled; owner() returns it so the context can identify which object this
     * handler builds.
     */
    private final com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl target;

    public VCOMServerDataTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl target, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        super(context, "----");
        this.target = target;
    }

    /**
     * Lets a caller start part-way through; for example, startState 3 sends the very next event
     * straight to the parent. The state is assigned after this(...) so it overrides what the
     * chained constructor left.
     */
    protected VCOMServerDataTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.VCOMServerDataTypeImpl target, com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context, int startState) {
        this(target, context);
        state = startState;
    }

    public java.lang.Object owner() {
        return target;
    }

    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  0 :
                // In state 0 only an unqualified DeviceName element is taken; any other element
                // reaches the super call below.
                if (("DeviceName" == ___local)&&("" == ___uri)) {
                    // These attributes stay on the context until leaveElement pops them at the
                    // matching end tag.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                // In state 3 the element is finished, so the event belongs to the enclosing
                // content.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  2 :
                // The end tag is matched only in state 2, that is, after the text was stored.
                if (("DeviceName" == ___local)&&("" == ___uri)) {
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
        // Attribute events are handed back only in state 3; in every other state the superclass
        // gets them.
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

    public void handleText(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            // The switch has no default, so text arriving in state 0 or 2 does nothing here.
            switch (state) {
                case  1 :
                    eatText0(value);
                    state = 2;
                    break;
                case  3 :
                    revertToParentFromText(value);
                    break;
            }
        } catch (java.lang.RuntimeException e) {
            // A RuntimeException from storing or reverting is reported through
            // handleUnexpectedTextException instead of escaping.
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            // The text is kept as-is, with no trimming or type conversion.
            target._DeviceName = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

}
