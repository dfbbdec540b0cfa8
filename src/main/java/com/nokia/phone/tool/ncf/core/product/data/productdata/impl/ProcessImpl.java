/*
 * Holds one process entry: an id, name, parameters, a multi-instance flag, and an optional numeric
 * process id and process name. It writes these out as a fixed sequence of child elements through
 * an XMLSerializer. Reading goes the other way: createUnmarshaller hands this object to a
 * ProcessImplUnmarshaller, which fills the same protected fields directly as text events arrive.
 * Only has_ProcessId and a null check on _ProcessName decide whether an element is omitted;
 * MultiInstance is written in every case. The version marker and the primary interface Class
 * objects are looked up by name and cached in static fields.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.SAXException;

public class ProcessImpl
    implements com.nokia.phone.tool.ncf.core.product.data.productdata.Process, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Optional property; null means absent, and both serialize methods then skip the processName
     * element.
     */
    protected String _ProcessName;
    /**
     * Set to true by setProcessId or by parsing processId text, and never reset in this class. A
     * primitive long has no null, so this flag alone decides whether processId is written.
     */
    protected boolean has_ProcessId;
    protected long _ProcessId;
    protected String _Parameters;
    protected String _Name;
    protected String _Id;
    /**
     * Set together with _MultiInstance by the setter and by the unmarshaller. Serialization writes
     * the flag either way, so an object whose flag was never set emits false.
     */
    protected boolean has_MultiInstance;
    protected boolean _MultiInstance;
    /**
     * Resolved while the class is initialized, through classForName. If the named class cannot be
     * found, loading ProcessImpl fails with NoClassDefFoundError.
     */
    public final static Class version = (ProcessImpl.jaxbVersionClass == null? (ProcessImpl.jaxbVersionClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion")) : ProcessImpl.jaxbVersionClass);
    /**
     * Built on the first createRawValidator call and then shared by every instance.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Lazily filled cache of the Process interface Class, read and written by both
     * PRIMARY_INTERFACE_CLASS and getPrimaryInterface.
     */
    static Class processInterfaceClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (processInterfaceClass == null? (processInterfaceClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.Process")) : processInterfaceClass);
    }

    public String getProcessName() {
        return _ProcessName;
    }

    /**
     * Sets the value of the ProcessName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessName(String value) {
        _ProcessName = value;
    }

    /**
     * Returns 0 when the value was never set; the serializer looks at has_ProcessId, not at this
     * value, to decide whether processId exists.
     */
    public long getProcessId() {
        return _ProcessId;
    }

    /**
     * Sets the value of the ProcessId property.
     * 
     */
    public void setProcessId(long value) {
        _ProcessId = value;
        // Marks the value as present, so setProcessId(0) still produces a processId element.
        has_ProcessId = true;
    }

    public String getParameters() {
        return _Parameters;
    }

    /**
     * Sets the value of the Parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameters(String value) {
        _Parameters = value;
    }

    public String getName() {
        return _Name;
    }

    /**
     * Sets the value of the Name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        _Name = value;
    }

    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * 
     *         Multi instance flag
     *         
     * 
     */
    public boolean isMultiInstance() {
        return _MultiInstance;
    }

    /**
     * Sets the value of the MultiInstance property.
     * 
     */
    public void setMultiInstance(boolean value) {
        _MultiInstance = value;
        has_MultiInstance = true;
    }

    /**
     * Each call returns a new handler bound to this object; parsed values go straight into this
     * instance's fields instead of being returned.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ProcessImplUnmarshaller(this, context);
    }

    /**
     * Emits the children in a fixed order: the element holding _Id, then Name, Parameters and
     * MultiInstance, then the optional processId and processName. ProcessImplUnmarshaller accepts
     * exactly this order, so reordering it here breaks reading the output back.
     */
    public void serializeElementBody(XMLSerializer target)
        throws SAXException
    {
        target.startElement("", "");
        target.endNamespaceDecls();
        target.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException; if that returns,
        // endElement still runs, so the element stays balanced.
        try {
            target.text(_Id);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "Name");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Name);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "Parameters");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Parameters);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "MultiInstance");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            // printBoolean produces the lexical form of the primitive, so a flag that was never
            // set is written as false.
            target.text(DatatypeConverter.printBoolean(_MultiInstance));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        // Example: on a fresh object where setProcessId was never called, no processId element is
        // written, while after setProcessId(0) the element is written with the text 0.
        if (has_ProcessId) {
            target.startElement("", "processId");
            target.endNamespaceDecls();
            target.endAttributes();
            try {
                target.text(DatatypeConverter.printLong(_ProcessId));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, target);
            }
            target.endElement();
        }
        // Only null suppresses the element; an empty string still yields an empty processName
        // element.
        if (_ProcessName!= null) {
            target.startElement("", "processName");
            target.endNamespaceDecls();
            target.endAttributes();
            try {
                target.text(_ProcessName);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, target);
            }
            target.endElement();
        }
    }

    /**
     * Writes nothing, because every property is emitted as a child element by the body methods.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
    }

    /**
     * Writes the same element sequence as serializeElementBody, in the same order and with the
     * same optional-element rules.
     */
    public void serializeAttributeBody(XMLSerializer target)
        throws SAXException
    {
        target.startElement("", "");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Id);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "Name");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Name);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "Parameters");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(_Parameters);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        target.startElement("", "MultiInstance");
        target.endNamespaceDecls();
        target.endAttributes();
        try {
            target.text(DatatypeConverter.printBoolean(_MultiInstance));
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, target);
        }
        target.endElement();
        if (has_ProcessId) {
            target.startElement("", "processId");
            target.endNamespaceDecls();
            target.endAttributes();
            try {
                target.text(DatatypeConverter.printLong(_ProcessId));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, target);
            }
            target.endElement();
        }
        if (_ProcessName!= null) {
            target.startElement("", "processName");
            target.endNamespaceDecls();
            target.endAttributes();
            try {
                target.text(_ProcessName);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, target);
            }
            target.endElement();
        }
    }

    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
    }

    /**
     * Uses the same lazy lookup as PRIMARY_INTERFACE_CLASS and shares the processInterfaceClass
     * cache with it.
     */
    public Class getPrimaryInterface() {
        return (processInterfaceClass == null? (processInterfaceClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.Process")) : processInterfaceClass);
    }

    /**
     * Deserializes the grammar only while schemaFragment is null. Each call then gets its own
     * REDocumentDeclaration wrapped around that one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original
     * exception as its cause. This lets the static field initializer and the getters call it
     * without declaring a checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
