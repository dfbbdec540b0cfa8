package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated;

/**
 * Interface MMSServerData.
 */
public interface MMSServerData extends javax.xml.bind.Element, com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated.MMSServerDataType
{


}
