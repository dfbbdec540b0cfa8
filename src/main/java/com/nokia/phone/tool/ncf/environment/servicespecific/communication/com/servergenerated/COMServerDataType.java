/*
 * Declares seven string properties, each read and written through a get/set pair. Settings that
 * look numeric, such as baud rate, data bits and time-out, are held as text, so this interface
 * does no conversion or range checking.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated;

public interface COMServerDataType {


    java.lang.String getParityValue();

    void setParityValue(java.lang.String parityValue);

    java.lang.String getOpenPortTimeOut();

    void setOpenPortTimeOut(java.lang.String openPortTimeOut);

    java.lang.String getApplicationName();

    void setApplicationName(java.lang.String applicationName);

    java.lang.String getDatabits();

    void setDatabits(java.lang.String databits);

    java.lang.String getPortId();

    void setPortId(java.lang.String portId);

    java.lang.String getStopbits();

    void setStopbits(java.lang.String stopbits);

    java.lang.String getBaudRate();

    void setBaudRate(java.lang.String baudRate);

}
