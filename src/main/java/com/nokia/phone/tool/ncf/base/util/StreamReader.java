/*
 * Pumps an input stream into a print stream in 1024-byte chunks; run it on its own thread, since
 * each read blocks until data or the end arrives.
 */
package com.nokia.phone.tool.ncf.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Copies a stream (e.g. the output of a started process) to a print stream until it ends.
 */
public class StreamReader implements Runnable {

    private InputStream in;

    private PrintStream out;

    public StreamReader(InputStream in, PrintStream out) {
        this.in = in;
        this.out = out;
    }

    public void run() {
        byte[] buffer = new byte[1024];
        try {
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
                // Flushed after each chunk so output appears as it comes; neither stream is closed
                // at the end.
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
