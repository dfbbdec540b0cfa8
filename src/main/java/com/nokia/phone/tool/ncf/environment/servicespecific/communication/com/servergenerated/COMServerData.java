/*
 * Combines the JAXB element marker with the COMServerDataType properties for the root element.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated;

public interface COMServerData extends javax.xml.bind.Element, COMServerDataType {


}
