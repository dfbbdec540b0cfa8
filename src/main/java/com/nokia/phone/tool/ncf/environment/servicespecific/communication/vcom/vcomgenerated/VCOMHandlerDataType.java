package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated;

public interface VCOMHandlerDataType {


    /**
     * Gets the value of the deviceName property.
     * 
     */
    String getDeviceName();

    /**
     * Sets the value of the deviceName property.
     * 
     */
    void setDeviceName(String value);

}
