/*
 * Holds a list of process entries and writes them out as XML. Entries live in _ProcessType, which
 * the constructor creates empty and which is filled by callers through getProcessType or by the
 * handler that createUnmarshaller returns. On output each entry becomes one ProcessType element
 * whose namespace declarations, attributes and body are delegated to the entry itself, and this
 * object adds no attributes or URIs of its own. createRawValidator builds a validator over a
 * schema grammar that is deserialized once and then cached.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.ProcessListType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ProcessListTypeImpl
    implements ProcessListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected ListImpl _ProcessType;
    public final static Class version;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ProcessListType.class;
    }

    /**
     * Returns the live list, not a copy, so entries that callers add are the ones the serializers
     * write.
     */
    public List getProcessType() {
        return _ProcessType;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ProcessListTypeImpl$Unmarshaller(this, context);
    }

    public void serializeElementBody(XMLSerializer target)
        throws SAXException
    {
        {
            int idx = 0;
            int len = this._ProcessType.size();
            // Each pass writes one ProcessType element for one entry; idx_0 and idx_1 are
            // throwaway copies, so only the last get advances idx and all three calls see the same
            // entry. With three entries the loop runs for idx 0, 1 and 2 and stops when idx equals
            // len.
            while (idx!= len) {
                target.startElement("", "ProcessType");
                {
                    int idx_0 = idx;
                    target.childAsURIs(((JAXBObject) this._ProcessType.get((idx_0 ++))));
                    target.endNamespaceDecls();
                    int idx_1 = idx;
                    target.childAsAttributes(((JAXBObject) this._ProcessType.get((idx_1 ++))));
                    target.endAttributes();
                    target.childAsElementBody(((JAXBObject) this._ProcessType.get((idx ++))));
                }
                target.endElement();
            }
        }
    }

    /**
     * Writes nothing, because every entry is emitted as a child element and never as an attribute
     * of this object.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
        {
            int idx = 0;
            int len = this._ProcessType.size();
        }
    }

    /**
     * Emits the same ProcessType elements as serializeElementBody, one per entry and in list
     * order.
     */
    public void serializeAttributeBody(XMLSerializer target)
        throws SAXException
    {
        {
            int idx = 0;
            int len = this._ProcessType.size();
            while (idx!= len) {
                target.startElement("", "ProcessType");
                {
                    int idx_0 = idx;
                    target.childAsURIs(((JAXBObject) this._ProcessType.get((idx_0 ++))));
                    target.endNamespaceDecls();
                    int idx_1 = idx;
                    target.childAsAttributes(((JAXBObject) this._ProcessType.get((idx_1 ++))));
                    target.endAttributes();
                    target.childAsElementBody(((JAXBObject) this._ProcessType.get((idx ++))));
                }
                target.endElement();
            }
        }
    }

    /**
     * Declares no namespace URIs here; each entry's URIs are written inside its own ProcessType
     * element.
     */
    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
        {
            int idx = 0;
            int len = this._ProcessType.size();
        }
    }

    public Class getPrimaryInterface() {
        return ProcessListType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is kept in a static field so that later calls reuse it, while each call
        // still returns a new declaration built over it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static {
        version = com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion.class;
    }

    public ProcessListTypeImpl() {
        // Starting with an empty list keeps _ProcessType non-null, which the serializers rely on
        // when they call size() without a check.
        _ProcessType = new ListImpl(new ArrayList());
    }

}
