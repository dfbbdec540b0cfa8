/*
 * Unmarshals a ProductData element as a four-state SAX handler. State 0 waits for the opening
 * ProductData tag. State 1 waits for Category and hands its content to a
 * ProductDataTypeUnmarshaller that works on the same ProductDataImpl. State 2 waits for the
 * closing ProductData tag, and state 3 passes every later event back to the parent handler.
 * Attributes pushed onto the shared context on entry are popped on exit, and events matching no
 * case fall through to the base class.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProductDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{
	private final ProductDataImpl productData;
    public ProductDataImpl$Unmarshaller(ProductDataImpl pd, UnmarshallingContext context) {
        super(context, "----");
        this.productData = pd;
    }

    /**
     * Lets a caller resume partway through the element; the state is set only after the other
     * constructor has run.
     */
    protected ProductDataImpl$Unmarshaller(ProductDataImpl pd, UnmarshallingContext context, int startState) {
        this(pd, context);
        state = startState;
    }

    public Object owner() {
        return (productData);
    }

    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
            case  1:
                // Names are compared with ==, so a match depends on the context passing string
                // instances identical to these literals.
                if (("Category" == ___local)&&("" == ___uri)) {
                    // the element content is handled by the ProductDataType unmarshaller
                    spawnHandlerFromEnterElement(new ProductDataTypeUnmarshaller(productData, context), (2), ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            case  0:
                if (("ProductData" == ___local)&&("" == ___uri)) {
                    state = (1);
                    // This push is paired with the pop in the state 2 to 3 transition of
                    // leaveElement.
                    context.pushAttributes(__atts, false);
                    return ;
                }
                break;
            case  3:
                // State 3 means the element is finished, so the event belongs to the parent
                // handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws SAXException
    {
        switch (state) {
            case  3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            case  2:
                if (("ProductData" == ___local)&&("" == ___uri)) {
                    state = (3);
                    context.popAttributes();
                    return ;
                }
                break;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws SAXException
    {
        switch (state) {
            case  3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
        }
    }

    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
        throws SAXException
    {
        switch (state) {
            case  3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
        }
    }

    public void handleText(java.lang.String value)
        throws SAXException
    {
        try {
            // In states 0 to 2, text is dropped without error; only state 3 forwards it.
            switch (state) {
                case  3:
                    revertToParentFromText(value);
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

}
