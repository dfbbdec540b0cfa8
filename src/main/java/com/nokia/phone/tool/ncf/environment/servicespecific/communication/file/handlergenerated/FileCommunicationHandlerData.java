/*
 * Marks the generated file communication handler data type as a JAXB element.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated;

import javax.xml.bind.Element;

public interface FileCommunicationHandlerData extends Element, FileCommunicationHandlerDataType {
}
