/*
 * Holds the version string that COMHandlerDataImpl's version field links to.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl;

public class JAXBVersion {

	public static final String version = "1.0.1";

	
}
