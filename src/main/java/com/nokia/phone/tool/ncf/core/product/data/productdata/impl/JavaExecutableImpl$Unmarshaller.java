/*
 * Reads the XML body of a JavaExecutableImpl from SAX-style events and stores the text of five
 * child elements into that object's fields. One integer state walks a fixed sequence:
 * JavaClasspath, JavaMainClass, JavaVMParam, JavaVMPath, StartupParameters. Each element takes
 * three steps: start tag, text, end tag. A start, text or end that arrives in the wrong place
 * finds no matching case and goes to the superclass handler. After the last element closes, state
 * 15 hands every further event back to the parent handler through the revertToParent methods.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JavaExecutableImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object being filled: the eatText methods write straight into its protected fields, and owner
     * returns it.
     */
    private final JavaExecutableImpl impl;

    public JavaExecutableImpl$Unmarshaller(JavaExecutableImpl target, UnmarshallingContext context0) {
        super(context0, "----------------");
        impl = target;
    }

    /**
     * Lets a caller resume partway through the sequence; for example, state 6 expects a
     * JavaVMParam start next, so the first two elements are skipped.
     */
    protected JavaExecutableImpl$Unmarshaller(JavaExecutableImpl target, UnmarshallingContext context0, int state) {
        this(target, context0);
        this.state = state;
    }

    public Object owner() {
        return impl;
    }

    /**
     * Start tags advance the state only at the waiting-for-element states 0, 3, 6, 9 and 12. For
     * example, in state 3 a JavaMainClass start with an empty namespace pushes its attributes and
     * moves to 4, ready for its text.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
            // Past the last child, so this start tag belongs to whatever follows this object and
            // the parent handler must process it.
            case  15 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            case  0 :
                if (("JavaClasspath" == ___local)&&("" == ___uri)) {
                    // Pushing here keeps the context's attribute stack balanced, because the
                    // matching end tag in leaveElement pops it.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                } 
                break;
            case  3 :
                if (("JavaMainClass" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                } 
                break;
            case  6 :
                if (("JavaVMParam" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return ;
                } 
                break;
            case  9 :
                if (("JavaVMPath" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 10;
                    return ;
                } 
                break;
            case  12 :
                if (("StartupParameters" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return ;
                } 
                break;
        }
        // Reached for any unexpected element, including a correct name that arrives in the wrong
        // state.
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * End tags close the element whose text was just consumed (states 2, 5, 8, 11, 14) and move on
     * to the next waiting state; for example, in state 5 a JavaMainClass end pops attributes and
     * moves to 6. An element with no text leaves the state at 1, 4, 7, 10 or 13, which have no
     * case here, so its end tag falls through to the superclass.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  2 :
                if (("JavaClasspath" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                } 
                break;
            case  5 :
                if (("JavaMainClass" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                } 
                break;
            case  8 :
                if (("JavaVMParam" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 9;
                    return ;
                } 
                break;
            case  11 :
                if (("JavaVMPath" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 12;
                    return ;
                } 
                break;
            case  14 :
                if (("StartupParameters" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 15;
                    return ;
                } 
                break;
            case  15 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Attributes are never read into fields: in state 15 they go to the parent, and in every other
     * state to the superclass.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  15 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  15 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in states 1, 4, 7, 10 and 13 is stored in the matching field and advances the state by
     * one. Text in any unlisted state matches no case and is dropped without effect.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            switch (state) {
                case  1 :
                    // The eatText numbers do not follow element order: eatText2 writes the
                    // classpath, eatText0 the main class.
                    eatText2(value);
                    state = 2;
                    return ;
                case  4 :
                    eatText0(value);
                    state = 5;
                    return ;
                case  7 :
                    eatText3(value);
                    state = 8;
                    return ;
                case  10 :
                    eatText4(value);
                    state = 11;
                    return ;
                case  13 :
                    eatText1(value);
                    state = 14;
                    return ;
                case  15 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * The value is stored as given, with no trimming or conversion; the five eatText methods
     * differ only in which field they write.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try {
            impl._JavaMainClass = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try {
            impl._StartupParameters = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try {
            impl._JavaClasspath = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText3(String value)
        throws SAXException
    {
        try {
            impl._JavaVMParam = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try {
            impl._JavaVMPath = value;
        } catch (Exception e) {
            handleParseConversionException(e);
        }
    }

}
