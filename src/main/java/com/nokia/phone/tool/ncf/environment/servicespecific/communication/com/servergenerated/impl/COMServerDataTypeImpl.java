/*
 * Holds seven string settings (port id, application name, open-port timeout, baud rate, data bits,
 * stop bits, parity) and moves them to and from XML. Getters and setters read and write the
 * protected fields directly. serializeElementBody writes the fields as unqualified child elements
 * in a fixed order: PortId, ApplicationName, OpenPortTimeOut, BaudRate, Databits, Stopbits,
 * ParityValue. createUnmarshaller returns a nested state machine that expects that same order on
 * input and writes each element's text straight into the owning instance. Values stay raw text,
 * and no numeric parsing or range check is done here.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.COMServerDataType;
import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the generated interface and the runtime contracts for unmarshalling, serializing and
 * validating. Every property is a String that is null until it is set or read from XML.
 */
public class COMServerDataTypeImpl implements COMServerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The backing fields are protected so the nested Unmarshaller can assign them directly,
     * without going through the setters.
     */
    protected String _ParityValue;
    protected String _OpenPortTimeOut;
    protected String _ApplicationName;
    protected String _Databits;
    protected String _PortId;
    protected String _Stopbits;
    protected String _BaudRate;
    /**
     * Points at this package's JAXBVersion class, which holds the version string for these bound
     * classes.
     */
    public final static Class version = (JAXBVersion.class);
    /**
     * The validation grammar is built on the first createRawValidator call and then shared by all
     * instances through this static field.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the same interface as getPrimaryInterface, but as a static helper.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return COMServerDataType.class;
    }

    public String getParityValue() {
        return _ParityValue;
    }

    public void setParityValue(String value) {
        _ParityValue = value;
    }

    public String getOpenPortTimeOut() {
        return _OpenPortTimeOut;
    }

    public void setOpenPortTimeOut(String value) {
        _OpenPortTimeOut = value;
    }

    public String getApplicationName() {
        return _ApplicationName;
    }

    public void setApplicationName(String value) {
        _ApplicationName = value;
    }

    public String getDatabits() {
        return _Databits;
    }

    public void setDatabits(String value) {
        _Databits = value;
    }

    public String getPortId() {
        return _PortId;
    }

    public void setPortId(String value) {
        _PortId = value;
    }

    public String getStopbits() {
        return _Stopbits;
    }

    public void setStopbits(String value) {
        _Stopbits = value;
    }

    public String getBaudRate() {
        return _BaudRate;
    }

    public void setBaudRate(String value) {
        _BaudRate = value;
    }

    /**
     * Each call makes a fresh handler bound to this instance, so unmarshalled text overwrites this
     * object's fields rather than filling a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new COMServerDataTypeImpl.Unmarshaller(this, context);
    }

    /**
     * Each property becomes an element with an empty namespace URI, no namespace declarations, no
     * attributes, and the raw field as its text. The order here must match the states the
     * Unmarshaller steps through, or re-reading this output would not follow those states.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "PortId");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PortId);
        } catch (Exception e) {
            // A failure from context.text is passed to the runtime's conversion handler instead of
            // aborting the method, so the remaining elements are still attempted.
            Util.handlePrintConversionException(this, e, context);
        }
        // The element is closed outside the try, so start and end calls stay balanced even when
        // writing the text fails.
        context.endElement();
        context.startElement("", "ApplicationName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ApplicationName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OpenPortTimeOut");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OpenPortTimeOut);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "BaudRate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_BaudRate);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Databits");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Databits);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Stopbits");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Stopbits);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // ParityValue comes last, matching the final field the Unmarshaller reads before it
        // reaches state 21.
        context.startElement("", "ParityValue");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ParityValue);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type has no XML attributes, so nothing is written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same seven child elements, in the same order and with the same error handling, as
     * serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "PortId");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PortId);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ApplicationName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ApplicationName);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "OpenPortTimeOut");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OpenPortTimeOut);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "BaudRate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_BaudRate);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Databits");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Databits);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Stopbits");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Stopbits);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ParityValue");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ParityValue);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Nothing is declared here, because every element uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Tells the runtime which generated interface this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return COMServerDataType.class;
    }

    /**
     * The grammar is deserialized only while the static field is null and is reused after that.
     * Each call still returns a new REDocumentDeclaration that wraps the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven reader for this type's content, stepping through states 0 to 21. For the field
     * at position k in the order PortId to ParityValue (k from 0 to 6), state 3k waits for its
     * start tag, 3k+1 for its text, and 3k+2 for its end tag. State 21 means all seven fields are
     * read, and later events go back to the parent handler. Example: BaudRate has k = 3, so states
     * 9, 10 and 11 lead to 12, where Databits is expected.
     */
    public static class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The instance whose fields receive the parsed text.
         */
        private final COMServerDataTypeImpl spawner;

        public Unmarshaller(COMServerDataTypeImpl owner, UnmarshallingContext context) {
            super(context, "----------------------");
            this.spawner = owner;
        }

        /**
         * Lets a caller start at a given state instead of the default one, for example 21 to hand
         * control straight back to the parent.
         */
        protected Unmarshaller(COMServerDataTypeImpl owner, UnmarshallingContext context, int startState) {
            this(owner, context);
            this.state = startState;
        }

        /**
         * Returns the instance being filled.
         */
        public Object owner() {
            return spawner;
        }

        /**
         * A start tag is accepted only when its local name is the one the current state expects
         * and its URI is empty. On a match, the tag's attributes are pushed and the state moves up
         * by one. A mismatch, or a state waiting for text or an end tag, goes to the base class
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match depends on the parser passing strings
                    // identical to these literals.
                    if (("PortId" == ___local)&&("" == ___uri)) {
                        // Pushed here and popped by the matching case in leaveElement, so each
                        // push must be followed by exactly one pop.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("ApplicationName" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("OpenPortTimeOut" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9 :
                    if (("BaudRate" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    break;
                case  12 :
                    if (("Databits" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    break;
                case  15 :
                    if (("Stopbits" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return ;
                    }
                    break;
                case  18 :
                    if (("ParityValue" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return ;
                    }
                    break;
                // All seven fields are done, so this element belongs to the parent and is handed
                // back to it.
                case  21 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Mirrors enterElement: at state 3k+2, a matching end tag pops the attributes pushed at
         * its start tag and moves to 3k+3, where the next field's start tag is expected. Closing
         * ParityValue at state 20 reaches 21.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("PortId" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("ApplicationName" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  8 :
                    if (("OpenPortTimeOut" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  11 :
                    if (("BaudRate" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  14 :
                    if (("Databits" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case  17 :
                    if (("Stopbits" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                case  20 :
                    if (("ParityValue" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 21;
                        return ;
                    }
                    break;
                // After completion, any end tag is handed back to the parent handler.
                case  21 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are handed back only after completion; in every other state the base class
         * handles them.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  21 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Uses the same hand-back rule as enterAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  21 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * At state 3k+1, the text is stored in the matching field and the state moves to 3k+2,
         * ready for the end tag. At 21 the text goes to the parent. Text in any other state leaves
         * the switch with no effect here.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        eatPortId(value);
                        state = 2;
                        return ;
                    case  4 :
                        eatApplicationName(value);
                        state = 5;
                        return ;
                    case  7 :
                        eatOpenPortTimeOut(value);
                        state = 8;
                        return ;
                    case  10 :
                        eatBaudRate(value);
                        state = 11;
                        return ;
                    case  13 :
                        eatDatabits(value);
                        state = 14;
                        return ;
                    case  16 :
                        eatStopbits(value);
                        state = 17;
                        return ;
                    case  19 :
                        eatParityValue(value);
                        state = 20;
                        return ;
                    case  21 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime exception from storing or handing back the text is passed to the base
                // handler as unexpected text instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }
        /**
         * Each eat method copies the text unchanged into the owner's String field. No conversion
         * is done, and any exception goes to handleParseConversionException.
         */
        private void eatOpenPortTimeOut(String value)
            throws SAXException
        {
            try {
                spawner._OpenPortTimeOut = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills the last field in the sequence; it is called from state 19.
         */
        private void eatParityValue(String value)
            throws SAXException
        {
            try {
                spawner._ParityValue = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 13, after the Databits start tag.
         */
        private void eatDatabits(String value)
            throws SAXException
        {
            try {
                spawner._Databits = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 4, right after PortId has been closed.
         */
        private void eatApplicationName(String value)
            throws SAXException
        {
            try {
                spawner._ApplicationName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 10; the baud rate is kept as text and not parsed into a number.
         */
        private void eatBaudRate(String value)
            throws SAXException
        {
            try {
                spawner._BaudRate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called from state 16, after the Stopbits start tag.
         */
        private void eatStopbits(String value)
            throws SAXException
        {
            try {
                spawner._Stopbits = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills the first field in the sequence; it is called from state 1.
         */
        private void eatPortId(String value)
            throws SAXException
        {
            try {
                spawner._PortId = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
