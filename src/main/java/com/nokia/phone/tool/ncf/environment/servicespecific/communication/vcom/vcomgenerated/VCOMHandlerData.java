/*
 * Marks VCOMHandlerDataType content as a standalone XML element; it adds no members.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated;

import javax.xml.bind.Element;

public interface VCOMHandlerData
    extends Element, VCOMHandlerDataType
{


}
