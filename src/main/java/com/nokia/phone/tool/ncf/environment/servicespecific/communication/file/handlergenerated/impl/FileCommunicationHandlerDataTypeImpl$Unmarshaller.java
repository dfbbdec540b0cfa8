/*
 * Fills a FileCommunicationHandlerDataTypeImpl from SAX-style events using a numbered state
 * machine over six child elements in a fixed order: Inbox, InboxFileNamePrefix and
 * InboxFileExtension, then the optional Outbox, OutboxFileNamePrefix and OutboxFileExtension. Each
 * element uses three states: one waiting for its start tag, one waiting for its text and one
 * waiting for its end tag. enterElement and leaveElement move between these states, and handleText
 * stores text in the owner's fields through the eatText methods. The attribute callbacks only skip
 * optional steps. Once state 18 is reached, each later event goes back to the parent handler
 * through the revertToParent methods.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * States 0 to 8 cover the three Inbox elements, 9 to 17 the three Outbox elements, and 18 means
 * this content is finished; the state field and context used here are inherited from the base
 * class.
 */
public class FileCommunicationHandlerDataTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object whose fields receive the parsed text; owner() also reports it.
     */
    private final FileCommunicationHandlerDataTypeImpl impl;

    public FileCommunicationHandlerDataTypeImpl$Unmarshaller(FileCommunicationHandlerDataTypeImpl impl, UnmarshallingContext context) {
        super(context, "-------------------");
        this.impl = impl;
    }

    /**
     * Lets parsing resume at a chosen state instead of the start, for example state 9 to read only
     * the optional Outbox elements.
     */
    protected FileCommunicationHandlerDataTypeImpl$Unmarshaller(FileCommunicationHandlerDataTypeImpl impl, UnmarshallingContext context, int state) {
        this(impl, context);
        // Assigned after the delegating constructor runs, so it replaces whatever start state that
        // constructor leaves.
        this.state = state;
    }

    public Object owner() {
        return impl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes attributes)
        throws SAXException
    {
        // The loop lets optional steps fall through: setting a later state and continuing re-tests
        // the same start tag, so in state 9 an OutboxFileNamePrefix tag goes 9 -> 12 -> 13 without
        // an Outbox element.
        do {
            switch(state) {
                case  9 :
                    // A match pushes the element's attributes onto the context and moves to the
                    // text-waiting state; the matching leaveElement case pops them again.
                    if (("Outbox" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 10;
                        return ;
                    }
                    state = 12;
                    continue;
                case  12 :
                    if (("OutboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 13;
                        return ;
                    }
                    state = 15;
                    continue;
                case  15 :
                    if (("OutboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 16;
                        return ;
                    }
                    state = 18;
                    continue;
                case  18 :
                    // After the last optional element, any start tag belongs outside this content,
                    // so the parent handler takes over from here.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attributes);
                    return ;
                // States 0, 3 and 6 expect required elements, so a non-matching tag breaks out to
                // the base-class enterElement instead of skipping ahead.
                case  0 :
                    if (("Inbox" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("InboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("InboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(attributes, true);
                        state = 7;
                        return ;
                    }
                    break;
            }
            // Reached for a non-matching required element and for states with no case here, such
            // as the text-waiting states.
            super.enterElement(___uri, ___local, ___qname, attributes);
            break;
        } while(true);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // End tags close an element only in its after-text state (2, 5, 8, 11, 14, 17); in states
        // 9, 12 and 15 the absent optional elements are skipped until state 18 passes the tag to
        // the parent.
        do {
            switch(state) {
                case  14 :
                    if (("OutboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case  12 :
                    state = 15;
                    continue;
                case  11 :
                    if (("Outbox" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  18 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  17 :
                    if (("OutboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                case  15 :
                    state = 18;
                    continue;
                case  8 :
                    if (("InboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  5 :
                    if (("InboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  2 :
                    if (("Inbox" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  9 :
                    state = 12;
                    continue;
            }
            // Unmatched end tags go to the base class, including one that arrives in a
            // text-waiting state such as 13.
            super.leaveElement(___uri, ___local, ___qname);
            break;
        } while(true);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // In the optional states the machine skips ahead to 18 and hands the attribute to the
        // parent; in every other state the base class receives it.
        do {
            switch(state) {
                case  9 :
                    state = 12;
                    continue;
                case  12 :
                    state = 15;
                    continue;
                case  15 :
                    state = 18;
                    continue;
                case  18 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            break;
        } while(true);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // Mirrors enterAttribute: optional steps are skipped to 18 so the parent handles the
        // attribute end, and other states defer to the base class.
        do {
            switch(state) {
                case  9 :
                    state = 12;
                    continue;
                case  12 :
                    state = 15;
                    continue;
                case  15 :
                    state = 18;
                    continue;
                case  18 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            break;
        } while(true);
    }

    public void handleText(String value)
        throws SAXException
    {
        // A RuntimeException thrown while storing text is passed to handleUnexpectedTextException
        // together with the offending value.
        try {
            do {
                // Text is stored only in states 1, 4, 7, 10, 13 and 16, each of which then moves
                // to its end-tag state; text in 9, 12 or 15 skips to 18 and goes to the parent.
                switch(state) {
                    case  10 :
                        eatText0(value);
                        state = 11;
                        return ;
                    case  13 :
                        eatText2(value);
                        state = 14;
                        return ;
                    case  16 :
                        eatText4(value);
                        state = 17;
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  18 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  4 :
                        eatText3(value);
                        state = 5;
                        return ;
                    case  7 :
                        eatText5(value);
                        state = 8;
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                }
                // Text in any state not listed above, such as 3 right after Inbox's end tag, is
                // dropped here without changing the state.
                return ;
            } while(true);
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Stores the Outbox text unchanged, and a conversion failure goes to
     * handleParseConversionException; the numbering alternates, with even eatText methods filling
     * Outbox fields and odd ones filling Inbox fields.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try {
            impl._Outbox = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            impl._Inbox = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            impl._OutboxFileNamePrefix = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText3(String value)
        throws SAXException
    {
        try {
            impl._InboxFileNamePrefix = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try {
            impl._OutboxFileExtension = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText5(String value)
        throws SAXException
    {
        try {
            impl._InboxFileExtension = value;
            return ;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

}
