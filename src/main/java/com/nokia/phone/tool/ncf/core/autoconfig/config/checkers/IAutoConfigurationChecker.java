package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers;

import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationException;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

/**
 * Auto configuration interface.
 */
public interface IAutoConfigurationChecker {

    /**
     * Performs configuration listed in a file.
     * 
     * @param  product product where configuration happens
     * @param  cable   type of cable used to connect to pc
     * @param  pipe    pipelineobject
     * @param params Table of String values
     * @return         user info message
     * @throws AutoConfigurationException configuration failure
     */
    String configureProduct(String product,
                            String cable,
                            PipelineHandler pipe,
                            String[] params) throws AutoConfigurationException;
    
    
    /**
     * Performs configuration listed in a file.
     * 
     * @param  product product where configuration happens
     * @param  cable   type of cable used to connect to pc
     * @param  pipe    pipelineobject
     * @param params Table of String values
     * @return         user info message
     * @throws AutoConfigurationException configuration failure
     */
    String configureNCF(String product,
                            String cable,
                            PipelineHandler pipe,
                            String[] params) throws AutoConfigurationException;    

}
