/*
 * Acts as the binding context for the FileHandlerServerData document. It gives the superclass a
 * grammar object that recognises only an empty-namespace FileHandlerServerData root and maps that
 * root to its implementation class. The factory methods build the two implementation classes
 * directly. A static map from interface name to implementation name lets the grammar find default
 * implementations by reflection. Some class objects are loaded on first use and cached in static
 * fields.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.DefaultJAXBContextImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

import java.util.HashMap;

@SuppressWarnings ( { "unchecked", "unused" } )
public class ObjectFactory extends DefaultJAXBContextImpl {
	public ObjectFactory() {
		super(new GrammarInfoImpl());
	}
	// Keys and values are fully qualified names, and getDefaultImplementation looks keys up with
	// javaInterface.getName(), so each key must match an interface name exactly.
	private static HashMap defaultImplementations = new HashMap();
	static {
		defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerData", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataImpl");
		defaultImplementations.put("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.FileHandlerServerDataType", "com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataTypeImpl");
	}public java.lang.Object newInstance(java.lang.Class javaContentInterface) throws javax.xml.bind.JAXBException {
		return super.newInstance(javaContentInterface);
	}

	public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {
		return super.getProperty(name);
	}

	public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException {
		super.setProperty(name, value);
	}
	// Builds the implementation directly rather than through the name map, so each call returns a
	// new, empty object.
	public FileHandlerServerData createFileHandlerServerData() throws javax.xml.bind.JAXBException {
		return ( new com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataImpl());
	}
	public FileHandlerServerDataType createFileHandlerServerDataType() throws javax.xml.bind.JAXBException {
		return ( new com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataTypeImpl());
	}
	// Loaded while ObjectFactory is initialised; if the class is absent, loadClass throws
	// NoClassDefFoundError and ObjectFactory cannot be initialised.
	public static final Class version = (Class) (ObjectFactory.jaxbVersionClass == null?(ObjectFactory.jaxbVersionClass = loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.JAXBVersion")):ObjectFactory.jaxbVersionClass);
	static Class jaxbVersionClass;
	static Class fileHandlerServerDataImplClass;
	// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	// the original as its cause, so static initialisers can call this without a try block.
	static Class loadClass(java.lang.String className)  {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
		}
	}

	static class GrammarInfoImpl extends AbstractGrammarInfoImpl {
		public Class getRootElement(java.lang.String nsUri, java.lang.String localPart) {
			// Strings are compared with ==, so a match needs the parser to pass the same interned
			// instances as these literals; on a match the implementation class is loaded once and
			// cached in fileHandlerServerDataImplClass.
			if(("" == nsUri)&&("FileHandlerServerData" == localPart)) return (((Class) (fileHandlerServerDataImplClass == null?(fileHandlerServerDataImplClass = ObjectFactory.loadClass("com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated.impl.FileHandlerServerDataImpl")):fileHandlerServerDataImplClass)));
			return null;
		}
		/**
		 * Returns namespace and local-name pairs flattened into one array; here there is a single
		 * pair, for the root element.
		 */
		public java.lang.String[] getProbePoints() {
			String[] probePoints = new java.lang.String[2];
			probePoints[0] = "";
			probePoints[1] = "FileHandlerServerData";
			return probePoints;
		}
		public Class getDefaultImplementation(Class javaInterface) {
			Class implClass = null;
			try {
				// An interface missing from the map yields a null name, and the exception
				// Class.forName then throws is caught below, so unknown interfaces and load
				// failures both return null.
				implClass = Class.forName((String)ObjectFactory.defaultImplementations.get(javaInterface.getName()));
			} catch(Exception e) {
				// Just return null.
			}
			return implClass;
		}
		public UnmarshallingEventHandler createUnmarshaller(java.lang.String nsUri, java.lang.String localPart, UnmarshallingContext context) {
			// Each recognised root gets a fresh implementation object, and that object's own
			// unmarshaller fills it in.
			if(("" == nsUri)&&("FileHandlerServerData" == localPart)) return (((UnmarshallingEventHandler) ((FileHandlerServerDataImpl) new FileHandlerServerDataImpl()).createUnmarshaller(context)));
			return null;
		}
		public boolean recognize(java.lang.String nsUri, java.lang.String localPart) {
			if(("" == nsUri)&&("FileHandlerServerData" == localPart)) return true;
			return false;
		}
		/**
		 * Private, so only ObjectFactory creates the grammar, in its constructor.
		 */
		private GrammarInfoImpl() {
			super();
		}
	}

}
