/*
 * Implements the FileHandlerServerData root element on top of FileHandlerServerDataTypeImpl, which
 * holds and handles the Outbox content. Serialisation wraps whatever the superclass writes in an
 * empty-namespace FileHandlerServerData element. Unmarshalling runs the inner state machine. It
 * accepts the root start tag, hands the Outbox element to the superclass's unmarshaller working on
 * this same object, and accepts the closing root tag. After that it passes any further events back
 * to its parent handler. Interface and version classes are loaded by name and cached in static
 * fields.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerData;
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
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FileHandlerServerDataImpl
    extends FileHandlerServerDataTypeImpl
    implements FileHandlerServerData, JAXBObject, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Together with the local name, this identifies the root element as FileHandlerServerData in
     * the empty namespace.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return ("");
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return ("FileHandlerServerData");
    }

    /**
     * Shares its cache field with getPrimaryInterface, so whichever runs first does the only load.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((Class) (fileHandlerServerDataInterfaceClass == null?(fileHandlerServerDataInterfaceClass = loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerData")):fileHandlerServerDataInterfaceClass));
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The calls follow the order the serializer takes: namespace declarations, then attributes,
     * then content. The superclass supplies all three, so its URIs and attributes end up inside
     * this wrapper element.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "FileHandlerServerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    /**
     * Empty because this element's attributes are written inside serializeElementBody, so a caller
     * serializing this object from outside gets none of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes the same complete element as serializeElementBody.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "FileHandlerServerData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElementBody(context);
        context.endElement();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ((Class) (fileHandlerServerDataInterfaceClass == null?(fileHandlerServerDataInterfaceClass = loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerData")):fileHandlerServerDataInterfaceClass));
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment; later
     * calls reuse it and only wrap it in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Uses the same conversion to NoClassDefFoundError as ObjectFactory.loadClass.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }

    private static Grammar schemaFragment;
    public static final Class version = (Class) (FileHandlerServerDataImpl.jaxbVersionClass == null?(FileHandlerServerDataImpl.jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.JAXBVersion")):FileHandlerServerDataImpl.jaxbVersionClass);
    static Class jaxbVersionClass;
    static Class fileHandlerServerDataInterfaceClass;

    // States: 0 initial, 1 inside FileHandlerServerData, 2 after the Outbox content, 3 end.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the handler in a chosen state instead of the one the other
         * constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing object, which is the one this handler fills.
         */
        public Object owner() {
            return FileHandlerServerDataImpl.this;
        }

        /**
         * First picks an action from the current state and element name, then performs it. Tracing
         * the input with a FileHandlerServerData element containing an Outbox element: in state 0
         * the root tag pushes its attributes and moves to 1. In state 1 the Outbox tag starts a
         * superclass handler on this same object, which receives the Outbox event itself and on
         * return leaves this handler in state 2. In state 3 any element belongs to the parent.
         * Everything else, including an element in state 2, goes to super.enterElement.
         */
        public void enterElement(java.lang.String _ns, java.lang.String _localName, java.lang.String arg1, Attributes atts)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  0 :
                    if ("FileHandlerServerData" == _localName) {
                        if ("" == _ns) {
                            action0 = 0;
                        }
                    }
                    break;
                case  1 :
                    if ("Outbox" == _localName) {
                        if ("" == _ns) {
                            action0 = 5;
                        }
                    }
                    break;
                case  3 :
                    action0 = 2;
                    break;
            }
            switch (action0) {
                case  0 :
                    context.pushAttributes(atts, false);
                    state = 1;
                    return ;
                case  5 :
                    {
                        FileHandlerServerDataImpl child = FileHandlerServerDataImpl.this;
                        // The 2 is the state this handler resumes in once the spawned handler
                        // returns control.
                        spawnHandlerFromEnterElement(new FileHandlerServerDataTypeImpl$Unmarshaller(child, context), 2, _ns, _localName, arg1, atts);
                        return ;
                    }
                case  2 :
                    revertToParentFromEnterElement(_ns, _localName, arg1, atts);
                    return ;
            }
            super.enterElement(_ns, _localName, arg1, atts);
        }

        /**
         * Only the closing root tag in state 2, after the Outbox content, is accepted; it pops the
         * attributes pushed on entry and moves to state 3. In state 3 the event goes to the
         * parent, and any other case goes to super.
         */
        public void leaveElement(java.lang.String _ns, java.lang.String _localName, java.lang.String arg1)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  2 :
                    if ("FileHandlerServerData" == _localName) {
                        if ("" == _ns) {
                            action0 = 0;
                        }
                    }
                    break;
                case  3 :
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    // Balances the pushAttributes call made when the root tag was entered.
                    context.popAttributes();
                    state = 3;
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(_ns, _localName, arg1);
                    return ;
            }
            super.leaveElement(_ns, _localName, arg1);
        }

        /**
         * After the root element has closed (state 3), an attribute is handed to the parent; other
         * states defer to the superclass.
         */
        public void enterAttribute(java.lang.String _ns, java.lang.String _localName, java.lang.String arg1)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(_ns, _localName, arg1);
                    return ;
            }
            super.enterAttribute(_ns, _localName, arg1);
        }

        public void leaveAttribute(java.lang.String _ns, java.lang.String _localName, java.lang.String arg1)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(_ns, _localName, arg1);
                    return ;
            }
            super.leaveAttribute(_ns, _localName, arg1);
        }

        /**
         * In state 3 text is handed back to the parent. In any other state the switch matches
         * nothing and the text is dropped without error. Runtime exceptions from the hand-off go
         * to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {

            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
