/*
 * Represents the MMSServerData root element: it inherits the Outbox-related fields from
 * MMSServerDataTypeImpl and adds the element name, serialization wrapper and a streaming
 * unmarshaller. Serialization opens the MMSServerData tag, lets the base type emit namespaces,
 * attributes and body in that order, then closes the tag. The inner Unmarshaller is a small state
 * machine driven by SAX-style callbacks. It accepts the start tag, hands the body to the base
 * type's unmarshaller, accepts the end tag, and then returns control to its parent handler.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerData;

public class MMSServerDataImpl extends com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.impl.MMSServerDataTypeImpl
    implements com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerData, com.sun.xml.bind.RIElement, com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject, com.nokia.phone.tool.ncf.util.runtime.XMLSerializable, com.nokia.phone.tool.ncf.util.runtime.ValidatableObject, com.sun.xml.bind.JAXBObject
{


    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return MMSServerData.class;
    }

    /**
     * These two methods report the element's name, which matches the name that GrammarInfoImpl in
     * ObjectFactory recognizes.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "MMSServerData";
    }

    /**
     * Each call gives a fresh handler bound to this object, so parsed values land in this
     * instance.
     */
    public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The calls follow the serializer's phases: start tag, namespace declarations, attributes,
     * body, end tag. The base type's methods supply the contents of each phase.
     */
    public void serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("","MMSServerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    /**
     * Writes the same complete element as serializeElementBody, tag included.
     */
    public void serializeAttributeBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("","MMSServerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    /**
     * Empty overrides; the wrapper methods above call the base type's serializeAttributes and
     * serializeURIs directly, bypassing these.
     */
    public void serializeAttributes(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return MMSServerData.class;
    }

    /**
     * Builds the schema grammar on the first call and caches it in the static field shared by all
     * instances; each call still wraps it in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if( schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                ""
                 );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }


    private static com.sun.msv.grammar.Grammar schemaFragment;
    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * States: 0 before the start tag, 1 inside it awaiting content, 2 after the body has been
     * parsed, 3 after the end tag, when events go back to the parent handler. Events that no case
     * matches fall through to the base handler.
     */
    public class Unmarshaller
        extends com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
            super(context,"----");
        }

        /**
         * Lets a caller start the machine in a chosen state rather than the default one.
         */
        protected Unmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the object being filled, which is the enclosing MMSServerDataImpl.
         */
        public java.lang.Object owner() {
            return MMSServerDataImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch( state) {
            case 0:
                // Attributes are pushed here and popped in leaveElement on the matching end tag,
                // keeping the context's attribute stack balanced.
                if( "MMSServerData"==___local && ""==___uri ) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;
            case 1:
                // The child handler fills this same object, and parsing continues in state 2 once
                // it finishes. In state 1 only an Outbox element starts the body, so a body that
                // begins with any other element reaches the base handler.
                if( "Outbox"==___local && ""==___uri ) {
                    // the inherited element content is parsed by the base type's unmarshaller
                    spawnHandlerFromEnterElement((new MMSServerDataTypeImpl$Unmarshaller(MMSServerDataImpl.this, context)),2,___uri,___local,___qname,__atts);
                    return;
                }
                break;
            case 3:
                // After the end tag, the next event belongs to the enclosing content, so it is
                // passed back to the parent handler.
                revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                return;
            }
            super.enterElement(___uri,___local,___qname,__atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch( state) {
            case 2:
                if( "MMSServerData"==___local && ""==___uri ) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            case 3:
                revertToParentFromLeaveElement(___uri,___local,___qname);
                return;
            }
            super.leaveElement(___uri,___local,___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attributes are handled here only in state 3, where they go back to the parent; in
            // other states the base handler decides.
            switch( state) {
            case 3:
                revertToParentFromEnterAttribute(___uri,___local,___qname);
                return;
            }
            super.enterAttribute(___uri,___local,___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch( state) {
            case 3:
                revertToParentFromLeaveAttribute(___uri,___local,___qname);
                return;
            }
            super.leaveAttribute(___uri,___local,___qname);
        }

        /**
         * Text in states 0 to 2 is dropped without error, since only state 3 has a case and
         * nothing follows the switch.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch( state) {
                case 3:
                    revertToParentFromText(value);
                    return;
                }
            } catch( java.lang.RuntimeException e) {
                // A RuntimeException from the hand-off to the parent is reported as unexpected
                // text instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
