/*
 * Stand-in for javax.comm.SerialPort of the Java Communications API, whose jar Maven Central
 * does not serve. It holds only the members that SerialPortHelper calls; a serial port is a
 * device, so whoever opens one hands in a subclass that reaches it.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Here SerialPort extends nothing and declares only the two stream getters, unlike javax.comm,
 * where it extends CommPort and also declares port settings such as setSerialPortParams.
 */
public abstract class SerialPort
{
    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;
}
