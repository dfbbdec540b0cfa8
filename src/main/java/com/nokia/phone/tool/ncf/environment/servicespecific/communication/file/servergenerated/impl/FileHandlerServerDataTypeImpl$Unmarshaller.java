/*
 * Reads the three child elements Outbox, OutboxFileNamePrefix and OutboxFileExtension, in that
 * order and with an empty namespace URI, and stores each one's text in the matching field of the
 * owning FileHandlerServerDataTypeImpl. The int state moves one step per event: state 0 expects
 * the Outbox start, state 1 its text and state 2 its end. States 3–5 repeat those steps for the
 * prefix, and states 6–8 repeat them for the extension. State 9 means all three have been read,
 * and every later event is handed back to the parent handler. Events that match no expected step
 * go to the superclass handler.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

    public class FileHandlerServerDataTypeImpl$Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Object being filled; each eatText method writes straight into its fields rather than
         * through the setters.
         */
        private final FileHandlerServerDataTypeImpl impl;

        public FileHandlerServerDataTypeImpl$Unmarshaller(FileHandlerServerDataTypeImpl impl, UnmarshallingContext context) {
            super(context, "----------");
            this.impl = impl;
        }

        /**
         * Lets a caller resume partway through the sequence; for example, startState 3 skips
         * Outbox and waits for OutboxFileNamePrefix.
         */
        protected FileHandlerServerDataTypeImpl$Unmarshaller(FileHandlerServerDataTypeImpl impl, UnmarshallingContext context, int startState) {
            this(impl, context);
            state = startState;
        }

        public Object owner() {
            return impl;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  9 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // Only an element with local name Outbox and an empty URI opens the sequence.
                    // Its attributes are pushed so that the matching leave in state 2 can pop
                    // them.
                    if (("Outbox" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;
                case  3 :
                    if (("OutboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    break;
                case  6 :
                    if (("OutboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    break;
            }
            // Reached for any element that the current state does not expect.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  9 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                // A leave in state 1, from an Outbox element with no text, is not matched here and
                // goes to the superclass.
                case  2 :
                    if (("Outbox" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  5 :
                    if (("OutboxFileNamePrefix" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                // Closing the extension finishes this type; state 9 makes the next event of any
                // kind return control to the parent.
                case  8 :
                    if (("OutboxFileExtension" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // No attributes are expected, so before state 9 every attribute event goes to the
            // superclass.
            switch (state) {
                case  9 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  9 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text outside states 1, 4 and 7 falls through the switch and is dropped. For
                // example, whitespace in state 3 leaves the state at 3.
                switch (state) {
                    case  9 :
                        revertToParentFromText(value);
                        return;
                    case  1 :
                        eatText0(value);
                        state = 2;
                        break;
                    case  4 :
                        eatText1(value);
                        state = 5;
                        break;
                    case  7 :
                        eatText2(value);
                        state = 8;
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the Outbox text unchanged; the cast does no conversion, since the value is
         * already a String.
         */
        private void eatText0(java.lang.String value)
            throws SAXException
        {
            try {
                impl._Outbox = ((String)(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                impl._OutboxFileNamePrefix = ((String)(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                impl._OutboxFileExtension = ((String)(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }
