package com.nokia.phone.tool.ncf.core.autoconfig.config;

/**
 * Class of handling exceptions caused by AutoConfiguration.
 * 
 */
public class AutoConfigurationException extends Exception {

    /**
     * Creates a new AutoConfigurationException instance using the given
     * information.
     * 
     * @param s Message describing the exception.
     */
    public AutoConfigurationException(String s) {
        super(s);
    }

}
