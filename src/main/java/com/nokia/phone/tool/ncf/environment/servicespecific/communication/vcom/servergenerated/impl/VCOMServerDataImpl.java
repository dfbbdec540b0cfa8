/*
 * Binds the VCOMServerData root element onto the VCOMServerDataType implementation it extends,
 * adding element identity, serialization and validation. Serialization wraps the parent's
 * namespace, attribute and body output in a VCOMServerData start and end tag. Parsing runs through
 * the inner Unmarshaller, a state machine driven by SAX-style events. It accepts the root start
 * tag, hands the DeviceName child to the parent type's handler, closes on the root end tag, and
 * then passes every later event back to its parent handler.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.VCOMServerData;
import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VCOMServerDataImpl
    extends VCOMServerDataTypeImpl
    implements VCOMServerData, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated.impl.JAXBVersion.class);
    private static Grammar schemaFragment;

    public String ____jaxb_ri____getNamespaceURI() {
        return("");
    }

    public String ____jaxb_ri____getLocalName() {
        return("VCOMServerData");
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (VCOMServerData.class);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes namespace declarations, then attributes, then body content, closing each phase with
     * its end call before the next one begins.
     */
    public void serializeElementBody(XMLSerializer target)
        throws SAXException
    {
        target.startElement("", "VCOMServerData");
        super.serializeURIs(target);
        target.endNamespaceDecls();
        super.serializeAttributes(target);
        target.endAttributes();
        super.serializeElementBody(target);
        target.endElement();
    }

    /**
     * Empty because serializeElementBody already emits the parent's attributes inside this
     * element's own start tag.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
    }

    /**
     * Produces exactly the same output as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer target)
        throws SAXException
    {
        target.startElement("", "VCOMServerData");
        super.serializeURIs(target);
        target.endNamespaceDecls();
        super.serializeAttributes(target);
        target.endAttributes();
        super.serializeElementBody(target);
        target.endElement();
    }

    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (VCOMServerData.class);
    }

    /**
     * Only the first call deserializes the grammar into the static field, which all instances
     * share; every call wraps that cached grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The states handled below are: 0 waits for the root start tag, 1 waits for DeviceName, 2
     * waits for the root end tag after the child handler returns, and 3 means this element is
     * finished.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing from a given state instead of starting at the beginning.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return VCOMServerDataImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0:
                    // Pushes the root's attributes so the context can serve them while the element
                    // is open; leaveElement pops them again on the matching end tag.
                    if (("VCOMServerData" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1:
                    if (("DeviceName" == ___local)&&("" == ___uri)) {
                        // Delegates DeviceName to the parent type's handler, bound to this same
                        // object; control comes back in state 2 when that handler finishes.
                        spawnHandlerFromEnterElement((new VCOMServerDataTypeImpl$Unmarshaller(VCOMServerDataImpl.this, context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3:
                    // Once this element is finished, any further event belongs to the enclosing
                    // handler, so it is passed back up.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any start tag not matched above, in states 0 to 2, falls through to the base class
            // handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                case  2:
                    // If this end tag is not the root's, there is no break, so control falls
                    // through into the default branch.
                    if (("VCOMServerData" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        break;
                    }
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are handed to the parent only after the element has ended; in every other
            // state the base class decides.
            switch (state) {
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in states 0 to 2 is ignored here; a RuntimeException raised while reverting
                // is reported, with the text value, through handleUnexpectedTextException.
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
