/*
 * Holds the seven serial-port settings of a COM handler as plain strings and converts them to and
 * from XML. Reading goes through createUnmarshaller, whose handler writes the protected fields
 * directly. Writing goes through serializeElementBody, which emits each non-null field as a child
 * element in the same order the handler expects, so an object that is written out reads back the
 * same. The setters do no checking.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerDataType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.Util;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

public class COMHandlerDataTypeImpl implements COMHandlerDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
	/**
	 * Each field holds the element's raw text. Null means the element was absent or has been
	 * cleared, and null fields are skipped when writing.
	 */
	protected String _ParityValue;
	protected String _OpenPortTimeOut;
	protected String _ApplicationName;
	protected String _Databits;
	protected String _PortId;
	protected String _Stopbits;
	protected String _BaudRate;
	/**
	 * Set once, in the static initializer, to the JAXBVersion class of this package.
	 */
	public final static Class version;
	/**
	 * A grammar shared by all instances, built on first use by createRawValidator.
	 */
	private static Grammar schemaFragment;
	
	static {
		
		version = (com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl.JAXBVersion .class);
	}
	
	/**
	 * Returns the same interface class as getPrimaryInterface.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS() {
		return com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerDataType.class;
	}
	
	public String getParityValue() {
		return _ParityValue;
	}
	
	public void setParityValue(String value) {
		_ParityValue = value;
	}
	
	public String getOpenPortTimeOut() {
		return _OpenPortTimeOut;
	}
	
	public void setOpenPortTimeOut(String value) {
		_OpenPortTimeOut = value;
	}
	
	public String getApplicationName() {
		return _ApplicationName;
	}
	
	public void setApplicationName(String value) {
		_ApplicationName = value;
	}
	
	public String getDatabits() {
		return _Databits;
	}
	
	public void setDatabits(String value) {
		_Databits = value;
	}
	
	public String getPortId() {
		return _PortId;
	}
	
	public void setPortId(String value) {
		_PortId = value;
	}
	
	public String getStopbits() {
		return _Stopbits;
	}
	
	public void setStopbits(String value) {
		_Stopbits = value;
	}
	
	public String getBaudRate() {
		return _BaudRate;
	}
	
	public void setBaudRate(String value) {
		_BaudRate = value;
	}
	
	/**
	 * Each call yields a fresh handler bound to this object. The handler only assigns fields whose
	 * elements appear, so any field missing from the input keeps its previous value.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new COMHandlerDataTypeImpl$Unmarshaller(this, context);
	}
	
	/**
	 * The block order must match the unmarshaller's slot order, because the handler accepts
	 * children only in that sequence. If the blocks were reordered, a written document would lose
	 * fields when read back. Each element is written with no namespace and no attributes. For
	 * example, a BaudRate of "9600" with every other field null yields a single BaudRate element
	 * containing 9600.
	 */
	public void serializeElementBody(XMLSerializer context)
			throws SAXException
	{
		if (_PortId!= null) {
			context.startElement("", "PortId");
			context.endNamespaceDecls();
			context.endAttributes();
			// If the conversion handler returns without throwing, endElement still runs, so the
			// element is always closed.
			try {
				context.text(_PortId);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_ApplicationName!= null) {
			context.startElement("", "ApplicationName");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_ApplicationName);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_OpenPortTimeOut!= null) {
			context.startElement("", "OpenPortTimeOut");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_OpenPortTimeOut);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_BaudRate!= null) {
			context.startElement("", "BaudRate");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_BaudRate);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Databits!= null) {
			context.startElement("", "Databits");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Databits);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Stopbits!= null) {
			context.startElement("", "Stopbits");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Stopbits);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_ParityValue!= null) {
			context.startElement("", "ParityValue");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_ParityValue);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
	}
	
	/**
	 * Empty because the type has no attributes. This matches the unmarshaller, which passes any
	 * attribute up to its parent.
	 */
	public void serializeAttributes(XMLSerializer context)
			throws SAXException
	{
	}
	
	/**
	 * Writes exactly the same child elements, in the same order, as serializeElementBody.
	 */
	public void serializeAttributeBody(XMLSerializer context)
			throws SAXException
	{
		if (_PortId!= null) {
			context.startElement("", "PortId");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PortId);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_ApplicationName!= null) {
			context.startElement("", "ApplicationName");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_ApplicationName);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_OpenPortTimeOut!= null) {
			context.startElement("", "OpenPortTimeOut");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_OpenPortTimeOut);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_BaudRate!= null) {
			context.startElement("", "BaudRate");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_BaudRate);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Databits!= null) {
			context.startElement("", "Databits");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Databits);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Stopbits!= null) {
			context.startElement("", "Stopbits");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Stopbits);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_ParityValue!= null) {
			context.startElement("", "ParityValue");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_ParityValue);
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
	}
	
	/**
	 * Nothing to declare, because every element is written with an empty namespace URI.
	 */
	public void serializeURIs(XMLSerializer context)
			throws SAXException
	{
	}
	
	public Class getPrimaryInterface() {
		return com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.COMHandlerDataType.class;
	}
	
	/**
	 * The grammar is deserialized on the first call and then cached in the static field. Each call
	 * wraps it in a new REDocumentDeclaration, so callers do not share a validator object.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	
}
