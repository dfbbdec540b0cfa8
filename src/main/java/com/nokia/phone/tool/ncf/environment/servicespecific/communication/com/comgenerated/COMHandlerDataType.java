/*
 * Contract for a COM handler element: seven string properties, each with a getter and setter,
 * covering port, baud rate, data bits, stop bits, parity, open timeout and application name.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated;

public interface COMHandlerDataType {
    String getParityValue();

    void setParityValue(String value);

    String getOpenPortTimeOut();

    void setOpenPortTimeOut(String value);

    String getApplicationName();

    void setApplicationName(String value);

    String getDatabits();

    void setDatabits(String value);

    String getPortId();

    void setPortId(String value);

    String getStopbits();

    void setStopbits(String value);

    String getBaudRate();

    void setBaudRate(String value);
}
