/*
 * Formats every log call into one timestamped, pipe-separated line and prints it to one shared
 * stream. All public writers go through the synchronized write, which shares its lock with
 * setOutput. Lines from different threads therefore never interleave, a line never goes to a
 * half-switched stream, and the date format is never used by two threads at once.
 */
package com.nokia.phone.tool.ncf.base.monitor;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The log of the program. Every call writes one line: time, kind and the fields
 * given (data as its length and hex). Writes to System.out until LogModel points
 * it at the log file.
 */
public class Monitor {

    private static Monitor instance = new Monitor();

    private PrintStream out = System.out;

    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static Monitor getInstance() {
        return instance;
    }

    /**
     * Package-private, so only code in the monitor package, such as LogModel, can redirect the
     * output.
     */
    synchronized void setOutput(PrintStream out) {
        this.out = out;
    }

    public void writeTraceLog(String text) {
        write("TRACE", new String[] { text }, null);
    }

    public void writeLog(int type, String source, String target, String contentType, String title, String text) {
        writeLog(type, source, target, contentType, title, text, null);
    }

    public void writeLog(int type, String source, String target, String contentType, String title, String text,
            byte[] data) {
        // The kind carries the numeric type, e.g. type 3 gives "LOG3".
        write("LOG" + type, new String[] { source, target, contentType, title, text }, data);
    }

    public void writeWarningLog(String source, String target, String contentType, String title, String text) {
        write("WARNING", new String[] { source, target, contentType, title, text }, null);
    }

    public void writeErrorLog(String source, String target, String contentType, String title, String text) {
        write("ERROR", new String[] { source, target, contentType, title, text }, null);
    }

    public void writeErrorLog(String source, String target, String contentType, String title, String text,
            ByteBuffer data) {
        // The bytes before the buffer's position are copied; the caller's buffer keeps its
        // position and limit.
        write("ERROR", new String[] { source, target, contentType, title, text },
                data == null ? null : NCFEnvUtils.getAsByteArray(data));
    }

    private synchronized void write(String kind, String[] fields, byte[] data) {
        StringBuffer line = new StringBuffer(timeFormat.format(new Date())).append(' ').append(kind);
        // A null field is printed as the word null.
        for (int i = 0; i < fields.length; i++) {
            line.append(" | ").append(fields[i]);
        }
        if (data != null) {
            line.append(" | ").append(data.length).append(" bytes:");
            for (int i = 0; i < data.length; i++) {
                // OR-ing 0x100 forces three hex digits and substring(1) drops the first, so each
                // byte shows as exactly two: byte 10 gives "10a", then "0a"; byte -1 gives "1ff",
                // then "ff".
                line.append(' ').append(Integer.toHexString((data[i] & 0xff) | 0x100).substring(1));
            }
        }
        out.println(line);
    }
}
