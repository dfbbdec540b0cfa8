/*
 * Holds the three children of an environment plugin entry, Core, Admin and EnvClasspath, and maps
 * them to XML in both directions. createUnmarshaller returns a state-machine handler that fills
 * the fields as parsing goes on. The serialize methods write the fields back as EnvClasspath,
 * Core, Admin, the order that handler reads them. Class objects for the implementation classes and
 * the primary interface are loaded by name on first use and cached in static fields.
 * createRawValidator also caches a schema grammar shared by all instances.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.AdminData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.CoreData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvClasspathData;
import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * EnvPluginType implementation class
 */
public class EnvPluginTypeImpl implements EnvPluginType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
	/**
	 * Always written by the serializers, unlike _Admin and _EnvClasspath, and set by the
	 * unmarshaller when it reads Core.
	 */
	protected CoreData _Core;
	/**
	 * Optional: when null, no Admin element is written.
	 */
	protected AdminData _Admin;
	/**
	 * Optional: when null, no EnvClasspath element is written.
	 */
	protected EnvClasspathData _EnvClasspath;
	
	public static final Class version = com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.JAXBVersion.class;

	// Lazily loaded class objects
	static Class envPluginTypeClass;
	/**
	 * Shared with EnvPluginTypeImpl$Unmarshaller, which checks for null, loads the class through
	 * loadClass and stores it here. The check is not synchronized, so two threads may both load
	 * it, and each gets the same Class from the same loader.
	 */
	static Class adminDataImplClass;
	static Class coreDataImplClass;
	static Class envClasspathDataImplClass;
	
	/**
	 * Same lazy lookup as getPrimaryInterface, sharing the envPluginTypeClass cache.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS() {return (envPluginTypeClass == null)?(envPluginTypeClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginType")):envPluginTypeClass;}
	
	
	/**
	 * CoreData getter method implementation
	 */
	public CoreData getCore()
	{
		return _Core;
	}
	
	/**
	 * Core setter method.
	 * @param value CoreData object to set.
	 */
	public void setCore(CoreData value)
	{
		// Accepts null with no check; serializeElementBody still opens a Core element and passes
		// the null to the serializer's child calls.
		_Core = value;
	}

	
	/**
	 * AdminData getter method implementation
	 */
	public AdminData getAdmin()
	{
		return _Admin;
	}
	
	/**
	 * Admin setter method.
	 * @param value AdminData object to set.
	 */
	public void setAdmin(AdminData value)
	{
		// Null removes Admin from serialized output; a non-null value must also implement
		// JAXBObject, or the cast during serialization throws ClassCastException.
		_Admin = value;
	}

	
	/**
	 * EnvClasspathData getter method implementation
	 */
	public EnvClasspathData getEnvClasspath()
	{
		return _EnvClasspath;
	}
	
	/**
	 * EnvClasspath setter method.
	 * @param value EnvClasspathData object to set.
	 */
	public void setEnvClasspath(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvClasspathData value)
	{
		// Takes the interface type, but serialization casts the value to JAXBObject, so a value
		// that does not implement it fails when written; null omits the element.
		_EnvClasspath = value;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
	{
		// Returns a new handler on each call, bound to this object, so each parse writes into this
		// instance's fields.
		return new com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl$Unmarshaller(this,context);
	}
	
	/* (non-Javadoc)
	 * @see com.nokia.phone.tool.ncf.util.runtime.XMLSerializable#serializeElementBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer)
	 */
	public void serializeElementBody( XMLSerializer context )
	throws SAXException {
		// The order EnvClasspath, Core, Admin matches the unmarshaller's state groups 0 to 2, 3 to
		// 5 and 6 to 8; written in another order, the elements would not be read back into these
		// fields.
		if (_EnvClasspath != null) {
			// Each child is written in the serializer's sequence: namespace URIs, end of
			// declarations, attributes, end of attributes, body, end tag.
			context.startElement("", "EnvClasspath");
			context.childAsURIs((JAXBObject) _EnvClasspath);
			context.endNamespaceDecls();
			context.childAsAttributes((JAXBObject) _EnvClasspath);
			context.endAttributes();
			context.childAsElementBody((JAXBObject) _EnvClasspath);
			context.endElement();
		}
		context.startElement("", "Core");
		context.childAsURIs((JAXBObject) _Core);
		context.endNamespaceDecls();
		context.childAsAttributes((JAXBObject) _Core);
		context.endAttributes();
		context.childAsElementBody((JAXBObject) _Core);
		context.endElement();
		if (_Admin != null) {
			context.startElement("", "Admin");
			context.childAsURIs((JAXBObject) _Admin);
			context.endNamespaceDecls();
			context.childAsAttributes((JAXBObject) _Admin);
			context.endAttributes();
			context.childAsElementBody((JAXBObject) _Admin);
			context.endElement();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.nokia.phone.tool.ncf.util.runtime.XMLSerializable#serializeAttributes(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer)
	 */
	public void serializeAttributes( XMLSerializer context )
	throws SAXException {
	}
	
	/* (non-Javadoc)
	 * @see com.nokia.phone.tool.ncf.util.runtime.XMLSerializable#serializeAttributeBody(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer)
	 */
	public void serializeAttributeBody( XMLSerializer context )
	throws SAXException {
		// Writes the same elements in the same order, with the same null rules, as
		// serializeElementBody.
		if (_EnvClasspath != null) {
			context.startElement("", "EnvClasspath");
			context.childAsURIs((JAXBObject) _EnvClasspath);
			context.endNamespaceDecls();
			context.childAsAttributes((JAXBObject) _EnvClasspath);
			context.endAttributes();
			context.childAsElementBody((JAXBObject) _EnvClasspath);
			context.endElement();
		}
		context.startElement("", "Core");
		context.childAsURIs((JAXBObject) _Core);
		context.endNamespaceDecls();
		context.childAsAttributes((JAXBObject) _Core);
		context.endAttributes();
		context.childAsElementBody((JAXBObject) _Core);
		context.endElement();
		if (_Admin != null) {
			context.startElement("", "Admin");
			context.childAsURIs((JAXBObject) _Admin);
			context.endNamespaceDecls();
			context.childAsAttributes((JAXBObject) _Admin);
			context.endAttributes();
			context.childAsElementBody((JAXBObject) _Admin);
			context.endElement();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.nokia.phone.tool.ncf.util.runtime.XMLSerializable#serializeURIs(com.nokia.phone.tool.ncf.util.runtime.XMLSerializer)
	 */
	public void serializeURIs( XMLSerializer context )
	throws SAXException {
	}
	
	/** 
	 * Returns the primary interface of this object.
	 * @see com.sun.xml.bind.JAXBObject#getPrimaryInterface
	 */
	public Class getPrimaryInterface()
	{
		// Loaded by name on the first call and returned from the static cache afterwards.
		return (envPluginTypeClass == null)?(envPluginTypeClass = loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.EnvPluginType")):envPluginTypeClass;
	}
	
	/** Cached schema grammar used for validation */
	private static Grammar schemaFragment;
	
	/** 
	 * Returns the validator object that validates the content of this XMLSerializable object.
	 * @see com.nokia.phone.tool.ncf.util.runtime.ValidatableObject#createRawValidator
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
	{
		// The grammar is deserialized once and cached
		if (this.schemaFragment == null)
		{
			this.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		// The grammar is shared across calls; only the REDocumentDeclaration wrapper is new each
		// time.
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	static Class loadClass(String className)
	{
		try
		{
			// Class.forName resolves the name through the caller's class loader.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
			// keeps the original as its cause, so the lazy getters need no throws clause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
