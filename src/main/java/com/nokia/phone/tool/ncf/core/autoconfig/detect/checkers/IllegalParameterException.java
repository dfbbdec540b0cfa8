package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers;

// This is thrown in case illegal parameters are received by the IAutoDetection.getInstallPath method
public class IllegalParameterException extends Exception
{
    public static boolean illegalParameterEnabled;

    public IllegalParameterException( String message ) {
        super( message );
    }
}
