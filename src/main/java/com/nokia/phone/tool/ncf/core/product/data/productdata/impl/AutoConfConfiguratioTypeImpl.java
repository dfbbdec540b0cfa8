/*
 * Holds a list of technology entries and converts it to and from XML. The _Technology list is
 * filled by the nested unmarshaller that createUnmarshaller returns, and it can also be changed
 * through getTechnology, which hands out the field itself. Serialization writes each list item as
 * a Technology element and lets the item supply its own namespaces, attributes and body.
 * createRawValidator wraps a schema fragment that is cached in a static field.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfConfiguratioType;

public class AutoConfConfiguratioTypeImpl implements AutoConfConfiguratioType, com.sun.xml.bind.JAXBObject, com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject, com.nokia.phone.tool.ncf.util.runtime.XMLSerializable, com.nokia.phone.tool.ncf.util.runtime.ValidatableObject
{

    /**
     * Each item must be a JAXBObject, because serialization casts every entry to that type. The
     * ArrayList keeps insertion order, which is also the order the elements are written in.
     */
    protected com.sun.xml.bind.util.ListImpl _Technology = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    public final static Class version = (com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class);

    public AutoConfConfiguratioTypeImpl() {
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfConfiguratioType.class);
    }

    public java.util.List getTechnology() {
        return _Technology;
    }

    public com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler createUnmarshaller(com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext context) {
        return new com.nokia.phone.tool.ncf.core.product.data.productdata.impl.AutoConfConfiguratioTypeImpl$Unmarshaller(this, context);
    }

    /**
     * A list of n items produces n sibling Technology elements; for example, two items give two
     * Technology elements in list order. An empty list writes nothing, because the do-while runs
     * only when len != idx.
     */
    public void serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        {
            int idx = 0;
            final int len = ((this._Technology).size());
            if (len!=idx) {
                do {
                    context.startElement("", "Technology");
                    // idx is incremented here, so the following calls use idx-1 to reach the same
                    // item. The calls run in the order namespaces, attributes, then body, matching
                    // how a start tag and its content are written.
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject)_Technology.get(idx++)));
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject)_Technology.get(idx-1)));
                    context.endAttributes();
                    context.childAsElementBody(((com.sun.xml.bind.JAXBObject)_Technology.get(idx-1)));
                    context.endElement();
                } while (idx!=len);
            }
        }
    }

    public void serializeAttributes(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        {
            int idx = 0;
            final int len = ((this._Technology).size());
        }
    }

    /**
     * Emits the same Technology element sequence, in the same order, as serializeElementBody.
     */
    public void serializeAttributeBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        {
            int idx = 0;
            final int len = ((this._Technology).size());
            if (len!=idx) {
                do {
                    context.startElement("", "Technology");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject)_Technology.get(idx++)));
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject)_Technology.get(idx-1)));
                    context.endAttributes();
                    context.childAsElementBody(((com.sun.xml.bind.JAXBObject)_Technology.get(idx-1)));
                    context.endElement();
                } while (idx!=len);
            }
        }
    }

    public void serializeURIs(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        {
            int idx = 0;
            final int len = ((this._Technology).size());
        }
    }

    public Class getPrimaryInterface() {
        return (com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfConfiguratioType.class);
    }

    /**
     * Built on first use and then shared by every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized only on the first call and reused afterwards. Each call
        // still returns a new REDocumentDeclaration wrapping it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

}
