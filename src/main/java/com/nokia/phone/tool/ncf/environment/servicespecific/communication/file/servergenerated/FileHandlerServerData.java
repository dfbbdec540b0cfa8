/*
 * Marks the generated file handler server data type as a JAXB element.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated;

import javax.xml.bind.Element;

public interface FileHandlerServerData extends Element, FileHandlerServerDataType {
}
