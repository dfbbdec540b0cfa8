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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.SAXException;

/*
 * <p>Java content class for StartupListType complex type.
 */
public class StartupListTypeImpl implements com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	protected java.lang.String _StartupType;
	protected ListImpl _JavaExecutableType = new ListImpl(new ArrayList());
	protected ListImpl _ExecutableType = new ListImpl(new ArrayList());
	protected java.lang.String _ProductHome;
	public final static Class version = (StartupListTypeImpl.jaxbVersionClass == null)?(StartupListTypeImpl.jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion")):StartupListTypeImpl.jaxbVersionClass;
	private static Grammar schemaFragment;
	static java.lang.Class jaxbVersionClass;
	static java.lang.Class startupListTypeClass;
	static java.lang.Class javaExecutableImplClass;
	static java.lang.Class executableImplClass;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (startupListTypeClass == null)?(startupListTypeClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType")):startupListTypeClass;
	}

	/**
	* Gets the value of the startupType property.
	*/
	public java.lang.String getStartupType() {
		return _StartupType;
	}

	/**
	* Sets the value of the startupType property.
	*/
	public void setStartupType(java.lang.String _StartupType) {
		this._StartupType = _StartupType;
	}

	/**
	* Gets the value of the javaExecutableType property.
	* 
	* This accessor method returns a reference to the live list,not a snapshot
	* Therefore any modification you make to the
	* returned list will be present inside the JAXB object.
	* This is why there is not a set method for the javaExecutableType property.
	* 
	* <p>
	* For example, to add a new item, do as follows:
	* <pre>
	*    getJavaExecutableType().add(newItem);
	* </pre>
	* 
	* 
	* <p>
	* Objects of the following type(s) are allowed in the list
	* JavaExecutableImpl
	* 
	*/
	public java.util.List getJavaExecutableType() {
		return _JavaExecutableType;
	}

	/**
	* Gets the value of the executableType property.
	* 
	* This accessor method returns a reference to the live list,not a snapshot
	* Therefore any modification you make to the
	* returned list will be present inside the JAXB object.
	* This is why there is not a set method for the executableType property.
	* 
	* <p>
	* For example, to add a new item, do as follows:
	* <pre>
	*    getExecutableType().add(newItem);
	* </pre>
	* 
	* 
	* <p>
	* Objects of the following type(s) are allowed in the list
	* ExecutableImpl
	* 
	*/
	public java.util.List getExecutableType() {
		return _ExecutableType;
	}

	/**
	* Gets the value of the productHome property.
	*/
	public java.lang.String getProductHome() {
		return _ProductHome;
	}

	/**
	* Sets the value of the productHome property.
	*/
	public void setProductHome(java.lang.String _ProductHome) {
		this._ProductHome = _ProductHome;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new StartupListTypeImpl$Unmarshaller(this, context);
	}

	public void serializeElementBody(XMLSerializer context)
		throws SAXException
	{
		int idx_JavaExecutableType = 0;
		int len_JavaExecutableType = _JavaExecutableType.size();
		int idx_ExecutableType = 0;
		int len_ExecutableType = _ExecutableType.size();
		context.startElement("", "ProductHome");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((java.lang.String) _ProductHome));
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "StartupType");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((java.lang.String) _StartupType));
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		while (idx_ExecutableType!= len_ExecutableType) {
			context.startElement("", "ExecutableType");
			int idx = idx_ExecutableType;
			context.childAsURIs(((JAXBObject) _ExecutableType.get(idx++)));
			context.endNamespaceDecls();
			int idx2 = idx_ExecutableType;
			context.childAsAttributes(((JAXBObject) _ExecutableType.get(idx2++)));
			context.endAttributes();
			context.childAsElementBody(((JAXBObject) _ExecutableType.get(idx_ExecutableType++)));
			context.endElement();
		}
		while (idx_JavaExecutableType!= len_JavaExecutableType) {
			context.startElement("", "JavaExecutableType");
			int idx3 = idx_JavaExecutableType;
			context.childAsURIs(((JAXBObject) _JavaExecutableType.get(idx3++)));
			context.endNamespaceDecls();
			int idx4 = idx_JavaExecutableType;
			context.childAsAttributes(((JAXBObject) _JavaExecutableType.get(idx4++)));
			context.endAttributes();
			context.childAsElementBody(((JAXBObject) _JavaExecutableType.get(idx_JavaExecutableType++)));
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int idx_JavaExecutableType = 0;
		int len_JavaExecutableType = _JavaExecutableType.size();
		int idx_ExecutableType = 0;
		int len_ExecutableType = _ExecutableType.size();
	}

	public void serializeAttributeBody(XMLSerializer context)
		throws SAXException
	{
		int idx_JavaExecutableType = 0;
		int len_JavaExecutableType = _JavaExecutableType.size();
		int idx_ExecutableType = 0;
		int len_ExecutableType = _ExecutableType.size();
		context.startElement("", "ProductHome");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((java.lang.String) _ProductHome));
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "StartupType");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((java.lang.String) _StartupType));
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		while (idx_ExecutableType!= len_ExecutableType) {
			context.startElement("", "ExecutableType");
			int idx = idx_ExecutableType;
			context.childAsURIs(((JAXBObject) _ExecutableType.get(idx++)));
			context.endNamespaceDecls();
			int idx2 = idx_ExecutableType;
			context.childAsAttributes(((JAXBObject) _ExecutableType.get(idx2++)));
			context.endAttributes();
			context.childAsElementBody(((JAXBObject) _ExecutableType.get(idx_ExecutableType++)));
			context.endElement();
		}
		while (idx_JavaExecutableType!= len_JavaExecutableType) {
			context.startElement("", "JavaExecutableType");
			int idx3 = idx_JavaExecutableType;
			context.childAsURIs(((JAXBObject) _JavaExecutableType.get(idx3++)));
			context.endNamespaceDecls();
			int idx4 = idx_JavaExecutableType;
			context.childAsAttributes(((JAXBObject) _JavaExecutableType.get(idx4++)));
			context.endAttributes();
			context.childAsElementBody(((JAXBObject) _JavaExecutableType.get(idx_JavaExecutableType++)));
			context.endElement();
		}
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		int idx_JavaExecutableType = 0;
		int len_JavaExecutableType = _JavaExecutableType.size();
		int idx_ExecutableType = 0;
		int len_ExecutableType = _ExecutableType.size();
	}

	public Class getPrimaryInterface() {
		return (startupListTypeClass == null)?(startupListTypeClass = loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType")):startupListTypeClass;
	}

	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	static java.lang.Class loadClass(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
		}
	}

}
