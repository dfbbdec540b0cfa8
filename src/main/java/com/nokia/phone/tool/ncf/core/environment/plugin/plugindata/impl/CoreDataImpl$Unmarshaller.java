/*
 * Reads one element's children into a CoreDataImpl in a fixed order: EnvId text, MainClass text,
 * an optional ContentTypes block, an optional RoutingRules block and a Registry block. The text of
 * the first two is stored directly by eatText0 and eatText1. Each block's content is parsed by a
 * spawned child object (CoreDataImpl$ContentTypesTypeImpl, CoreDataImpl$RoutingRulesTypeImpl,
 * RegistryDataImpl) assigned to the matching field. All five event methods share the inherited
 * state field, numbered 0 to 15. Either optional block can be skipped, because its states jump
 * ahead and re-examine the same event. Once Registry closes, state 15 returns every later event to
 * the parent handler.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CoreDataImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object under construction; its protected fields are assigned directly rather than
     * through setters.
     */
    private final CoreDataImpl impl;

    public CoreDataImpl$Unmarshaller(CoreDataImpl impl, UnmarshallingContext context)
    {
        super(context, "----------------");
        this.impl = impl;
    }

    /**
     * Allows resuming at a given state, for example 6 to begin right after MainClass.
     */
    protected CoreDataImpl$Unmarshaller(CoreDataImpl impl, UnmarshallingContext context, int startState)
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
                // Names are matched with ==, so the passed strings must be the same instances as
                // the literals. EnvId and MainClass push attributes with true, the blocks below
                // with false. Each push is undone by popAttributes when that element closes.
                if("EnvId" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, true);
                    state = 1;
                    return;
                }
                // Any other element here, or in states 3, 12 and 13 when the expected name is
                // missing, goes to the base handler's enterElement.
                break;

            case 3:
                if("MainClass" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, true);
                    state = 4;
                    return;
                }
                break;

            case 6:
                if("ContentTypes" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, false);
                    state = 7;
                    return;
                }
                // ContentTypes is optional. Without it, the same event is re-examined in state 9,
                // and then in 12 if RoutingRules is absent too.
                state = 9;
                continue;

            case 7:
                if("ContentType" == local && "" == ___uri)
                {
                    impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromEnterElement(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, ___uri, local, qname, atts);
                    return;
                }
                // Both branches create the child, with 8 passed as the state to continue in. So
                // whatever element follows the ContentTypes start tag, even one that is not
                // ContentType, starts a CoreDataImpl$ContentTypesTypeImpl.
                impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromEnterElement(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, ___uri, local, qname, atts);
                return;

            case 9:
                if("RoutingRules" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, false);
                    state = 10;
                    return;
                }
                // RoutingRules is optional in the same way; a missing block moves straight on to
                // the Registry check in state 12.
                state = 12;
                continue;

            case 10:
                if("RoutingRule" == local && "" == ___uri)
                {
                    impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromEnterElement(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, ___uri, local, qname, atts);
                    return;
                }
                impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromEnterElement(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, ___uri, local, qname, atts);
                return;

            case 12:
                if("Registry" == local && "" == ___uri)
                {
                    context.pushAttributes(atts, false);
                    state = 13;
                    return;
                }
                break;

            case 13:
                if("Name" == local && "" == ___uri)
                {
                    // The Name event creates the RegistryDataImpl; state 14 then waits for the
                    // closing Registry tag.
                    impl._Registry = (RegistryDataImpl)spawnChildFromEnterElement(CoreDataImpl.registryDataImplClass != null ? CoreDataImpl.registryDataImplClass : (CoreDataImpl.registryDataImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.RegistryDataImpl")), 14, ___uri, local, qname, atts);
                    return;
                }
                break;

            case 15:
                // After Registry has closed, any further element belongs to the parent.
                revertToParentFromEnterElement(___uri, local, qname, atts);
                return;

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
            case 2:
                // An EnvId with no text event is still in state 1 when it closes, so its closing
                // tag goes to the base handler instead of popping here.
                if("EnvId" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 5:
                if("MainClass" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 6:
                // A close in state 6 means both optional blocks and Registry are missing. The
                // event is passed on through 9 to 12 and finally handled by the base handler.
                state = 9;
                continue;

            case 7:
                // An empty ContentTypes element still gets a child object. Its closing tag starts
                // a CoreDataImpl$ContentTypesTypeImpl, so _ContentTypes is assigned rather than
                // left null.
                impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromLeaveElement(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, ___uri, local, qname);
                return;

            case 8:
                if("ContentTypes" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;

            case 9:
                state = 12;
                continue;

            case 10:
                // As in state 7, an empty RoutingRules element still yields a
                // CoreDataImpl$RoutingRulesTypeImpl.
                impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromLeaveElement(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, ___uri, local, qname);
                return;

            case 11:
                if("RoutingRules" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;

            case 14:
                if("Registry" == local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 15;
                    return;
                }
                break;

            case 15:
                // Example: for EnvId a, MainClass b and a Registry with a Name child, the states
                // run 0, 1, 2, 3, 4, 5, 6. The Registry start tag then passes through 9 to 12 and
                // on to 13, Name moves on to 14, and the Registry close moves to 15. The closing
                // tag of the enclosing element then goes to the parent, with _ContentTypes and
                // _RoutingRules still null.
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
            // Attributes seen where ContentTypes or RoutingRules could start are passed along as
            // if those blocks were absent.
            case 6:
                state = 9;
                continue;

            case 7:
                // An attribute event right after the ContentTypes start tag also starts the child,
                // just as element, close and text events do.
                impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromEnterAttribute(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, ___uri, local, qname);
                return;

            case 9:
                state = 12;
                continue;

            case 10:
                impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromEnterAttribute(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, ___uri, local, qname);
                return;

            case 15:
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
            case 6:
                state = 9;
                continue;

            case 7:
                impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromLeaveAttribute(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, ___uri, local, qname);
                return;

            case 9:
                state = 12;
                continue;

            case 10:
                impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromLeaveAttribute(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, ___uri, local, qname);
                return;

            case 15:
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
                case 1:
                    // The whole text value becomes _EnvId. A second text event arriving in state 2
                    // falls to the default branch and is ignored.
                    eatText0(value);
                    state = 2;
                    return;

                case 4:
                    // Likewise the MainClass text is stored, and state 5 waits for its closing
                    // tag.
                    eatText1(value);
                    state = 5;
                    return;

                case 6:
                    state = 9;
                    continue;

                case 7:
                    impl._ContentTypes = (CoreDataImpl$ContentTypesTypeImpl)spawnChildFromText(CoreDataImpl.contentTypesTypeImplClass != null ? CoreDataImpl.contentTypesTypeImplClass : (CoreDataImpl.contentTypesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$ContentTypesTypeImpl")), 8, value);
                    return;

                case 9:
                    state = 12;
                    continue;

                case 10:
                    impl._RoutingRules = (CoreDataImpl$RoutingRulesTypeImpl)spawnChildFromText(CoreDataImpl.routingRulesTypeImplClass != null ? CoreDataImpl.routingRulesTypeImplClass : (CoreDataImpl.routingRulesTypeImplClass = CoreDataImpl.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl$RoutingRulesTypeImpl")), 11, value);
                    return;

                case 15:
                    revertToParentFromText(value);
                    return;

                default:
                    // Text in states with no case, such as 2, 3 or 12, is dropped without error.
                    return;
                }
            }
        }
        catch(RuntimeException e)
        {
            handleUnexpectedTextException(value, e);
        }
    }

    private void eatText0(String value)
        throws SAXException
    {
        try
        {
            // The value is stored unchanged, with no trimming or type conversion; any exception is
            // reported through handleParseConversionException.
            impl._EnvId = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText1(String value)
        throws SAXException
    {
        try
        {
            // Mirrors eatText0 for MainClass.
            impl._MainClass = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }
}
