/*
 * Logs a trace line prefixed with the source object's class name, not its toString; source must
 * not be null.
 */
package com.nokia.phone.tool.ncf.base.util;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;

/**
 * Debug output, written into the program's log.
 */
public class Debug {

    public static void writeLog(Object source, String message) {
        Monitor.getInstance().writeTraceLog(source.getClass().getName() + ": " + message);
    }
}
