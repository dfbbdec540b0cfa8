/*
 * Turns SAX-style parse events into field values on one AutoConfClassInfoTypeImpl. Every event
 * method switches on the inherited state field. The text of ClassName is stored on the owner.
 * Inside ParameterList, the first event is handed to a newly spawned AutoConfParameterListTypeImpl
 * handler, whose object is assigned to the owner and which resumes this handler at state 5. Events
 * in state 6 go back to the parent handler, and unmatched element and attribute events fall
 * through to the superclass.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State machine: 0-2 read the ClassName element, 3-5 read the ParameterList
 * element, 6 hands control back to the parent handler.
 */
public class AutoConfClassInfoTypeImplUnmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled, also reported by owner().
     */
    private final AutoConfClassInfoTypeImpl impl;

    public AutoConfClassInfoTypeImplUnmarshaller(AutoConfClassInfoTypeImpl impl, UnmarshallingContext context) {
        super(context, "-------");
        this.impl = impl;
    }

    /**
     * Lets a caller start the machine at a chosen state rather than at 0.
     */
    protected AutoConfClassInfoTypeImplUnmarshaller(AutoConfClassInfoTypeImpl impl, UnmarshallingContext context, int startState) {
        this(impl, context);
        state = startState;
    }

    public Object owner() {
        return impl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // Example: an opening ClassName tag in state 0 pushes its attributes and moves to 1, so
        // the next text event is stored as the name.
        switch (state) {
            case  6 :
                {
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            case  0 :
                {
                    // The == operator compares references, so a match needs the incoming strings
                    // to be the same instances as these interned literals.
                    if (("ClassName" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                }
            case  3 :
                {
                    if (("ParameterList" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    break;
                }
            // Whatever element opens inside ParameterList, both branches spawn the same child
            // handler with return state 5. The inline ternary loads and caches the child class on
            // first use.
            case  4 :
                {
                    if (("Parameter" == ___local)&&("" == ___uri)) {
                        impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterElement(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                    } else {
                        impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterElement(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, ___uri, ___local, ___qname, __atts));
                    }
                    return ;
                }
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        // Closing tags in states 2 and 5 pop the attributes pushed when ClassName and
        // ParameterList opened, keeping the context's attribute stack balanced.
        switch (state) {
            case  2 :
                {
                    if (("ClassName" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                }
            case  6 :
                {
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                }
            // A closing tag seen while still in state 4 also spawns the child and assigns its
            // result. An element with no child content is therefore still handed to the list
            // handler.
            case  4 :
                {
                    impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromLeaveElement(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, ___uri, ___local, ___qname));
                    return ;
                }
            case  5 :
                {
                    if (("ParameterList" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                }
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            // Attributes met inside ParameterList are delegated to a spawned child in the same way
            // as elements.
            case  4 :
                {
                    impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromEnterAttribute(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, ___uri, ___local, ___qname));
                    return ;
                }
            case  6 :
                {
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                }
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  4 :
                {
                    impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromLeaveAttribute(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, ___uri, ___local, ___qname));
                    return ;
                }
            case  6 :
                {
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in states 0, 2, 3 and 5 matches no case and is dropped without error. Runtime
     * exceptions thrown while handling text go to handleUnexpectedTextException.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            switch (state) {
                case  6 :
                    {
                        revertToParentFromText(value);
                        break;
                    }
                case  4 :
                    {
                        impl._ParameterList = ((AutoConfParameterListTypeImpl) spawnChildFromText(((Class) AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass == null?AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass = AutoConfClassInfoTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfParameterListTypeImpl"):AutoConfClassInfoTypeImpl.autoConfParameterListTypeImplClass), 5, value));
                        break;
                    }
                case  1 :
                    {
                        eatClassName(value);
                        // Moving to state 2 means only the first text event inside ClassName is
                        // stored, and any later chunk before the closing tag is dropped.
                        state = 2;
                        break;
                    }
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Stores the raw text unchanged as the class name. Any exception is passed to
     * handleParseConversionException.
     */
    private void eatClassName(String value)
        throws SAXException
    {
        try {
            impl._ClassName = ((String) value);
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

}
