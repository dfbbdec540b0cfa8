/*
 * Binds an XML fragment with two optional child elements, EnvView and then Monitor, to an object
 * holding two EnvPluginAdminViewData values. Writing goes through the serialize methods, which
 * emit each non-null child as a named element. Reading goes through the inner Unmarshaller, a
 * state machine fed SAX-style events: it fills _EnvView and then _Monitor, and hands control back
 * to the parent handler once neither can follow. Both directions use the same fixed order, EnvView
 * before Monitor.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.AdminData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginAdminViewData;
import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AdminDataImpl
    implements AdminData, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null when the Monitor element was absent or never set; a null value is left out when
     * serializing.
     */
    protected EnvPluginAdminViewData _Monitor;
    /**
     * Null when the EnvView element was absent or never set; like _Monitor, it is skipped on
     * output when null.
     */
    protected EnvPluginAdminViewData _EnvView;
    public final static Class version = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class);
    /**
     * Built lazily by createRawValidator and then shared by every instance.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AdminData.class;
    }

    public EnvPluginAdminViewData getMonitor() {
        return _Monitor;
    }

    public void setMonitor(EnvPluginAdminViewData value) {
        _Monitor = ((EnvPluginAdminViewData) value);
    }

    public EnvPluginAdminViewData getEnvView() {
        return _EnvView;
    }

    public void setEnvView(EnvPluginAdminViewData value) {
        _EnvView = ((EnvPluginAdminViewData) value);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AdminDataImpl.Unmarshaller(context);
    }

    /**
     * EnvView is written before Monitor, the same order the Unmarshaller accepts. For each child
     * the serializer gets its namespace URIs, then its attributes, then its body, each step closed
     * before the next opens.
     */
    public void serializeElementBody(XMLSerializer target)
        throws SAXException
    {
        if (_EnvView!= null) {
            target.startElement("", "EnvView");
            target.childAsURIs(((JAXBObject) _EnvView));
            target.endNamespaceDecls();
            target.childAsAttributes(((JAXBObject) _EnvView));
            target.endAttributes();
            target.childAsElementBody(((JAXBObject) _EnvView));
            target.endElement();
        }
        if (_Monitor!= null) {
            target.startElement("", "Monitor");
            target.childAsURIs(((JAXBObject) _Monitor));
            target.endNamespaceDecls();
            target.childAsAttributes(((JAXBObject) _Monitor));
            target.endAttributes();
            target.childAsElementBody(((JAXBObject) _Monitor));
            target.endElement();
        }
    }

    /**
     * This type has no attributes of its own, so nothing is written.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
    }

    public void serializeAttributeBody(XMLSerializer target)
        throws SAXException
    {
        if (_EnvView!= null) {
            target.startElement("", "EnvView");
            target.childAsURIs(((JAXBObject) _EnvView));
            target.endNamespaceDecls();
            target.childAsAttributes(((JAXBObject) _EnvView));
            target.endAttributes();
            target.childAsElementBody(((JAXBObject) _EnvView));
            target.endElement();
        }
        if (_Monitor!= null) {
            target.startElement("", "Monitor");
            target.childAsURIs(((JAXBObject) _Monitor));
            target.endNamespaceDecls();
            target.childAsAttributes(((JAXBObject) _Monitor));
            target.endAttributes();
            target.childAsElementBody(((JAXBObject) _Monitor));
            target.endElement();
        }
    }

    /**
     * No namespace URIs are contributed at this level.
     */
    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return AdminData.class;
    }

    /**
     * The grammar is deserialized on the first call only and kept in the static field. Every call
     * still returns a new REDocumentDeclaration wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * UnmarshallingEventHandler implementation for AdminDataImpl.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start the state machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing AdminDataImpl, not a new instance.
         */
        public Object owner() {
            return AdminDataImpl.this;
        }

        /**
         * States: 0 expects an optional EnvView, 1 is inside EnvView, 2 waits for its end tag.
         * States 3 to 5 do the same for Monitor, and 6 means done. A non-matching event in 0 or 3
         * moves to the next optional part and the loop re-examines the same event. Names are
         * compared with ==, so a match needs the very same String instance as the literal. Trace:
         * EnvView start in 0 goes to 1, then Title spawns the child and resumes at 2.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if (("EnvView" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1 :
                        // A Title element here is taken as the start of the child's content. The
                        // child is created as an EnvPluginAdminViewDataImpl and resumes this
                        // handler at state 2. Any other element in state 1 falls through to the
                        // superclass.
                        if (("Title" == ___local)&&("" == ___uri)) {
                            AdminDataImpl.this._EnvView = ((EnvPluginAdminViewDataImpl) spawnChildFromEnterElement((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        if (("Monitor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // Monitor is absent, so the event passes on to state 6 and is handed to
                        // the parent.
                        state = 6;
                        continue;
                    case  4 :
                        if (("Title" == ___local)&&("" == ___uri)) {
                            AdminDataImpl.this._Monitor = ((EnvPluginAdminViewDataImpl) spawnChildFromEnterElement((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        // Neither child can start here, so this element belongs to the parent
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * States 2 and 5 accept only the closing tag of the element opened in 0 or 3, and pop the
         * attributes pushed there. Trace: an empty parent ends while still in 0, goes 0 to 3 to 6,
         * and the end tag reaches the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        if (("EnvView" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("Monitor" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Reached from states 1 and 4, or from 2 and 5 with a different tag name.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Attributes never match this type. States 0 and 3 only skip ahead, and in 6 the attribute
         * goes to the parent handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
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
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Mirrors enterAttribute: an attribute end skips the optional parts still pending and then
         * goes to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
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
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Text in states 0 and 3 skips the pending optional parts and reaches the parent in state
         * 6.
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
                    // Text in states 1, 2, 4 or 5 is dropped here without calling the superclass.
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
