/*
 * Builds an AutoConfTechnologyTypeImpl from SAX events by stepping through states as the Enabled,
 * Type and optional ProductConfiguration elements arrive. Each event method switches on the
 * inherited state field; a matching tag advances the state, and any other event is passed to the
 * base class. State 6 also accepts a sibling or closing tag: it moves to 9 and re-runs the switch,
 * so the same event goes back to the parent handler. Element text is written straight into the
 * owner's fields, and a ClassName start tag spawns a child handler for the nested configuration.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// State machine: Enabled (0-2), Type (3-5), optional ProductConfiguration (6-8), done (9)
public class AutoConfTechnologyTypeImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Object being filled; the text handlers and the ClassName case write its fields directly.
     */
    private final AutoConfTechnologyTypeImpl outer;

    public Object owner()
    {
        return outer;
    }

    /**
     * This form leaves state as the base class sets it; the protected form below overrides it.
     */
    public AutoConfTechnologyTypeImpl$Unmarshaller(AutoConfTechnologyTypeImpl owner, UnmarshallingContext context)
    {
        super(context, "----------");
        outer = owner;
    }

    /**
     * Lets a handler start later in the sequence; for example, start state 9 hands every event
     * straight back to the parent.
     */
    protected AutoConfTechnologyTypeImpl$Unmarshaller(AutoConfTechnologyTypeImpl owner, UnmarshallingContext context, int startState)
    {
        this(owner, context);
        state = startState;
    }

    /**
     * The do/while exists for the "continue" in state 6: after switching to 9 the switch runs
     * again, so the event reaches the parent instead of being lost.
     */
    public void enterElement(String uri, String localName, String qname, Attributes attributes)
        throws SAXException
    {
        do
        {
            switch (state)
            {
            case 0:
                if (localName == "Enabled" && uri == "")
                {
                    // The attributes pushed here are popped again when leaveElement sees the
                    // matching end tag.
                    context.pushAttributes(attributes, true);
                    state = 1;
                    return;
                }
                break;

            case 3:
                if (localName == "Type" && uri == "")
                {
                    context.pushAttributes(attributes, true);
                    state = 4;
                    return;
                }
                break;

            // ProductConfiguration is optional; any other start tag here means this object is
            // complete.
            case 6:
                if (localName == "ProductConfiguration" && uri == "")
                {
                    context.pushAttributes(attributes, false);
                    state = 7;
                    return;
                }
                state = 9;
                continue;

            case 7:
                // A nested AutoConfClassInfoTypeImpl handler takes over with return state 8, so
                // once the child finishes, this handler waits for the ProductConfiguration end
                // tag. The class object is looked up once and then cached in a static field.
                if (localName == "ClassName" && uri == "")
                {
                    outer._ProductConfiguration = (AutoConfClassInfoTypeImpl)spawnChildFromEnterElement(
                        AutoConfTechnologyTypeImpl.autoConfClassInfoTypeImplClass == null
                            ? (AutoConfTechnologyTypeImpl.autoConfClassInfoTypeImplClass = AutoConfTechnologyTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfClassInfoTypeImpl"))
                            : AutoConfTechnologyTypeImpl.autoConfClassInfoTypeImplClass,
                        8, uri, localName, qname, attributes);
                    return;
                }
                break;

            case 9:
                revertToParentFromEnterElement(uri, localName, qname, attributes);
                return;

            default:
                break;
            }
            // Unmatched events go to the base class; an example is a Type tag arriving in state 0.
            super.enterElement(uri, localName, qname, attributes);
            return;
        } while (true);
    }

    public void leaveElement(String uri, String localName, String qname)
        throws SAXException
    {
        do
        {
            switch (state)
            {
            // State 2 is reached only after text. An Enabled element with no text stays in state
            // 1, which has no case here.
            case 2:
                if (localName == "Enabled" && uri == "")
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 5:
                if (localName == "Type" && uri == "")
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            // Ending the enclosing element in state 6 means ProductConfiguration was absent; move
            // to 9 and loop so that the parent gets the end tag.
            case 6:
                state = 9;
                continue;

            case 8:
                if (localName == "ProductConfiguration" && uri == "")
                {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;

            case 9:
                revertToParentFromLeaveElement(uri, localName, qname);
                return;

            default:
                break;
            }
            super.leaveElement(uri, localName, qname);
            return;
        } while (true);
    }

    public void enterAttribute(String uri, String localName, String qname)
        throws SAXException
    {
        for (; ; )
        {
            switch (state)
            {
            // "break" leaves only the switch, so the loop runs again in state 9 and passes the
            // attribute to the parent.
            case 6:
                state = 9;
                break;

            case 9:
                revertToParentFromEnterAttribute(uri, localName, qname);
                return;

            default:
                super.enterAttribute(uri, localName, qname);
                return;
            }
        }
    }

    public void leaveAttribute(String uri, String localName, String qname)
        throws SAXException
    {
        for (; ; )
        {
            switch (state)
            {
            case 6:
                state = 9;
                break;

            case 9:
                revertToParentFromLeaveAttribute(uri, localName, qname);
                return;

            default:
                super.leaveAttribute(uri, localName, qname);
                return;
            }
        }
    }

    /**
     * In any state other than those listed, the text is dropped: "break label0" ends the loop and
     * the method returns normally.
     */
    public void handleText(String text)
        throws SAXException
    {
        try
        {
label0:
            do
            {
                switch (state)
                {
                case 1:
                    eatText1(text);
                    state = 2;
                    return;

                case 4:
                    eatText0(text);
                    state = 5;
                    return;

                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromText(text);
                    return;

                default:
                    break label0;
                }
            } while (true);
        }
        catch (RuntimeException e)
        {
            // Runtime failures from the conversions above are reported through the context's
            // unexpected-text path.
            handleUnexpectedTextException(text, e);
        }
    }

    /**
     * Type is stored as the raw text, with no whitespace processing.
     */
    private void eatText0(String text)
        throws SAXException
    {
        try
        {
            outer._Type = text;
            return;
        }
        catch (Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Whitespace is collapsed before parsing, so " true \n" becomes "true" and then true. If
     * parsing throws, has_Enabled stays false because the assignment comes first.
     */
    private void eatText1(String text)
        throws SAXException
    {
        try
        {
            outer._Enabled = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(text));
            outer.has_Enabled = true;
            return;
        }
        catch (Exception e)
        {
            handleParseConversionException(e);
        }
    }
}
