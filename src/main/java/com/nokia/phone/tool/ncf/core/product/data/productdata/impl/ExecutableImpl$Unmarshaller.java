/*
 * Reads an Executable's XML content through a state machine that accepts exactly an ExecutableFile
 * element followed by a StartupParameters element, with no namespace on either. The states advance
 * on each event: 0 is start, 1 is inside ExecutableFile, 2 is after its text, 3 is after its end
 * tag, 4 to 5 repeat these steps for StartupParameters, and 6 is done. The text of each element is
 * stored in the matching field of the ExecutableImpl being filled. From state 6 every event is
 * passed back to the parent handler.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ExecutableImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Target object whose fields the text handlers fill in. owner() also returns it.
     */
    private final ExecutableImpl impl;

    public ExecutableImpl$Unmarshaller(ExecutableImpl executableimpl, UnmarshallingContext unmarshallingcontext)
    {
        super(unmarshallingcontext, "-------");
        impl = executableimpl;
    }

    /**
     * Starts the machine at state i instead of 0, so parsing can resume partway through the
     * two-element sequence.
     */
    protected ExecutableImpl$Unmarshaller(ExecutableImpl executableimpl, UnmarshallingContext unmarshallingcontext, int i)
    {
        this(executableimpl, unmarshallingcontext);
        super.state = i;
    }

    public Object owner()
    {
        return impl;
    }

    public void enterElement(String s, String s1, String s2, Attributes attributes)
        throws SAXException
    {
        // Only state 0 (ExecutableFile) and state 3 (StartupParameters) accept a start tag. Any
        // other element or state falls through to the base handler.
        switch (super.state)
        {
        case 0: // '\0'
            if ("ExecutableFile" == s1 && "" == s)
            {
                // The attributes pushed here are popped by leaveElement on the matching end tag,
                // which keeps the context's attribute stack balanced.
                super.context.pushAttributes(attributes, true);
                super.state = 1;
                return;
            }
            break;

        case 3: // '\003'
            if ("StartupParameters" == s1 && "" == s)
            {
                super.context.pushAttributes(attributes, true);
                super.state = 4;
                return;
            }
            break;

        case 6: // '\006'
            // State 6 means both children have been read, so this element belongs to the enclosing
            // content and control returns to the parent handler.
            revertToParentFromEnterElement(s, s1, s2, attributes);
            return;
        }
        super.enterElement(s, s1, s2, attributes);
    }

    public void leaveElement(String s, String s1, String s2)
        throws SAXException
    {
        switch (super.state)
        {
        case 2: // '\002'
            // An end tag is accepted only right after the element's text (state 2 or 5). An empty
            // element skips handleText, so it reaches the base handler instead.
            if ("ExecutableFile" == s1 && "" == s)
            {
                super.context.popAttributes();
                super.state = 3;
                return;
            }
            break;

        case 5: // '\005'
            if ("StartupParameters" == s1 && "" == s)
            {
                super.context.popAttributes();
                super.state = 6;
                return;
            }
            break;

        case 6: // '\006'
            revertToParentFromLeaveElement(s, s1, s2);
            return;
        }
        super.leaveElement(s, s1, s2);
    }

    public void enterAttribute(String s, String s1, String s2)
        throws SAXException
    {
        switch (super.state)
        {
        case 6: // '\006'
            revertToParentFromEnterAttribute(s, s1, s2);
            return;
        }
        super.enterAttribute(s, s1, s2);
    }

    public void leaveAttribute(String s, String s1, String s2)
        throws SAXException
    {
        switch (super.state)
        {
        case 6: // '\006'
            revertToParentFromLeaveAttribute(s, s1, s2);
            return;
        }
        super.leaveAttribute(s, s1, s2);
    }

    public void handleText(String s)
        throws SAXException
    {
        try
        {
            // Text in state 1 or 4 is the element's value and moves the state past it. Text in any
            // other state except 6 is silently ignored.
            switch (super.state)
            {
            case 1: // '\001'
                eatText0(s);
                super.state = 2;
                return;

            case 4: // '\004'
                eatText1(s);
                super.state = 5;
                return;

            case 6: // '\006'
                revertToParentFromText(s);
                break;
            }
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            // Runtime failures while handling text are passed to the base class rather than
            // leaking out of the SAX callback.
            handleUnexpectedTextException(s, runtimeexception);
        }
    }

    private void eatText0(String s)
        throws SAXException
    {
        try
        {
            // The raw text is stored unchanged. No trimming or type conversion is applied.
            impl._ExecutableFile = s;
        }
        catch (Exception exception)
        {
            handleParseConversionException(exception);
        }
    }

    private void eatText1(String s)
        throws SAXException
    {
        try
        {
            impl._StartupParameters = s;
        }
        catch (Exception exception)
        {
            handleParseConversionException(exception);
        }
    }
}
