/*
 * Marks the COM handler data type as a bindable XML element by joining both interfaces.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated;

import javax.xml.bind.Element;

public interface COMHandlerData extends Element, COMHandlerDataType {
}
