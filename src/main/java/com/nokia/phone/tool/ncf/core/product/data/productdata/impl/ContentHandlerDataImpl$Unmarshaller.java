/*
 * Reads one ClassName child element from SAX-style events into the _ClassName field of the owning
 * ContentHandlerDataImpl. enterElement accepts the start tag and pushes its attributes, handleText
 * stores the text, and leaveElement pops them at the matching end tag, so the state field must
 * advance through these steps in that order. Once finished, each later event is handed back to the
 * parent through the revertToParent methods, and events matching no case go to the superclass.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// States: 0 = expecting <ClassName>, 1 = expecting its text,
// 2 = expecting </ClassName>, 3 = done, events go back to the parent.
public class ContentHandlerDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object being filled; owner() returns it and eatText0 writes its field directly.
     */
    private final ContentHandlerDataImpl outer;

    public ContentHandlerDataImpl$Unmarshaller(ContentHandlerDataImpl impl, UnmarshallingContext context) {
        super(context, "----");
        outer = impl;
    }

    /**
     * Lets a caller resume at a given state instead of 0, for example 3 to pass every event
     * straight to the parent.
     */
    protected ContentHandlerDataImpl$Unmarshaller(ContentHandlerDataImpl impl, UnmarshallingContext context, int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return outer;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
            case  0 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    // The pushed attributes stay on the context until the end tag in state 2 pops
                    // them, keeping push and pop balanced.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        // Reached for any other element in state 0, and for any element in states 1 and 2.
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  2 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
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

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        // Runtime failures while storing or forwarding text go to handleUnexpectedTextException;
        // text arriving in state 0 or 2 matches no case and is ignored.
        try {
            switch (state) {
                case  1 :
                    eatText0(value);
                    state = 2;
                    return ;
                case  3 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(String value)
        throws SAXException
    {
        try {
            // The value is stored as given, with no trimming or conversion.
            outer._ClassName = (String) (value);
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }
}
