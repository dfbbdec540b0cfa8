/*
 * Marks a VCOMServerDataType that is also a complete XML element.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated;

import javax.xml.bind.Element;

public interface VCOMServerData
    extends Element, VCOMServerDataType
{


}
