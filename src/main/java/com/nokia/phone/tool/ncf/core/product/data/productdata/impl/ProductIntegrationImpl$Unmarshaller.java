/*
 * Fills a ProductIntegrationImpl from SAX-style events using an integer state machine. The machine
 * expects the child elements Enabled, CommunicationOptions, Type, Version, RegistryId,
 * CommunicationHandlerDataType and ContentHandlerDataType in that fixed order. Each text element
 * takes three states: its start tag pushes attributes, handleText stores the converted value
 * through an eatText method, and its end tag pops attributes. The two handler elements pass
 * control to child unmarshallers through spawnChildFromEnterElement, and this handler resumes at
 * state 17 or 20 when the child finishes. From state 21 on, every event goes back to the parent
 * handler, and an event matching no case goes to the superclass method of the same name.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProductIntegrationImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Target object: every parsed value is written straight into its protected fields, and owner()
     * returns it.
     */
    private final ProductIntegrationImpl impl;

    public ProductIntegrationImpl$Unmarshaller(ProductIntegrationImpl ob, UnmarshallingContext context) {
        super(context, "----------------------");
        impl = ob;
    }

    /**
     * Lets a caller resume parsing partway by setting the state after the normal constructor has
     * stored the target. The state must be one the switch statements handle, or every element and
     * attribute event falls through to the superclass.
     */
    protected ProductIntegrationImpl$Unmarshaller(ProductIntegrationImpl ob, UnmarshallingContext context, int state) {
        this(ob, context);
        this.state = state;
    }

    public Object owner() {
        return (impl);
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // The loop body always ends in return or break, so it runs once, and a state/name pair
        // with no matching case drops out to super.enterElement below.
        do {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match depends on the context passing the
                    // same String instances as these literals. Only the empty namespace is
                    // accepted.
                    if (("Enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("CommunicationOptions" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("Type" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9 :
                    if (("Version" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    break;
                case  12 :
                    if (("RegistryId" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    break;
                case  15 :
                    if (("CommunicationHandlerDataType" == ___local)&&("" == ___uri)) {
                        // Unlike the text elements above, which push attributes with true, the two
                        // handler elements push with false and then wait in state 16 or 19 for
                        // their child content.
                        context.pushAttributes(__atts, false);
                        state = 16;
                        return ;
                    }
                    break;
                case  16 :
                    // In state 16 only an empty local name in the empty namespace starts the
                    // child. The new CommunicationHandlerDataImpl receives this same event, and
                    // once it hands back control this handler continues in state 17, waiting for
                    // the closing CommunicationHandlerDataType tag.
                    if (("" == ___local)&&("" == ___uri)) {
                        impl._CommunicationHandlerDataType = ((CommunicationHandlerDataImpl)(
                                (CommunicationHandlerDataImpl) spawnChildFromEnterElement(
                                    com.nokia.phone.tool.ncf.core.product.data.productdata.impl.CommunicationHandlerDataImpl.class,
                                    17,
                                    ___uri,
                                    ___local,
                                    ___qname,
                                    __atts)));
                        return ;
                    }
                    break;
                case  18 :
                    if (("ContentHandlerDataType" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 19;
                        return ;
                    }
                    break;
                case  19 :
                    // The content-handler child is started by its first inner element, ClassName,
                    // and parsing resumes here in state 20 after the child returns.
                    if (("ClassName" == ___local)&&("" == ___uri)) {
                        impl._ContentHandlerDataType = ((ContentHandlerDataImpl)(
                                (ContentHandlerDataImpl) spawnChildFromEnterElement(
                                    com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ContentHandlerDataImpl.class,
                                    20,
                                    ___uri,
                                    ___local,
                                    ___qname,
                                    __atts)));
                        return ;
                    }
                    break;
                case  21 :
                    // State 21 means all seven elements have been read, so the start of any
                    // following element belongs to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            break;
        } while (true);
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        do {
            switch (state) {
                // Each end tag closes the element opened two states earlier. For example, Enabled
                // enters at 0, gets its text at 1, and its end tag at 2 moves on to 3, the start
                // state for CommunicationOptions.
                case  2 :
                    if (("Enabled" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("CommunicationOptions" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  8 :
                    if (("Type" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  11 :
                    if (("Version" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  14 :
                    if (("RegistryId" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case  17 :
                    if (("CommunicationHandlerDataType" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                case  20 :
                    if (("ContentHandlerDataType" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 21;
                        return ;
                    }
                    break;
                case  21 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            break;
        } while (true);
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // No state before 21 accepts attributes, so those go to the superclass; at 21 the
        // attribute belongs to the parent.
        do {
            switch (state) {
                case  21 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            break;
        } while (true);
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        do {
            switch (state) {
                case  21 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            break;
        } while (true);
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        // Text is consumed only in the five states that follow a text element's start tag. Text
        // arriving in any other state below 21 matches no case and is dropped without error.
        try {
            switch (state) {
                case  1 :
                    eatText1(value);
                    state = 2;
                    return ;
                case  4 :
                    eatText2(value);
                    state = 5;
                    return ;
                // The eatText numbers do not follow element order: state 10 is Version, handled by
                // eatText0, while state 7 is Type, handled by eatText4.
                case  10 :
                    eatText0(value);
                    state = 11;
                    return ;
                case  13 :
                    eatText3(value);
                    state = 14;
                    return ;
                case  7 :
                    eatText4(value);
                    state = 8;
                    return ;
                case  21 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            // Runtime failures raised while storing text are passed, with the offending text, to
            // handleUnexpectedTextException.
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(String value)
        throws SAXException
    {
        try {
            // Version text is stored exactly as received, with no whitespace trimming, unlike
            // Enabled.
            impl._Version = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            // Whitespace is collapsed before parsing, so "  true " becomes "true" and yields true.
            // If parsing throws, has_Enabled is left unchanged and the error goes to
            // handleParseConversionException.
            impl._Enabled = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            // Marks Enabled as present, so a parsed false can be told apart from the field's
            // default false.
            impl.has_Enabled = true;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            impl._CommunicationOptions = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText3(String value)
        throws SAXException
    {
        try {
            impl._RegistryId = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try {
            // Type is kept verbatim, like CommunicationOptions and RegistryId, so surrounding
            // whitespace stays in the stored string.
            impl._Type = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

}
