/*
 * Turns the parse events of one ProductData element's content into field values on a
 * ProductDataTypeImpl, which is the sole target it writes to. An integer state records how far the
 * content has been matched. Each text element uses three consecutive states: start tag, text, end
 * tag. The four event methods and handleText loop over that state, moving past absent optional
 * elements until some state accepts the event. StartupList, ProcessList, ProductIntegrationList
 * and AutoConfiguration are delegated to newly spawned child objects, and the machine resumes one
 * state later when their end tag arrives. State 51 hands any further event back to the parent
 * handler. Events that no state accepts go to the base-class handler.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// State machine over the ProductData content; optional elements skip ahead to the next state when absent.
public class ProductDataTypeUnmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * Binds the handler to target. Every later event writes that object's fields directly rather
     * than through its setters.
     */
    public ProductDataTypeUnmarshaller(ProductDataTypeImpl target, UnmarshallingContext context)
    {
        super(context, "----------------------------------------------------");
        productData = target;
    }

    /**
     * Runs the normal setup, then replaces the starting state. For example, with startState 51 the
     * very first start tag, end tag, attribute or text is handed back to the parent.
     */
    protected ProductDataTypeUnmarshaller(ProductDataTypeImpl target, UnmarshallingContext context, int startState)
    {
        this(target, context);
        state = startState;
    }

    /**
     * Returns the object being filled, which is the target given to the constructor.
     */
    public Object owner()
    {
        return productData;
    }

    /**
     * Each pass of the loop maps the current state and the tag to an action number, where -1 means
     * no match; when no state accepts the tag, the loop ends and the base handler gets the event.
     * The == comparisons only succeed when the parser passes the same interned String instances as
     * these literals; equal but separate strings never match.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        int action;
        while(true)
        {
            action = -1;
            switch(state)
            {
            // Only Category may open the content.
            case 0:
                if("Category" == ___local && "" == ___uri)
                    action = 0;
                break;

            // StartupList is optional. Any other tag moves the machine to 6 and the loop retries
            // the same tag there. For example, a MultiInstanceSupport tag right after Category
            // misses here, matches action 3 in state 6, and leaves the machine in state 7.
            case 3:
                if("StartupList" == ___local && "" == ___uri)
                    action = 1;
                if(action != -1)
                    break;
                state = 6;
                continue;

            // Inside StartupList only a ProductHome tag is accepted. It starts the
            // StartupListTypeImpl child, and anything else goes to the base handler.
            case 4:
                if("ProductHome" == ___local && "" == ___uri)
                    action = 2;
                break;

            // From 6 to 39 the start-tag states step by three, one triple per text element: the
            // start tag is matched here, its text one state later, and its end tag two states
            // later.
            case 6:
                if("MultiInstanceSupport" == ___local && "" == ___uri)
                    action = 3;
                break;

            case 9:
                if("ProductIcon" == ___local && "" == ___uri)
                    action = 4;
                break;

            case 12:
                if("ProductName" == ___local && "" == ___uri)
                    action = 5;
                break;

            case 15:
                if("ProductType" == ___local && "" == ___uri)
                    action = 6;
                break;

            case 18:
                if("ProductId" == ___local && "" == ___uri)
                    action = 7;
                break;

            case 21:
                if("ProductDescription" == ___local && "" == ___uri)
                    action = 8;
                break;

            case 24:
                if("ProductVersion" == ___local && "" == ___uri)
                    action = 9;
                break;

            // Application and Message may each be absent, and a tag that matches neither drops
            // through to ActiveInEnvironment. For example, after ProductVersion the machine is in
            // 27. An ActiveInEnvironment tag moves it to 30, then 33, where it matches action 12,
            // and the machine ends in 34.
            case 27:
                if("Application" == ___local && "" == ___uri)
                    action = 10;
                if(action != -1)
                    break;
                state = 30;
                continue;

            case 30:
                if("Message" == ___local && "" == ___uri)
                    action = 11;
                if(action != -1)
                    break;
                state = 33;
                continue;

            case 33:
                if("ActiveInEnvironment" == ___local && "" == ___uri)
                    action = 12;
                break;

            case 36:
                if("StartupOnEnvironment" == ___local && "" == ___uri)
                    action = 13;
                break;

            case 39:
                if("ShutdownOnEnvironment" == ___local && "" == ___uri)
                    action = 14;
                break;

            // ProcessList, ProductIntegrationList and AutoConfiguration chain the same way from 42
            // to 45 to 48 and then 51. So any tag after ShutdownOnEnvironment that none of them
            // matches is reverted to the parent.
            case 42:
                if("ProcessList" == ___local && "" == ___uri)
                    action = 15;
                if(action != -1)
                    break;
                state = 45;
                continue;

            // Inside ProcessList every start tag creates the ProcessListTypeImpl child. A
            // ProcessType tag (action 16) and any other tag (action 17) are handled identically.
            case 43:
                if("ProcessType" == ___local && "" == ___uri)
                    action = 16;
                if(action != -1)
                    break;
                action = 17;
                break;

            case 45:
                if("ProductIntegrationList" == ___local && "" == ___uri)
                    action = 18;
                if(action != -1)
                    break;
                state = 48;
                continue;

            // Inside ProductIntegrationList every start tag, whether ProductIntegrationType or
            // not, creates the ProductIntegrationListTypeImpl child.
            case 46:
                if("ProductIntegrationType" == ___local && "" == ___uri)
                    action = 19;
                if(action != -1)
                    break;
                action = 20;
                break;

            case 48:
                if("AutoConfiguration" == ___local && "" == ___uri)
                    action = 21;
                if(action != -1)
                    break;
                state = 51;
                continue;

            // Inside AutoConfiguration the tags AutoDetectionData and AutoConfigurationData, and
            // any other tag, all create the AutoConfigurationTypeImpl child, through actions 22,
            // 23 and 24 respectively.
            case 49:
                if("AutoDetectionData" == ___local && "" == ___uri)
                    action = 22;
                if(action != -1)
                    break;
                if("AutoConfigurationData" == ___local && "" == ___uri)
                    action = 23;
                if(action != -1)
                    break;
                action = 24;
                break;

            // A tag arriving after the last possible child belongs to the parent's content, not to
            // this element.
            case 51:
                action = 25;
                break;
            }
            if(action == -1)
                break;
            switch(action)
            {
            case 0:
                // Text-only elements push their attributes with true, while elements holding a
                // child object push with false. Every push is matched by the popAttributes in the
                // corresponding leaveElement action, keeping the context's attribute stack
                // balanced.
                context.pushAttributes(__atts, true);
                state = 1;
                return;

            case 1:
                context.pushAttributes(__atts, false);
                state = 4;
                return;

            case 2:
                // Creates the child by passing spawnChildFromEnterElement its class, this start
                // tag and 5, the state to resume in here once the child is done. The result is
                // stored straight into the field, bypassing setStartupList.
                productData._StartupList = (StartupListTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.startupListTypeImplClass == null) ? (ProductDataTypeImpl.startupListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl")) : ProductDataTypeImpl.startupListTypeImplClass, 5, ___uri, ___local, ___qname, __atts);
                return;

            case 3:
                context.pushAttributes(__atts, true);
                state = 7;
                return;

            case 4:
                context.pushAttributes(__atts, true);
                state = 10;
                return;

            case 5:
                context.pushAttributes(__atts, true);
                state = 13;
                return;

            case 6:
                context.pushAttributes(__atts, true);
                state = 16;
                return;

            case 7:
                context.pushAttributes(__atts, true);
                state = 19;
                return;

            case 8:
                context.pushAttributes(__atts, true);
                state = 22;
                return;

            case 9:
                context.pushAttributes(__atts, true);
                state = 25;
                return;

            case 10:
                context.pushAttributes(__atts, true);
                state = 28;
                return;

            case 11:
                context.pushAttributes(__atts, true);
                state = 31;
                return;

            case 12:
                context.pushAttributes(__atts, true);
                state = 34;
                return;

            case 13:
                context.pushAttributes(__atts, true);
                state = 37;
                return;

            case 14:
                context.pushAttributes(__atts, true);
                state = 40;
                return;

            case 15:
                context.pushAttributes(__atts, false);
                state = 43;
                return;

            case 16:
                // The ProcessList child resumes this machine at 44, where only the ProcessList end
                // tag is accepted.
                productData._ProcessList = (ProcessListTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, ___uri, ___local, ___qname, __atts);
                return;

            case 17:
                productData._ProcessList = (ProcessListTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, ___uri, ___local, ___qname, __atts);
                return;

            case 18:
                context.pushAttributes(__atts, false);
                state = 46;
                return;

            case 19:
                // Resumes at 47, which accepts only the ProductIntegrationList end tag.
                productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, ___uri, ___local, ___qname, __atts);
                return;

            case 20:
                productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, ___uri, ___local, ___qname, __atts);
                return;

            case 21:
                context.pushAttributes(__atts, false);
                state = 49;
                return;

            case 22:
                // Resumes at 50, which accepts only the AutoConfiguration end tag.
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname, __atts);
                return;

            case 23:
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname, __atts);
                return;

            case 24:
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromEnterElement((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname, __atts);
                return;

            case 25:
                // Passes the start tag itself back to the parent handler, so that handler matches
                // it.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }
        // Reached only when every state along the skip chain rejected the tag.
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * Each closing action pops the attributes pushed when the element opened, then moves to the
     * start state of the next child. The skip chain and the fall-through to the base handler work
     * as in enterElement.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int action;
        while(true)
        {
            action = -1;
            switch(state)
            {
            // Category closes in state 2, and the machine moves to 3, the optional StartupList
            // slot.
            case 2:
                if("Category" == ___local && "" == ___uri)
                    action = 0;
                break;

            // An end tag right after Category means StartupList is absent. Action 1 moves the
            // machine to 6 and retries. State 6 has no end-tag case, so the event then reaches the
            // base handler.
            case 3:
                action = 1;
                break;

            case 5:
                if("StartupList" == ___local && "" == ___uri)
                    action = 2;
                break;

            case 8:
                if("MultiInstanceSupport" == ___local && "" == ___uri)
                    action = 3;
                break;

            case 11:
                if("ProductIcon" == ___local && "" == ___uri)
                    action = 4;
                break;

            case 14:
                if("ProductName" == ___local && "" == ___uri)
                    action = 5;
                break;

            case 17:
                if("ProductType" == ___local && "" == ___uri)
                    action = 6;
                break;

            case 20:
                if("ProductId" == ___local && "" == ___uri)
                    action = 7;
                break;

            case 23:
                if("ProductDescription" == ___local && "" == ___uri)
                    action = 8;
                break;

            case 26:
                if("ProductVersion" == ___local && "" == ___uri)
                    action = 9;
                break;

            // Skipping from 27 stops at 33, which accepts no end tag, so an end tag here also
            // reaches the base handler. Only the chain from 42, 45 or 48 can get to 51 and revert
            // to the parent.
            case 27:
                state = 30;
                continue;

            case 29:
                if("Application" == ___local && "" == ___uri)
                    action = 10;
                break;

            case 30:
                state = 33;
                continue;

            case 32:
                if("Message" == ___local && "" == ___uri)
                    action = 11;
                break;

            case 35:
                if("ActiveInEnvironment" == ___local && "" == ___uri)
                    action = 12;
                break;

            case 38:
                if("StartupOnEnvironment" == ___local && "" == ___uri)
                    action = 13;
                break;

            case 41:
                if("ShutdownOnEnvironment" == ___local && "" == ___uri)
                    action = 14;
                break;

            case 42:
                state = 45;
                continue;

            // An end tag directly inside ProcessList, meaning the list has no content, still
            // creates the child object through spawnChildFromLeaveElement, returning to 44.
            case 43:
                action = 15;
                break;

            // Reached after the ProcessList child hands control back; only the matching end tag
            // closes the element.
            case 44:
                if("ProcessList" == ___local && "" == ___uri)
                    action = 16;
                break;

            case 45:
                state = 48;
                continue;

            case 46:
                action = 17;
                break;

            case 47:
                if("ProductIntegrationList" == ___local && "" == ___uri)
                    action = 18;
                break;

            case 48:
                state = 51;
                continue;

            case 49:
                action = 19;
                break;

            case 50:
                if("AutoConfiguration" == ___local && "" == ___uri)
                    action = 20;
                break;

            case 51:
                action = 21;
                break;
            }
            if(action == -1)
                break;
            switch(action)
            {
            case 0:
                context.popAttributes();
                state = 3;
                return;

            case 1:
                state = 6;
                continue;

            // With StartupList closed, matching continues at the MultiInstanceSupport start tag.
            case 2:
                context.popAttributes();
                state = 6;
                return;

            case 3:
                context.popAttributes();
                state = 9;
                return;

            case 4:
                context.popAttributes();
                state = 12;
                return;

            case 5:
                context.popAttributes();
                state = 15;
                return;

            case 6:
                context.popAttributes();
                state = 18;
                return;

            case 7:
                context.popAttributes();
                state = 21;
                return;

            case 8:
                context.popAttributes();
                state = 24;
                return;

            case 9:
                context.popAttributes();
                state = 27;
                return;

            case 10:
                context.popAttributes();
                state = 30;
                return;

            case 11:
                context.popAttributes();
                state = 33;
                return;

            case 12:
                context.popAttributes();
                state = 36;
                return;

            case 13:
                context.popAttributes();
                state = 39;
                return;

            // After ShutdownOnEnvironment, state 42 is the first of the three optional trailing
            // slots.
            case 14:
                context.popAttributes();
                state = 42;
                return;

            case 15:
                productData._ProcessList = (ProcessListTypeImpl)spawnChildFromLeaveElement((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, ___uri, ___local, ___qname);
                return;

            case 16:
                context.popAttributes();
                state = 45;
                return;

            case 17:
                productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromLeaveElement((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, ___uri, ___local, ___qname);
                return;

            case 18:
                context.popAttributes();
                state = 48;
                return;

            case 19:
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromLeaveElement((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname);
                return;

            case 20:
                context.popAttributes();
                state = 51;
                return;

            // From 51 the end tag is the parent's, normally the end of ProductData itself, so it
            // goes back through revertToParentFromLeaveElement.
            case 21:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Any attribute in an optional-slot state moves the machine past the missing element. Inside
     * the three list or configuration elements an attribute creates the child object, and at 51 it
     * is reverted to the parent. Every other state sends it to the base handler.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int action;
        while(true)
        {
            action = -1;
            switch(state)
            {
            // For example, an attribute seen at 42 moves the machine to 45, then 48, then 51, and
            // is then handed to the parent.
            case 3:
                action = 0;
                break;

            case 27:
                action = 1;
                break;

            case 30:
                action = 2;
                break;

            case 42:
                action = 3;
                break;

            case 43:
                action = 4;
                break;

            case 45:
                action = 5;
                break;

            case 46:
                action = 6;
                break;

            case 48:
                action = 7;
                break;

            case 49:
                action = 8;
                break;

            case 51:
                action = 10;
                break;
            }
            if(action == -1)
                break;
            switch(action)
            {
            case 0:
                state = 6;
                continue;

            case 1:
                state = 30;
                continue;

            case 2:
                state = 33;
                continue;

            case 3:
                state = 45;
                continue;

            case 4:
                productData._ProcessList = (ProcessListTypeImpl)spawnChildFromEnterAttribute((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, ___uri, ___local, ___qname);
                return;

            case 5:
                state = 48;
                continue;

            case 6:
                productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromEnterAttribute((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, ___uri, ___local, ___qname);
                return;

            case 7:
                state = 51;
                continue;

            case 8:
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromEnterAttribute((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname);
                return;

            case 10:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    /**
     * Mirrors enterAttribute state for state, using the leave variants of the spawn and revert
     * calls with the same resume states 44, 47 and 50.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        int action;
        while(true)
        {
            action = -1;
            switch(state)
            {
            case 3:
                action = 0;
                break;

            case 27:
                action = 1;
                break;

            case 30:
                action = 2;
                break;

            case 42:
                action = 3;
                break;

            case 43:
                action = 4;
                break;

            case 45:
                action = 5;
                break;

            case 46:
                action = 6;
                break;

            case 48:
                action = 7;
                break;

            case 49:
                action = 8;
                break;

            case 51:
                action = 10;
                break;
            }
            if(action == -1)
                break;
            switch(action)
            {
            case 0:
                state = 6;
                continue;

            case 1:
                state = 30;
                continue;

            case 2:
                state = 33;
                continue;

            case 3:
                state = 45;
                continue;

            case 4:
                productData._ProcessList = (ProcessListTypeImpl)spawnChildFromLeaveAttribute((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, ___uri, ___local, ___qname);
                return;

            case 5:
                state = 48;
                continue;

            case 6:
                productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromLeaveAttribute((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, ___uri, ___local, ___qname);
                return;

            case 7:
                state = 51;
                continue;

            case 8:
                productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromLeaveAttribute((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, ___uri, ___local, ___qname);
                return;

            case 10:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in a value state is stored by one eatText method, and the machine moves to that
     * element's end-tag state. Text in an optional-slot state skips forward. Text in any other
     * state hits default and is dropped without error.
     */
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
                    eatText11(value);
                    state = 2;
                    return;

                // Text after Category skips StartupList and reaches state 6. There default drops
                // it, with the machine left at 6.
                case 3:
                    state = 6;
                    continue;

                case 7:
                    eatText8(value);
                    state = 8;
                    return;

                case 10:
                    eatText7(value);
                    state = 11;
                    return;

                case 13:
                    eatText0(value);
                    state = 14;
                    return;

                case 16:
                    eatText12(value);
                    state = 17;
                    return;

                case 19:
                    eatText10(value);
                    state = 20;
                    return;

                case 22:
                    eatText6(value);
                    state = 23;
                    return;

                case 25:
                    eatText9(value);
                    state = 26;
                    return;

                // Text after ProductVersion moves the machine through 30 to 33 and is dropped
                // there, leaving the state at 33.
                case 27:
                    state = 30;
                    continue;

                case 28:
                    eatText2(value);
                    state = 29;
                    return;

                case 30:
                    state = 33;
                    continue;

                case 31:
                    eatText4(value);
                    state = 32;
                    return;

                case 34:
                    eatText5(value);
                    state = 35;
                    return;

                case 37:
                    eatText1(value);
                    state = 38;
                    return;

                case 40:
                    eatText3(value);
                    state = 41;
                    return;

                // Text after ShutdownOnEnvironment moves the machine through 45 and 48 to 51 and
                // is then handed to the parent through revertToParentFromText.
                case 42:
                    state = 45;
                    continue;

                // Text directly inside ProcessList also creates the child, passing it the text and
                // 44 as the resume state.
                case 43:
                    productData._ProcessList = (ProcessListTypeImpl)spawnChildFromText((ProductDataTypeImpl.processListTypeImplClass == null) ? (ProductDataTypeImpl.processListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProcessListTypeImpl")) : ProductDataTypeImpl.processListTypeImplClass, 44, value);
                    return;

                case 45:
                    state = 48;
                    continue;

                case 46:
                    productData._ProductIntegrationList = (ProductIntegrationListTypeImpl)spawnChildFromText((ProductDataTypeImpl.productIntegrationListTypeImplClass == null) ? (ProductDataTypeImpl.productIntegrationListTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationListTypeImpl")) : ProductDataTypeImpl.productIntegrationListTypeImplClass, 47, value);
                    return;

                case 48:
                    state = 51;
                    continue;

                case 49:
                    productData._AutoConfiguration = (AutoConfigurationTypeImpl)spawnChildFromText((ProductDataTypeImpl.autoConfigurationTypeImplClass == null) ? (ProductDataTypeImpl.autoConfigurationTypeImplClass = ProductDataTypeImpl.class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfigurationTypeImpl")) : ProductDataTypeImpl.autoConfigurationTypeImplClass, 50, value);
                    return;

                case 51:
                    revertToParentFromText(value);
                    return;

                default:
                    return;
                }
            }
        }
        catch(RuntimeException e)
        {
            // Any RuntimeException from the branches above, such as a failing cast on a spawned
            // child, is reported with the offending text instead of propagating.
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * String members keep the text exactly as received, with no whitespace trimming or collapsing.
     * The numbering of the eatText methods does not follow element order; handleText's switch
     * decides which one each state calls.
     */
    private void eatText0(String value)
        throws SAXException
    {
        try
        {
            productData._ProductName = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Whitespace is collapsed before parsing, so " true " becomes "true". The has_ flag is raised
     * only after parseBoolean returns, so a parse that throws leaves the flag untouched and goes
     * to handleParseConversionException.
     */
    private void eatText1(String value)
        throws SAXException
    {
        try
        {
            productData._StartupOnEnvironment = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            productData.has_StartupOnEnvironment = true;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText2(String value)
        throws SAXException
    {
        try
        {
            productData._Application = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Same collapse-then-parse steps for ShutdownOnEnvironment, called from state 40. The flag is
     * raised only on a successful parse.
     */
    private void eatText3(String value)
        throws SAXException
    {
        try
        {
            productData._ShutdownOnEnvironment = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            productData.has_ShutdownOnEnvironment = true;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText4(String value)
        throws SAXException
    {
        try
        {
            productData._Message = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Same steps for ActiveInEnvironment, called from state 34.
     */
    private void eatText5(String value)
        throws SAXException
    {
        try
        {
            productData._ActiveInEnvironment = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            productData.has_ActiveInEnvironment = true;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText6(String value)
        throws SAXException
    {
        try
        {
            productData._ProductDescription = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText7(String value)
        throws SAXException
    {
        try
        {
            productData._ProductIcon = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Same steps for MultiInstanceSupport, called from state 7, right after the StartupList slot.
     */
    private void eatText8(String value)
        throws SAXException
    {
        try
        {
            productData._MultiInstanceSupport = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            productData.has_MultiInstanceSupport = true;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText9(String value)
        throws SAXException
    {
        try
        {
            productData._ProductVersion = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText10(String value)
        throws SAXException
    {
        try
        {
            productData._ProductId = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * Consumes Category's text in state 1, immediately after the Category start tag.
     */
    private void eatText11(String value)
        throws SAXException
    {
        try
        {
            productData._Category = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    private void eatText12(String value)
        throws SAXException
    {
        try
        {
            productData._ProductType = value;
        }
        catch(Exception e)
        {
            handleParseConversionException(e);
        }
    }

    /**
     * The object being filled. Every eatText method and every spawn result writes its fields
     * directly, which is why the boolean parsers raise the has_ flags themselves instead of
     * relying on the setters.
     */
    private final ProductDataTypeImpl productData;
}
