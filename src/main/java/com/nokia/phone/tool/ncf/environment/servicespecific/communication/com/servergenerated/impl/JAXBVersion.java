/*
 * Holds the JAXB version string that the bound classes here refer to.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated.impl;

public class JAXBVersion {

    public final static java.lang.String version = "1.0.1";

}
