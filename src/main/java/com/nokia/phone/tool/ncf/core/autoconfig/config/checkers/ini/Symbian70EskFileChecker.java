package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationException;
import com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.IAutoConfigurationChecker;
import com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util.SymbianEskFileParser;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.ComHandler;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.VCOMHandler;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.AbsContentHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.io.File;
import java.io.IOException;

/**
 * This class implements the configurator interface for Symbian esk files (bt.esk, irda.esk).
 * <p>
 * The first entry of the parameters is the location of the esk file.
 * </p>
 * <p> 
 * The Symbian port index stored in the esk file is one lower than the number of the serial port.
 * </p>
 * 
 * <p> The value of hcidllfilename property is set differently 
 * depending on whether the content handler is the BCSP content handler or not.
 * </p>
 */

public class Symbian70EskFileChecker extends SymbianEskFileParserBase implements IAutoConfigurationChecker {

    
    private static final String CONST_BT_CHAPTER="";
    private static final String CONST_BT_PORT_KEYWORD="port";
    private static final String CONST_BT_DLL_KEYWORD="hcidllfilename";

    private static final String CONST_BT_DLL_NAME_BCSP="";
    private static final String CONST_BT_DLL_NAME_H4="";

    private static final String CONST_IRDA_CHAPTER="[tinytp]";
    private static final String CONST_IRDA_PORT_KEYWORD="irPhysicalComPort";
    private static final String CONST_IRDA_SPEED_KEYWORD="irBaud";
    private static final String CONST_IRDA_SPEED_DEF="9600";
    
    /**
     * Updates the IrDA/BT configuration file to match the product settings.
     * @param id product id
     * @param connectivityType connectivity type
     * @param handler <code>PipelineHandler</code> object
     * @param configurationFileLocation location of the configuration file
     * @return String message describing the changes or null
     */
    public String configureProduct(String id, String connectivityType, PipelineHandler handler, String[] configurationFileLocation) throws AutoConfigurationException {
        
        String retVal = null;

        try{
            if (configurationFileLocation != null && configurationFileLocation.length > 0) {
                File configFile = new File(configurationFileLocation[0]);
                if (!configFile.exists()) {
                    throw new AutoConfigurationException("Configuration file "+configurationFileLocation[0]+" does not exist.");
                }
                
                if (connectivityType.equalsIgnoreCase("")) {
                    if (configureBTEsk(configurationFileLocation, handler, configFile)) {
                        retVal="Updated "+configFile.getCanonicalPath()+".";
                    }
                } else if (connectivityType.equalsIgnoreCase("")) {
                    if (configureIrDAEsk(configurationFileLocation, handler, configFile)) {
                        retVal="Updated "+configFile.getCanonicalPath()+".";
                    }
                }

            } else {
                throw new AutoConfigurationException("Invalid parameters!");
            }
        } catch (Exception e) {
            throw new AutoConfigurationException(e.getMessage());
        }        
        return retVal;
    }
    
      
        
    /**
     * Updates properties to match the configuration file located in position 0 of configurationFileLocation
     * @param id product id
     * @param connectivityType connectivity type
     * @param handler <code>PipelineHandler</code> object
     * @param configurationFileLocation location of the configuration file
     * @return String message describing the changes or null
     */
    public String configureNCF(String id, String connectivityType, PipelineHandler handler, String[] configurationFileLocation) throws AutoConfigurationException {
        // check that the pipeline handler is defined.
        String retVal = null;
        
        if (handler != null) {         
            try{
                if (configurationFileLocation != null && configurationFileLocation.length > 0) {
                    File configFile = new File(configurationFileLocation[0]);
                    if (!configFile.exists()) {
                        throw new AutoConfigurationException("Configuration file "+configurationFileLocation[0]+" does not exist.");
                    }
                    
                    if (connectivityType.equalsIgnoreCase("")) {
                        if (configureFromBTEsk(id, configurationFileLocation, handler, configFile)) {
                            retVal="Updated to match settings in "+configFile.getCanonicalPath()+".";
                        }
                    } else if (connectivityType.equalsIgnoreCase("")) {
                        if (configureFromIrDAEsk(id, configurationFileLocation, handler, configFile)) {
                            retVal="Updated to match settings in "+configFile.getCanonicalPath()+".";
                        }
                    }

                } else {
                    throw new AutoConfigurationException("Invalid parameters!");
                }
            } catch (Exception e) {
                throw new AutoConfigurationException(e.getMessage());
            }
        }
        return retVal;
    }

    

    
    /**
     * Updates the properties via the "bt.esk" file.
     * @param id product id
     * @param configurationFileLocation location of the configuration file
     * @param handler <code>PipelineHandler</code> object
     * @param configFile object to represent local bt esk file
     * @return boolean <code>true</code> if the handler settings were updated, <code>false</code> otherwise
     */
    private boolean configureFromBTEsk(String id, String[] configurationFileLocation, PipelineHandler handler, File configFile) throws IOException {
        boolean ret = false; // were the handler settings updated
        boolean allowFile = false; // was the local file changed
        SymbianEskFileParser parser = new SymbianEskFileParser();
        
        // get the names of the ports from the device descriptors
        if (handler != null && handler.isEnabled()) {
            AbsComHandler chandler = handler.getComHandler();
            AbsContentHandler contentHandler = handler.getContentHandler();

            // check connectivity according to the content handler
            if (contentHandler == null) {
                throw new IOException("Content handler is not defined for the product integration.");
            } else {
                // check the name of the handler
                
                String handlerName=contentHandler.getClass().getName();
                 
                if (handlerName.equals("com.nokia.phone.tool.ncf.environment.plugin.bluetooth.content.bcsp.BCSPContentHandler")) {
                    if (parser.updateIfNeeded(configFile, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_BCSP)) {
                        allowFile=true;
                    }
                } else {
                    if (parser.updateIfNeeded(configFile, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_H4)) {
                        allowFile=true;
                    }
                }
            }         

            if (allowFile) {
                parser.saveFile(configFile);
            }

            String symbianPortName=getSymbianPortIndexAsSerialPortName(parser.searchData(configFile, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD)); 
            
            // if the value from the esk file and the one of the handler do not match, change the handler according to the esk file
            if (chandler instanceof ComHandler) {
                ComHandler ch=(ComHandler)chandler;
                if (!ch.getPortId().equalsIgnoreCase(symbianPortName)) {
                    
                    ch.setPortId(symbianPortName); 
                    ret=true;
                }                                
            }
            else if (chandler instanceof VCOMHandler) {
                VCOMHandler ch=(VCOMHandler)chandler;
                
                String min= parseMinVCOMPort(configurationFileLocation);
                String max= parseMaxVCOMPort(configurationFileLocation);
                ch.setPortMin(min);
                ch.setPortMax(max); 
                                
                if (!ch.getDeviceName().equalsIgnoreCase(symbianPortName)) {
					int portNumber = parsePortNumberFromPortName(symbianPortName);
					int minPortNumber = parsePortNumberFromPortName(min);
					int maxPortNumber = parsePortNumberFromPortName(max);

					// a port outside the allowed range is reset to the lowest allowed port
					if ( portNumber != -1 &&   portNumber < minPortNumber ) {
						
						symbianPortName = "" + minPortNumber;

						String message = "Port value in bt.esk was too low. Allowed values are between "
							+ min + " - " + max + ". Updated value to " + symbianPortName + ".";

						parser.updateData(configFile, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, (minPortNumber-1) + "");
						parser.saveFile(configFile);
						Monitor.getInstance().writeWarningLog("",id, "", "Updated BT Configuration File",message );	
					} else if (portNumber != -1 && portNumber > maxPortNumber ) {
						symbianPortName = "" + minPortNumber;

						String message = "Port value in bt.esk was too hight. Allowed values are between "
							+ min + " - " + max + ". Updated value to " + symbianPortName + ".";

						parser.updateData(configFile, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, (minPortNumber-1) + "");
						parser.saveFile(configFile);
						Monitor.getInstance().writeWarningLog("",id, "", "Updated BT Configuration File",message );	

					}					
					
					ch.setDeviceName(symbianPortName);					
					ret=true;
                    
                }
            }

        }

        return ret;
    }

    /**
     * Updates the properties via the "irda.esk" file.
     * @param id product id
     * @param configurationFileLocation location of the configuration file
     * @param handler <code>PipelineHandler</code> object
     * @param configFile object to represent local irda esk file
     * @return boolean <code>true</code> if the settings were updated, <code>false</code> otherwise
     */
    private boolean configureFromIrDAEsk(String id, String[] configurationFileLocation, PipelineHandler handler, File configFile) throws IOException {
        boolean ret=false;
        SymbianEskFileParser parser = new SymbianEskFileParser();
        if (handler != null && handler.isEnabled()) {
            AbsComHandler chandler = handler.getComHandler();
            
            String symbianPortName=getSymbianPortIndexAsSerialPortName(parser.searchData(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD));
                                          
            if (chandler instanceof ComHandler) {            
                    ComHandler ch=(ComHandler)chandler;
                    
                    if (!symbianPortName.equalsIgnoreCase(ch.getPortId())) {
                        ch.setPortId(symbianPortName);                    
                        ret=true;
                    }
                    
                    String symbianIrDASpeed=parser.searchData(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD);                                                
                    if (!symbianIrDASpeed.equalsIgnoreCase(ch.getBaudRate())) {
                        ch.setBaudRate(symbianIrDASpeed);
                        ret=true;
                    }

            }
            else if (chandler instanceof VCOMHandler) {
                    VCOMHandler ch=(VCOMHandler)chandler;
                    
                    String min= parseMinVCOMPort(configurationFileLocation);
                    String max= parseMaxVCOMPort(configurationFileLocation);
                    ch.setPortMin(min);
                    ch.setPortMax(max);

                    if (!symbianPortName.equalsIgnoreCase(ch.getDeviceName())) {
                    
						int portNumber = parsePortNumberFromPortName(symbianPortName);
						int minPortNumber = parsePortNumberFromPortName(min);
						int maxPortNumber = parsePortNumberFromPortName(max);
						
						// a port outside the allowed range is reset to the lowest allowed port
						if ( portNumber != -1 &&   portNumber < minPortNumber ) {
							symbianPortName = "" + minPortNumber;

							String message = "Port value in irda.esk was too low. Allowed values are between "
								+ min + " - " + max + ". Updated value to " + symbianPortName + ".";

							parser.updateData(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, (minPortNumber-1) + "");
							parser.saveFile(configFile);
							Monitor.getInstance().writeWarningLog("",id, "", "Updated IrDA Configuration File",message );	
						} else if (portNumber != -1 && portNumber > maxPortNumber ) {
							symbianPortName = "" + minPortNumber;

							String message = "Port value in irda.esk was too hight. Allowed values are between "
								+ min + " - " + max + ". Updated value to " + symbianPortName + ".";

							parser.updateData(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, (minPortNumber-1) + "");
							parser.saveFile(configFile);
							Monitor.getInstance().writeWarningLog("",id, "", "Updated IrDA Configuration File",message );	

						}					

                        ch.setDeviceName(symbianPortName);                    
                        ret=true;    
                    }

                    // baud rate is set to 9600 for vcom
                    if (parser.updateIfNeeded(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, CONST_IRDA_SPEED_DEF)) {                        
                        parser.saveFile(configFile);
                        ret=true;
                    }                                             
            }
        }        

        return ret;
    }


    /**
     * Updates the "bt.esk" file from the properties.
     * @param configurationFileLocation location of the configuration file
     * @param handler <code>PipelineHandler</code> object
     * @param configFile object to represent local bt esk file
     * @return boolean <code>true</code> if file was updated, <code>false</code> otherwise
     */
    private boolean configureBTEsk(String[] configurationFileLocation, PipelineHandler handler, File configFile) throws IOException {
        boolean allowFile = false; // was the local file changed
        SymbianEskFileParser parser = new SymbianEskFileParser();
        String symbianPortName;
        
        // get the names of the ports from the device descriptors
        if (handler != null && handler.isEnabled()) {
            AbsComHandler chandler = handler.getComHandler();
            AbsContentHandler contentHandler = handler.getContentHandler();

            // check connectivity according to the content handler
            if (contentHandler == null) {
                throw new IOException("Content handler is not defined for the product integration.");
            } else {
                // check the name of the handler
                String handlerName=contentHandler.getClass().getName();
                if (handlerName.equals("com.nokia.phone.tool.ncf.environment.plugin.bluetooth.content.bcsp.BCSPContentHandler")) {
                    if (parser.updateIfNeeded(configFile, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_BCSP)) {
                        allowFile=true;                        
                    }
                } else {
                    if (parser.updateIfNeeded(configFile, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_H4)) {
                        allowFile=true;
                    }
                }
            }           
           
            symbianPortName=null;
            if (chandler instanceof ComHandler) {
                symbianPortName=((ComHandler)chandler).getPortId();
                
            } else if (chandler instanceof VCOMHandler) {
                VCOMHandler ch=(VCOMHandler)chandler;
                String min= parseMinVCOMPort(configurationFileLocation);
                String max= parseMaxVCOMPort(configurationFileLocation);
                ch.setPortMin(min);
                ch.setPortMax(max);
                symbianPortName=ch.getDeviceName();
            }
        }else{
            symbianPortName="";
        }
        if (symbianPortName != null) {
            if (parser.updateIfNeeded(configFile, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, getSerialPortNameAsSymbianPortIndex(symbianPortName)+"")) {
                allowFile=true;
            }
        }
           
        if (allowFile) {
            parser.saveFile(configFile);
        }

        return allowFile;
    }

    /**
     * Updates the "irda.esk" file from the properties.
     * @param configurationFileLocation location of the configuration file
     * @param handler <code>PipelineHandler</code> object
     * @param configFile object to represent local irda esk file
     * @return boolean <code>true</code> if file was updated, <code>false</code> otherwise
     */
    private boolean configureIrDAEsk(String[] configurationFileLocation, PipelineHandler handler, File configFile) throws IOException {
        String symbianPortName=null;
        boolean ret=false;
        
        SymbianEskFileParser parser = new SymbianEskFileParser();
        if (handler != null && handler.isEnabled()) {
            AbsComHandler chandler = handler.getComHandler();
            
            if (chandler instanceof ComHandler) {
                ComHandler ch=(ComHandler)chandler;
                // make sure that baud rate is what it was in the device descriptor
                if (parser.updateIfNeeded(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, ch.getBaudRate())) {
                    ret=true;
                }
                symbianPortName=ch.getPortId();
            }
            else if (chandler instanceof VCOMHandler) {
                VCOMHandler ch=(VCOMHandler)chandler;
                
                String min= parseMinVCOMPort(configurationFileLocation);
                String max= parseMaxVCOMPort(configurationFileLocation);
                ch.setPortMin(min);
                ch.setPortMax(max);
                
                // baud rate is set to 9600 for vcom
                if (parser.updateIfNeeded(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, CONST_IRDA_SPEED_DEF)) {
                    ret=true;
                }
                symbianPortName=ch.getDeviceName();
            }
        }else{
            symbianPortName="";
        }

        
        if (symbianPortName != null) {
            if (parser.updateIfNeeded(configFile, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, getSerialPortNameAsSymbianPortIndex(symbianPortName)+"")) {
                ret=true;
            }
        }       
        
        if (ret) {
            parser.saveFile(configFile);
        }
        return ret;
    }


}
