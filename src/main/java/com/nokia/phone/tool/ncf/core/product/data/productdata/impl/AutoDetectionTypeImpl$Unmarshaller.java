/*
 * Rebuilds an AutoDetectionTypeImpl from SAX-style events using a small state machine. The content
 * must arrive as Enabled, then ClassName, then ParameterList, each in the empty namespace. The
 * inherited int state moves from 0 to 9. Text events fill enabled and className. Inside
 * ParameterList, events go to a spawned AutoConfParameterListTypeImpl handler, and the result is
 * stored in impl.parameterList. From state 9 on, every event returns control to the parent
 * handler, and events that match no state go to the base class.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AutoDetectionTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled: each parsed value is written straight into its fields, and owner()
     * returns it.
     */
    private final AutoDetectionTypeImpl impl;

    public AutoDetectionTypeImpl$Unmarshaller(AutoDetectionTypeImpl impl, UnmarshallingContext context) {
        super(context, "----------");
        this.impl = impl;
    }

    /**
     * Lets a caller start the state machine part-way instead of at state 0; for example, starting
     * at 3 makes the ClassName start tag the next thing expected.
     */
    protected AutoDetectionTypeImpl$Unmarshaller(AutoDetectionTypeImpl impl, UnmarshallingContext context, int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // Start-tag transitions: state 0 accepts Enabled and moves to 1, 3 accepts ClassName and
        // moves to 4, and 6 accepts ParameterList and moves to 7. Any other pairing, such as
        // ClassName while still in state 0, falls through to the base handler.
        int ___state = state;
        if (___state == 0) {
            if (("Enabled" == ___local)&&("" == ___uri)) {
                context.pushAttributes(__atts, true);
                state = 1;
                return ;
            }
        } else {
            if (___state == 3) {
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
            } else {
                if (___state == 6) {
                    if (("ParameterList" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return ;
                    }
                } else {
                    // Inside ParameterList every start tag, Parameter or any other name, goes to a
                    // new child handler for the list. The 8 passed here matches the state in which
                    // leaveElement waits for the closing ParameterList tag.
                    if (___state == 7) {
                        if (("Parameter" == ___local)&&("" == ___uri)) {
                            impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterElement(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterElement(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    } else {
                        // Once ParameterList has closed, any further element belongs to the
                        // enclosing content, so control returns to the parent handler.
                        if (___state == 9) {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }
                }
            }
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // End-tag transitions mirror enterElement: 2 closes Enabled and moves to 3, 5 closes
        // ClassName and moves to 6, and 8 closes ParameterList and moves to 9. Each pops the
        // attributes pushed when the matching start tag was seen.
        int ___state = state;
        if (___state == 2) {
            if (("Enabled" == ___local)&&("" == ___uri)) {
                context.popAttributes();
                state = 3;
                return ;
            }
        } else {
            if (___state == 5) {
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
            } else {
                // An end tag while still in state 7 means ParameterList had no child content. A
                // list handler is spawned from that tag anyway, so impl.parameterList is assigned
                // in this case too.
                if (___state == 7) {
                    impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromLeaveElement(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, ___uri, ___local, ___qname));
                    return ;
                } else {
                    if (___state == 8) {
                        if (("ParameterList" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                    } else {
                        if (___state == 9) {
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }
                }
            }
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int ___state = state;
        // Attribute events inside ParameterList belong to the list and spawn its child handler;
        // from state 9 on they are handed back to the parent.
        if (___state == 7) {
            impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterAttribute(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, ___uri, ___local, ___qname));
            return ;
        } else {
            if (___state == 9) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int ___state = state;
        // Closing attribute events are routed the same way as in enterAttribute, so both sides of
        // an attribute reach the same handler.
        if (___state == 7) {
            impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromLeaveAttribute(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, ___uri, ___local, ___qname));
            return ;
        } else {
            if (___state == 9) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        try {
            // Text in state 1 is the content of Enabled and in state 4 the content of ClassName;
            // it moves the state to 2 or 5. Text in a state not tested below, such as whitespace
            // between elements in state 3, is dropped without any error.
            int ___state = state;
            if (___state == 1) {
                eatEnabled(value);
                state = 2;
                return ;
            } else {
                if (___state == 4) {
                    eatClassName(value);
                    state = 5;
                    return ;
                } else {
                    if (___state == 7) {
                        impl.parameterList = ((AutoConfParameterListTypeImpl) spawnChildFromText(((AutoDetectionTypeImpl.autoConfParameterListTypeImplClass == null)?(AutoDetectionTypeImpl.autoConfParameterListTypeImplClass = AutoDetectionTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl")): AutoDetectionTypeImpl.autoConfParameterListTypeImplClass), 8, value));
                        return ;
                    } else {
                        if (___state == 9) {
                            revertToParentFromText(value);
                            return ;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException raised while handling the text does not escape; it goes to
            // handleUnexpectedTextException together with the text that caused it.
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Stores the ClassName text exactly as received, with no whitespace collapsing, so " Foo "
     * keeps its surrounding spaces.
     */
    private void eatClassName(String value)
        throws SAXException
    {
        try {
            java.lang.String tmp = value;
            impl.className = tmp;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * Collapses whitespace before parsing as an XML Schema boolean, so "  true " becomes "true"
     * and sets enabled to true. hasEnabled records that a value was read, because enabled alone
     * cannot tell an explicit false from no value.
     */
    private void eatEnabled(String value)
        throws SAXException
    {
        try {
            java.lang.Boolean tmp = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            impl.enabled = tmp;
            impl.hasEnabled = true;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

}
