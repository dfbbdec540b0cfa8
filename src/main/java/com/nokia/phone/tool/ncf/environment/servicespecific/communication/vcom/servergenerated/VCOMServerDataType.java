/*
 * Declares get and set access to a single device name string.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.servergenerated;

public interface VCOMServerDataType {


    public String getDeviceName();

    public void setDeviceName(String value);

}
