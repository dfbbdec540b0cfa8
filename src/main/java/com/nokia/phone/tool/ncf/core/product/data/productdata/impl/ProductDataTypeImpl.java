/*
 * Holds one product description, writes it out as a sequence of unqualified XML child elements,
 * and lets ProductDataTypeUnmarshaller parse such a sequence back into the same instance. The
 * setters and the unmarshaller both fill the protected fields. The unmarshaller writes them
 * directly and sets the has_ flags itself for the four booleans. serializeElementBody emits the
 * children in one fixed order, and the unmarshaller's state sequence accepts that same order, so
 * the two must change together. The class keeps several static Class caches, which class$ fills
 * lazily and the unmarshaller also reads, plus a schema grammar that createRawValidator loads once
 * and every instance then shares.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.AutoConfigurationType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProcessListType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductDataType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegrationListType;
import com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType;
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

public class ProductDataTypeImpl implements ProductDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Element values, set through the setters or assigned directly by ProductDataTypeUnmarshaller
     * in this package, which bypasses the setters. On output, StartupList, ProcessList,
     * ProductIntegrationList, AutoConfiguration, Application and Message are omitted when null.
     * Every other member is always written.
     */
    protected StartupListType _StartupList;
    protected String _ProductName;
    protected String _ProductDescription;
    protected ProcessListType _ProcessList;
    /**
     * Set to true by setActiveInEnvironment or when the unmarshaller parses the element's text.
     * The serializers here never read it, so an instance whose flag was never raised still writes
     * false.
     */
    protected boolean has_ActiveInEnvironment;
    protected boolean _ActiveInEnvironment;
    protected String _Message;
    protected String _Application;
    protected String _ProductIcon;
    protected AutoConfigurationType _AutoConfiguration;
    protected String _ProductVersion;
    /**
     * Raised by setMultiInstanceSupport or by parsing, like has_ActiveInEnvironment, and likewise
     * never consulted on output.
     */
    protected boolean has_MultiInstanceSupport;
    protected boolean _MultiInstanceSupport;
    /**
     * Raised by setShutdownOnEnvironment or by parsing. It has no effect on what gets serialized.
     */
    protected boolean has_ShutdownOnEnvironment;
    protected boolean _ShutdownOnEnvironment;
    protected String _ProductType;
    /**
     * Raised by setStartupOnEnvironment or by parsing. It has no effect on what gets serialized.
     */
    protected boolean has_StartupOnEnvironment;
    protected boolean _StartupOnEnvironment;
    protected String _Category;
    protected String _ProductId;
    protected ProductIntegrationListType _ProductIntegrationList;
    /**
     * Resolved during class initialization to the JAXBVersion class of this package through
     * class$. If that class cannot be loaded, initializing this class fails with
     * NoClassDefFoundError.
     */
    public static final Class version;
    /**
     * Grammar shared by every instance. It is built on the first createRawValidator call and
     * reused by all later calls.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled Class caches; each stays null until its first lookup through class$. The
     * package-private caches for the Impl classes are also read and filled by
     * ProductDataTypeUnmarshaller whenever it creates a child object.
     */
    static Class versionClass;
    static Class productDataTypeClass;
    static Class processListTypeImplClass;
    static Class startupListTypeImplClass;
    static Class productIntegrationListTypeImplClass;
    static Class autoConfigurationTypeImplClass;

    /**
     * Resolves the ProductDataType interface through class$ on first use and stores it in
     * productDataTypeClass. That is the same cache getPrimaryInterface reads, so after the first
     * call both return the stored Class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (productDataTypeClass == null) ? (productDataTypeClass = class$("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductDataType")) : productDataTypeClass;
    }

    public StartupListType getStartupList()
    {
        return _StartupList;
    }

    public void setStartupList(StartupListType value)
    {
        _StartupList = value;
    }

    public String getProductName()
    {
        return _ProductName;
    }

    public void setProductName(String value)
    {
        _ProductName = value;
    }

    public String getProductDescription()
    {
        return _ProductDescription;
    }

    public void setProductDescription(String value)
    {
        _ProductDescription = value;
    }

    public ProcessListType getProcessList()
    {
        return _ProcessList;
    }

    public void setProcessList(ProcessListType value)
    {
        _ProcessList = value;
    }

    public boolean isActiveInEnvironment()
    {
        return _ActiveInEnvironment;
    }

    /**
     * Unlike the String and object setters, each boolean setter also raises its has_ flag, which
     * the primitive value alone cannot record.
     */
    public void setActiveInEnvironment(boolean value)
    {
        _ActiveInEnvironment = value;
        has_ActiveInEnvironment = true;
    }

    public String getMessage()
    {
        return _Message;
    }

    public void setMessage(String value)
    {
        _Message = value;
    }

    public String getApplication()
    {
        return _Application;
    }

    public void setApplication(String value)
    {
        _Application = value;
    }

    public String getProductIcon()
    {
        return _ProductIcon;
    }

    public void setProductIcon(String value)
    {
        _ProductIcon = value;
    }

    public AutoConfigurationType getAutoConfiguration()
    {
        return _AutoConfiguration;
    }

    public void setAutoConfiguration(AutoConfigurationType value)
    {
        _AutoConfiguration = value;
    }

    public String getProductVersion()
    {
        return _ProductVersion;
    }

    public void setProductVersion(String value)
    {
        _ProductVersion = value;
    }

    public boolean isMultiInstanceSupport()
    {
        return _MultiInstanceSupport;
    }

    public void setMultiInstanceSupport(boolean value)
    {
        _MultiInstanceSupport = value;
        has_MultiInstanceSupport = true;
    }

    public boolean isShutdownOnEnvironment()
    {
        return _ShutdownOnEnvironment;
    }

    public void setShutdownOnEnvironment(boolean value)
    {
        _ShutdownOnEnvironment = value;
        has_ShutdownOnEnvironment = true;
    }

    public String getProductType()
    {
        return _ProductType;
    }

    public void setProductType(String value)
    {
        _ProductType = value;
    }

    public boolean isStartupOnEnvironment()
    {
        return _StartupOnEnvironment;
    }

    public void setStartupOnEnvironment(boolean value)
    {
        _StartupOnEnvironment = value;
        has_StartupOnEnvironment = true;
    }

    public String getCategory()
    {
        return _Category;
    }

    public void setCategory(String value)
    {
        _Category = value;
    }

    public String getProductId()
    {
        return _ProductId;
    }

    public void setProductId(String value)
    {
        _ProductId = value;
    }

    public ProductIntegrationListType getProductIntegrationList()
    {
        return _ProductIntegrationList;
    }

    public void setProductIntegrationList(ProductIntegrationListType value)
    {
        _ProductIntegrationList = value;
    }

    /**
     * Each call returns a new handler bound to this instance. The handler writes this instance's
     * fields as parse events arrive, so parsing into an already filled object overwrites the
     * members it meets.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new ProductDataTypeUnmarshaller(this, context);
    }

    /**
     * Writes the children in the order Category, StartupList, MultiInstanceSupport, ProductIcon,
     * ProductName, ProductType, ProductId, ProductDescription, ProductVersion, Application,
     * Message, ActiveInEnvironment, StartupOnEnvironment, ShutdownOnEnvironment, ProcessList,
     * ProductIntegrationList, AutoConfiguration. Every child uses the empty namespace URI. This is
     * the order ProductDataTypeUnmarshaller accepts.
     */
    public void serializeElementBody(XMLSerializer context)
        throws SAXException
    {
        // Each text-only element goes through the same phases: open it, close the
        // namespace-declaration and attribute phases with nothing added, write the text, close it.
        context.startElement("", "Category");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while writing the value goes to Util.handlePrintConversionException instead of
        // propagating straight out. The endElement after the catch then still runs, keeping the
        // open and close calls balanced.
        try
        {
            context.text(_Category);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A nested object is written in the serializer's phase order: its namespace URIs before
        // endNamespaceDecls, its attributes before endAttributes, then its body. The cast means
        // the value passed to setStartupList must also implement JAXBObject, or a
        // ClassCastException is thrown here.
        if(_StartupList != null)
        {
            context.startElement("", "StartupList");
            context.childAsURIs((JAXBObject)_StartupList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_StartupList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_StartupList);
            context.endElement();
        }
        context.startElement("", "MultiInstanceSupport");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // The boolean is printed from the field alone. An instance that never had this member
            // set therefore writes false, the primitive default.
            context.text(DatatypeConverter.printBoolean(_MultiInstanceSupport));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductIcon");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductIcon);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductName");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductName);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductType");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductType);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductId");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductId);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductDescription");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductDescription);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductVersion");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductVersion);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Application and Message are the only String members skipped when null. Category and the
        // six Product strings are written unconditionally.
        if(_Application != null)
        {
            context.startElement("", "Application");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Application);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Message != null)
        {
            context.startElement("", "Message");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Message);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "ActiveInEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_ActiveInEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "StartupOnEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_StartupOnEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ShutdownOnEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_ShutdownOnEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The three trailing children are all optional. Changing their order here needs the same
        // change in the state order of ProductDataTypeUnmarshaller, or a serialized object will no
        // longer parse back.
        if(_ProcessList != null)
        {
            context.startElement("", "ProcessList");
            context.childAsURIs((JAXBObject)_ProcessList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ProcessList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_ProcessList);
            context.endElement();
        }
        if(_ProductIntegrationList != null)
        {
            context.startElement("", "ProductIntegrationList");
            context.childAsURIs((JAXBObject)_ProductIntegrationList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ProductIntegrationList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_ProductIntegrationList);
            context.endElement();
        }
        if(_AutoConfiguration != null)
        {
            context.startElement("", "AutoConfiguration");
            context.childAsURIs((JAXBObject)_AutoConfiguration);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_AutoConfiguration);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_AutoConfiguration);
            context.endElement();
        }
    }

    /**
     * Nothing to emit, because every member is written as a child element and none as an
     * attribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits exactly the same element sequence as serializeElementBody, step for step, including
     * the null checks and the conversion-error handling.
     */
    public void serializeAttributeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Category");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Category);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if(_StartupList != null)
        {
            context.startElement("", "StartupList");
            context.childAsURIs((JAXBObject)_StartupList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_StartupList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_StartupList);
            context.endElement();
        }
        context.startElement("", "MultiInstanceSupport");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_MultiInstanceSupport));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductIcon");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductIcon);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductName");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductName);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductType");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductType);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductId");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductId);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductDescription");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductDescription);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ProductVersion");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_ProductVersion);
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if(_Application != null)
        {
            context.startElement("", "Application");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Application);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Message != null)
        {
            context.startElement("", "Message");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Message);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "ActiveInEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_ActiveInEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "StartupOnEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_StartupOnEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ShutdownOnEnvironment");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(DatatypeConverter.printBoolean(_ShutdownOnEnvironment));
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if(_ProcessList != null)
        {
            context.startElement("", "ProcessList");
            context.childAsURIs((JAXBObject)_ProcessList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ProcessList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_ProcessList);
            context.endElement();
        }
        if(_ProductIntegrationList != null)
        {
            context.startElement("", "ProductIntegrationList");
            context.childAsURIs((JAXBObject)_ProductIntegrationList);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ProductIntegrationList);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_ProductIntegrationList);
            context.endElement();
        }
        if(_AutoConfiguration != null)
        {
            context.startElement("", "AutoConfiguration");
            context.childAsURIs((JAXBObject)_AutoConfiguration);
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_AutoConfiguration);
            context.endAttributes();
            context.childAsElementBody((JAXBObject)_AutoConfiguration);
            context.endElement();
        }
    }

    /**
     * Declares nothing, because every element here is written with the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Shares the productDataTypeClass cache with PRIMARY_INTERFACE_CLASS, so the interface is
     * looked up by name only while that cache is still null.
     */
    public Class getPrimaryInterface()
    {
        return (productDataTypeClass == null) ? (productDataTypeClass = class$("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductDataType")) : productDataTypeClass;
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment. Each
     * call then wraps that grammar in a new REDocumentDeclaration, so callers receive separate
     * validators over one shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by its fully qualified name with Class.forName. A ClassNotFoundException
     * becomes a NoClassDefFoundError that keeps the original exception as its cause, so neither
     * this class nor the unmarshaller has to handle a checked exception at each lookup.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

    /**
     * Runs once when the class is initialized, so version and versionClass are both filled before
     * any instance exists.
     */
    static 
    {
        version = (versionClass == null) ? (versionClass = class$("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion")) : versionClass;
    }
}
