/*
 * Reads the SAX events for one registry entry into a RegistryDataImpl, putting the text of the
 * Name child into its _Name field and the text of the ClassName child into its _ClassName field.
 * Each event method switches on the inherited state field. An expected event moves the state
 * forward, and any other event goes to the superclass handler. Name must come before ClassName.
 * Each child's start pushes its attributes on the context and its end pops them, so pushes and
 * pops stay paired. Text that arrives in any state other than 1, 4 or 6 has no effect.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State machine for reading a RegistryData element: states 0-2 cover the Name child,
 * 3-5 the ClassName child, and state 6 hands control back to the parent handler.
 */
public class RegistryDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{


    /**
     * Binds the handler to the object it fills and leaves the starting state to the superclass;
     * the constructor below can override it.
     */
    public RegistryDataImpl$Unmarshaller(final RegistryDataImpl impl, final UnmarshallingContext context) {
        super(context, "-------");
        this.impl = impl;
    }

    /**
     * Lets a caller resume part-way through an entry; for example, startState 3 skips Name, so
     * ClassName is the next element expected.
     */
    protected RegistryDataImpl$Unmarshaller(final RegistryDataImpl impl, final UnmarshallingContext context, final int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    /**
     * Only a Name start in state 0 or a ClassName start in state 3 is accepted here. In state 6
     * the entry is complete, so the element belongs to whatever follows and control returns to the
     * parent handler.
     */
    public void enterElement(final String ___uri, final String ___local, final String ___qname, final Attributes __atts)
        throws SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            case  0 :
                if (("Name" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
                break;
        }
        // Any other element, or any element in another state, goes to the superclass handler.
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * A matching end tag pops the attributes pushed in enterElement and moves the state from 2 to
     * 3 or from 5 to 6; reaching 6 marks the entry as fully read.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            case  2 :
                if (("Name" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  5 :
                if (("ClassName" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            default:
                break;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Before state 6 every attribute goes to the superclass; after that, attributes belong to the
     * parent handler.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                break;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    /**
     * Text in state 1 is the Name value and text in state 4 is the ClassName value. Each is stored
     * once and the state moves on, so a second text chunk in the same element arrives in state 2
     * or 5 and is ignored. RuntimeExceptions are passed to handleUnexpectedTextException.
     */
    public void handleText(final String value)
        throws SAXException
    {
        try {
            switch (state) {
                case  6 :
                    revertToParentFromText(value);
                    break;
                case  4 :
                    eatText1(value);
                    state = 5;
                    break;
                case  1 :
                    eatText0(value);
                    state = 2;
                    break;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * The value is assigned as is; the catch only routes a failure to
     * handleParseConversionException.
     */
    private void eatText0(final String value)
        throws SAXException
    {
        try {
            impl._Name = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(final String value)
        throws SAXException
    {
        try {
            impl._ClassName = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * The object being filled, which owner() also returns.
     */
    private RegistryDataImpl impl;

}
