/*
 * Reads a Type element and an optional Version element from a stream of parse events into a
 * ContentTypeDataImpl, using a small state machine kept in the inherited state field. States run 0
 * (expect Type start), 1 (Type text), 2 (Type end), 3 (Version may follow), 4 (Version text), 5
 * (Version end) and 6 (done). Each event method switches on the state. An event that fits the
 * state advances it and returns, states 3 and 6 pass the event back to the parent handler, and any
 * other event falls through to the superclass method.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ContentTypeDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object being filled; its _Type and _Version fields are assigned directly as text arrives.
     */
    private final ContentTypeDataImpl contentTypeData;

    public ContentTypeDataImpl$Unmarshaller(ContentTypeDataImpl contentTypeData, UnmarshallingContext context) {
        super(context, "-------");
        this.contentTypeData = contentTypeData;
    }

    /**
     * Lets a caller begin in a state other than 0; for example, a start state of 3 skips straight
     * to the optional Version check.
     */
    protected ContentTypeDataImpl$Unmarshaller(ContentTypeDataImpl contentTypeData, UnmarshallingContext context, int startState) {
        this(contentTypeData, context);
        state = startState;
    }

    public Object owner() {
        return contentTypeData;
    }

    public void enterElement(String __uri, String __local, String __qname, Attributes attrs)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case  0 :
                    if (("Type" == __local)&&("" == __uri)) {
                        // Pushed here and popped in leaveElement when the matching end tag arrives
                        // in state 2, so the push and pop stay paired for each element.
                        context.pushAttributes(attrs, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("Version" == __local)&&("" == __uri)) {
                        context.pushAttributes(attrs, true);
                        state = 4;
                        return ;
                    }
                    // Any other element after Type means Version is absent, so the machine moves
                    // to 6 and loops to hand this same event to the parent.
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromEnterElement(__uri, __local, __qname, attrs);
                    return ;
            }
            break;
        }
        super.enterElement(__uri, __local, __qname, attrs);
    }

    public void leaveElement(String __uri, String __local, String __qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case  5 :
                    // Only a Version end tag closes state 5; other end tags fall through to the
                    // superclass method.
                    if (("Version" == __local)&&("" == __uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  3 :
                    // An end tag in state 3 closes the enclosing element without a Version, so the
                    // machine finishes and loops to pass the tag up.
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromLeaveElement(__uri, __local, __qname);
                    return ;
                case  2 :
                    if (("Type" == __local)&&("" == __uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            break;
        }
        super.leaveElement(__uri, __local, __qname);
    }

    public void enterAttribute(String __uri, String __local, String __qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case  3 :
                    // An attribute in state 3 also ends this object's content, so it is handed to
                    // the parent the same way as an element.
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromEnterAttribute(__uri, __local, __qname);
                    return ;
            }
            break;
        }
        super.enterAttribute(__uri, __local, __qname);
    }

    public void leaveAttribute(String __uri, String __local, String __qname)
        throws SAXException
    {
        while (true) {
            switch (state) {
                case  3 :
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromLeaveAttribute(__uri, __local, __qname);
                    return ;
            }
            break;
        }
        super.leaveAttribute(__uri, __local, __qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        try {
            while (true) {
                switch (state) {
                    // Text is taken once per element: Type text moves state 1 to 2, which then
                    // accepts only the Type end tag.
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    // Version text moves state 4 to 5; both values are kept as raw strings with no
                    // conversion.
                    case  4 :
                        eatText0(value);
                        state = 5;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
                break;
            }
        } catch (RuntimeException e) {
            // Runtime failures while text is handled go to the inherited handler instead of
            // escaping to the parser.
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(String value)
        throws SAXException
    {
        try {
            contentTypeData._Version = value;
        } catch (Exception e) {
            super.handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            contentTypeData._Type = value;
        } catch (Exception e) {
            super.handleParseConversionException(e);
        }
    }

}
