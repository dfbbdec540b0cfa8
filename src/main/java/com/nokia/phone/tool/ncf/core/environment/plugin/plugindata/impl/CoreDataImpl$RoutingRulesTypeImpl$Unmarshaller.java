/*
 * Turns a run of RoutingRule elements into RoutingRuleDataImpl objects, appended to the
 * _RoutingRule list of a CoreDataImpl$RoutingRulesTypeImpl. The inherited state field is shared by
 * all event methods. State 0 expects the first RoutingRule, state 1 its Name child, state 2 the
 * closing RoutingRule tag, and state 3 either another RoutingRule or the end of the run. Events
 * must come in document order. Anything in state 3 that does not open a new RoutingRule goes back
 * to the parent handler.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CoreDataImpl$RoutingRulesTypeImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled and returned by owner(); each parsed rule is added to its list.
     */
    private final CoreDataImpl$RoutingRulesTypeImpl impl;

    public CoreDataImpl$RoutingRulesTypeImpl$Unmarshaller(CoreDataImpl$RoutingRulesTypeImpl impl, UnmarshallingContext context)
    {
        super(context, "----");
        this.impl = impl;
    }

    /**
     * Starts the machine at a given state instead of 0, for example 3 to accept only further
     * RoutingRule elements.
     */
    protected CoreDataImpl$RoutingRulesTypeImpl$Unmarshaller(CoreDataImpl$RoutingRulesTypeImpl impl, UnmarshallingContext context, int startState)
    {
        this(impl, context);
        state = startState;
    }

    public Object owner()
    {
        return impl;
    }

    public void enterElement(String ___uri, String local, String qname, Attributes atts)
        throws SAXException
    {
        while(true)
        {
            switch(state)
            {
            case 0:
                // Matching uses ==, so the passed local name and URI must be the same String
                // instances as these literals. The attributes pushed here stay pushed until the
                // RoutingRule closes in state 2.
                if("RoutingRule" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, false);
                    state = 1;
                    return;
                }
                // A first event other than RoutingRule means there are no rules; the loop
                // re-examines the event in state 3, which passes it to the parent.
                state = 3;
                continue;

            case 1:
                if("Name" == local && "" == ___uri)
                {
                    // The Name event creates the child rule. 2 is passed as the state to continue
                    // in, and in that state leaveElement waits for the closing RoutingRule tag.
                    impl._RoutingRule.add((RoutingRuleDataImpl)spawnChildFromEnterElement(CoreDataImpl.routingRuleDataImplClass != null ? CoreDataImpl.routingRuleDataImplClass : (CoreDataImpl.routingRuleDataImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RoutingRuleDataImpl")), 2, ___uri, local, qname, atts));
                    return;
                }
                break;

            case 3:
                if("RoutingRule" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, false);
                    state = 1;
                    return;
                } else
                {
                    revertToParentFromEnterElement(___uri, local, qname, atts);
                    return;
                }

            default:
                break;
            }
            super.enterElement(___uri, local, qname, atts);
            return;
        }
    }

    public void leaveElement(String ___uri, String local, String qname)
        throws SAXException
    {
        while(true)
        {
            switch(state)
            {
            case 0:
                // A closing tag before any RoutingRule, for example of an empty parent, is sent
                // through state 3 to the parent.
                state = 3;
                continue;

            case 2:
                if("RoutingRule" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 3:
                revertToParentFromLeaveElement(___uri, local, qname);
                return;

            default:
                break;
            }
            super.leaveElement(___uri, local, qname);
            return;
        }
    }

    public void enterAttribute(String ___uri, String local, String qname)
        throws SAXException
    {
        while(true)
        {
            switch(state)
            {
            case 0:
                state = 3;
                continue;

            case 3:
                revertToParentFromEnterAttribute(___uri, local, qname);
                return;

            default:
                super.enterAttribute(___uri, local, qname);
                return;
            }
        }
    }

    public void leaveAttribute(String ___uri, String local, String qname)
        throws SAXException
    {
        while(true)
        {
            switch(state)
            {
            case 0:
                state = 3;
                continue;

            case 3:
                revertToParentFromLeaveAttribute(___uri, local, qname);
                return;

            default:
                super.leaveAttribute(___uri, local, qname);
                return;
            }
        }
    }

    public void handleText(String value)
        throws SAXException
    {
        try
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    state = 3;
                    continue;

                case 3:
                    revertToParentFromText(value);
                    return;

                default:
                    // Text in any state other than 0 and 3 is dropped without error.
                    return;
                }
            }
        }
        catch(RuntimeException e)
        {
            handleUnexpectedTextException(value, e);
        }
    }
}
