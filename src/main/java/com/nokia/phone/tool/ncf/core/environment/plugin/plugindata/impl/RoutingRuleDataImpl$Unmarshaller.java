/*
 * Reads a routing rule from XML into a RoutingRuleDataImpl: Name text, then ClassName text, then a
 * ContentType element whose inner content is delegated to a child handler. The state moves 0→1→2→3
 * for Name and 3→4→5→6 for ClassName. ContentType start moves it 6→7, and the Type start inside it
 * spawns the content-type handler and stores its object in _ContentType. When ContentType ends the
 * state reaches 9, and from there every event is passed back to the parent.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RoutingRuleDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{


    /**
     * The handler begins at the base-class default state and first expects the Name start tag in
     * state 0.
     */
    public RoutingRuleDataImpl$Unmarshaller(RoutingRuleDataImpl owner, UnmarshallingContext context) {
        super(context, "----------");
        this.impl = owner;
    }

    /**
     * The cookie sets the starting state, so a caller can resume this handler partway through the
     * sequence.
     */
    protected RoutingRuleDataImpl$Unmarshaller(RoutingRuleDataImpl owner, UnmarshallingContext context, int cookie) {
        this(owner, context);
        this.state = cookie;
    }

    public Object owner() {
        return impl;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch (state) {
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
            case  6 :
                if (("ContentType" == ___local)&&("" == ___uri)) {
                    // Unlike the leaf elements, ContentType pushes its attributes with false, and
                    // its end is popped only in state 8, after the child has finished.
                    context.pushAttributes(__atts, false);
                    state = 7;
                    return ;
                }
                break;
            case  7 :
                if (("Type" == ___local)&&("" == ___uri)) {
                    // The start event of Type is given to spawnChildFromEnterElement with the impl
                    // class, loaded once and cached, and with 8 as the state this handler resumes
                    // in; state 8 then waits for the ContentType end tag.
                    impl._ContentType = ((RoutingRuleDataImpl$ContentTypeTypeImpl) spawnChildFromEnterElement((RoutingRuleDataImpl.contentTypeTypeImplClass == null?(RoutingRuleDataImpl.contentTypeTypeImplClass = RoutingRuleDataImpl.loadClassByName("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl$ContentTypeTypeImpl")):RoutingRuleDataImpl.contentTypeTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                break;
            case  9 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * Each end tag pops the attributes pushed by its start tag, keeping the context stack
     * balanced; a mismatched end tag falls through to the base class.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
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
            case  8 :
                if (("ContentType" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 9;
                    return ;
                }
                break;
            case  9 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  9 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch (state) {
            case  9 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
        }
    }

    /**
     * Only the Name and ClassName texts are handled here, in states 1 and 4; the content-type
     * texts go to the child handler, and text in any other state except 9 is ignored.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            switch (state) {
                case  1 :
                    eatName(value);
                    state = 2;
                    // Ends the switch with break rather than return, which has the same effect
                    // because nothing follows it.
                    break;
                case  4 :
                    eatClassName(value);
                    state = 5;
                    return ;
                case  9 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Both eat methods store the text unchanged; an exception during the store is routed to
     * handleParseConversionException.
     */
    private void eatClassName(String value)
        throws SAXException
    {
        try {
            impl._ClassName = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatName(String value)
        throws SAXException
    {
        try {
            impl._Name = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    /**
     * The RoutingRuleDataImpl being filled; its fields are set directly.
     */
    private final RoutingRuleDataImpl impl;

}
