/*
 * Redirects the shared Monitor from System.out to ncf.log in the NCF home.
 */
package com.nokia.phone.tool.ncf.base.monitor;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Sets up the log of the program.
 */
public class LogModel {

    /**
     * Opens (appends to) the log file in the NCF home and points the Monitor at it.
     */
    public static void initLogger() throws IOException {
        String fileName = NCFCoreResources.getNCFHomeDirName() + NCFCoreResources.getDirSeparator() + "ncf.log";
        // Append mode keeps the lines of earlier runs, and autoflush makes each println reach the
        // file at once; a missing home folder fails here with an IOException.
        Monitor.getInstance().setOutput(new PrintStream(new FileOutputStream(fileName, true), true));
    }
}
