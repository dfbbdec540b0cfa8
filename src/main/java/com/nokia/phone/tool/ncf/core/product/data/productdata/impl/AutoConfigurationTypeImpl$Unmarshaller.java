/*
 * Rebuilds an AutoConfigurationTypeImpl from SAX events with a small state machine kept in the
 * inherited state field. Events pass through two optional blocks in turn. The first is an
 * AutoDetectionData element, whose Enabled child is parsed by a spawned AutoDetectionTypeImpl
 * handler. The second is an AutoConfigurationData element, whose Technology child is parsed by a
 * spawned AutoConfConfiguratioTypeImpl handler. Each parsed child is written straight into the
 * owning object's field, and once both blocks are passed or skipped, state 6 hands every later
 * event back to the parent handler.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AutoConfigurationTypeImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled; owner() returns it, and the results of the spawned child handlers
     * are assigned into its fields.
     */
    private final AutoConfigurationTypeImpl outer;

    public AutoConfigurationTypeImpl$Unmarshaller(AutoConfigurationTypeImpl outer, UnmarshallingContext context) {
        super(context, "-------");
        this.outer = outer;
    }

    /**
     * Begins the machine at startState instead of 0, after the plain constructor has bound the
     * owner and the context.
     */
    protected AutoConfigurationTypeImpl$Unmarshaller(AutoConfigurationTypeImpl outer, UnmarshallingContext context, int startState) {
        this(outer, context);
        state = startState;
    }

    public Object owner() {
        return this.outer;
    }

    public void enterElement(String $__uri, String $__local, String $__qname, Attributes $attrs)
        throws SAXException
    {
        // The loop lets a state whose optional element is absent move to the next state and retry
        // the same event with continue. For example, in state 0 a start tag named
        // AutoConfigurationData fails the first test and moves to 3. On the next pass it matches
        // there and moves to 4.
        do {
            switch (state) {
                case  0 :
                    if (("AutoDetectionData" == $__local)&&("" == $__uri)) {
                        // These attributes stay pushed until leaveElement pops them on the
                        // matching end tag in state 2.
                        context.pushAttributes($attrs, false);
                        state = 1;
                        return ;
                    }
                    state = 3;
                    continue;
                case  1 :
                    if (("Enabled" == $__local)&&("" == $__uri)) {
                        // The 2 passed with this event is the state in which leaveElement waits
                        // for the closing AutoDetectionData tag.
                        this.outer._AutoDetectionData = ((AutoDetectionTypeImpl) spawnChildFromEnterElement((AutoDetectionTypeImpl.class), 2,$__uri, $__local, $__qname, $attrs));
                        return ;
                    }
                    // Any other start tag inside AutoDetectionData is handed to the base class
                    // handler below.
                    break;
                case  3 :
                    if (("AutoConfigurationData" == $__local)&&("" == $__uri)) {
                        context.pushAttributes($attrs, false);
                        state = 4;
                        return ;
                    }
                    state = 6;
                    continue;
                case  4 :
                    if (("Technology" == $__local)&&("" == $__uri)) {
                        // The 5 passed here is the state in which leaveElement waits for the
                        // closing AutoConfigurationData tag.
                        this.outer._AutoConfigurationData = ((AutoConfConfiguratioTypeImpl) spawnChildFromEnterElement((AutoConfConfiguratioTypeImpl.class), 5,$__uri, $__local, $__qname, $attrs));
                        return ;
                    }
                    break;
                case  6 :
                    // Neither optional block matched, so this element belongs to the parent, and
                    // the event is passed back to it.
                    revertToParentFromEnterElement($__uri, $__local, $__qname, $attrs);
                    return ;
            }
            super.enterElement($__uri, $__local, $__qname, $attrs);
            return ;
        } while (true);
    }

    public void leaveElement(String $__uri, String $__local, String $__qname)
        throws SAXException
    {
        do {
            switch (state) {
                case  0 :
                    // An end tag before any block was opened means both blocks are absent, so the
                    // machine skips through 3 to 6 and the parent gets the event.
                    state = 3;
                    continue;
                case  2 :
                    if (("AutoDetectionData" == $__local)&&("" == $__uri)) {
                        // Popping here balances the pushAttributes done when this element opened
                        // in state 0.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    state = 6;
                    continue;
                case  5 :
                    if (("AutoConfigurationData" == $__local)&&("" == $__uri)) {
                        // Balances the pushAttributes done when AutoConfigurationData opened in
                        // state 3.
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement($__uri, $__local, $__qname);
                    return ;
            }
            super.leaveElement($__uri, $__local, $__qname);
            return ;
        } while (true);
    }

    /**
     * This type takes no attributes of its own. States 0 and 3 skip ahead to 6 so the attribute
     * reaches the parent, and any state inside a block defers to the base class.
     */
    public void enterAttribute(String $__uri, String $__local, String $__qname)
        throws SAXException
    {
        do {
            switch (state) {
                case  0 :
                    state = 3;
                    continue;
                case  3 :
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromEnterAttribute($__uri, $__local, $__qname);
                    return ;
                default:
                    super.enterAttribute($__uri, $__local, $__qname);
                    return ;
            }
        } while (true);
    }

    /**
     * Follows the same state moves as enterAttribute, so both halves of an attribute event end up
     * in the same handler.
     */
    public void leaveAttribute(String $__uri, String $__local, String $__qname)
        throws SAXException
    {
        do {
            switch (state) {
                case  0 :
                    state = 3;
                    continue;
                case  3 :
                    state = 6;
                    continue;
                case  6 :
                    revertToParentFromLeaveAttribute($__uri, $__local, $__qname);
                    return ;
                default:
                    super.leaveAttribute($__uri, $__local, $__qname);
                    return ;
            }
        } while (true);
    }

    /**
     * Text in states 0 and 3 skips the absent blocks and goes to the parent, while text in states
     * 1, 2, 4 and 5 is dropped without error. A RuntimeException raised here goes to
     * handleUnexpectedTextException instead of escaping.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
                return ;
            } while (true);
        } catch (RuntimeException e) {
            handleUnexpectedTextException(value, e);
        }
    }

}
