package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers;

// This is thrown in case of errors in checking a specific type of installation directory
public class AutoDetectionException extends Exception
{
    public static boolean autoDetectionEnabled;

    public AutoDetectionException( String message ) {
        super( message );
    }
}
