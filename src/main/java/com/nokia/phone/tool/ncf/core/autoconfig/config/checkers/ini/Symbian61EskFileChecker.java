/*
 * Keeps the serial port settings in a Symbian .esk INI file, whose path is params[0], in step with
 * a pipeline's COM or VCOM handler: the [hci] chapter for BT cables and the [tinytp] chapter for
 * IrDA cables. configureProduct copies the handler's port, and for IrDA the baud rate, into the
 * file. configureNCF goes the other way: it reads the file into the handler, clamps VCOM ports to
 * the range parsed from params and writes any clamped value back to the file. Each helper makes a
 * fresh SymbianEskFileParser and saves the file only after changing it. Port index and COM name
 * conversions and VCOM range parsing come from the base class.
 */
package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.core.autoconfig.config.AutoConfigurationException;
import com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.IAutoConfigurationChecker;
import com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util.SymbianEskFileParser;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.ComHandler;
import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.VCOMHandler;
import com.nokia.phone.tool.ncf.pipeline.AbsComHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.io.File;
import java.io.IOException;

public class Symbian61EskFileChecker extends SymbianEskFileParserBase implements IAutoConfigurationChecker {

    /** Constant for BT chapter */
    private static final String CONST_BT_CHAPTER = "[hci]";
    /** Constant for BT dll filename keyword */
    private static final String CONST_BT_DLL_KEYWORD = "hcidllfilename";
    /** Constant for dll name */
    private static final String CONST_BT_DLL_NAME_LUP = "hci.dll";
    /** Constant for BT port keyword */
    private static final String CONST_BT_PORT_KEYWORD = "port";

    /** Constant for IrDA chapter */
    private static final String CONST_IRDA_CHAPTER = "[tinytp]";
    /** Constant for IrDA speed value keyword */
    private static final String CONST_IRDA_SPEED_KEYWORD = "irBaud";
    /** Constant for IrDA speed  */
    private static final String CONST_IRDA_SPEED_DEF = "9600";
    /** Constant for IrDA port keyword  */
    private static final String CONST_IRDA_PORT_KEYWORD = "irPhysicalComPort";


    /**
     * {@inheritDoc}
     */
    public String configureProduct(String product,
                                   String cable,
                                   PipelineHandler pipe,
                                   String[] params) throws AutoConfigurationException {
        // Stays null when the cable is neither BT nor IrDA, or when the helper made no change, so
        // callers get null instead of a message.
        String info = null;

        try {

            // This exception is caught by the catch below and rethrown as a new
            // AutoConfigurationException with the same message.
            if(params == null || params.length <= 0) {
                throw new AutoConfigurationException("Invalid parameters!");
            } else {

                // Only the first entry is used as the file path, but the whole array is also
                // passed to the helpers for VCOM range parsing.
                String fileName = params[0];

                File f = new File(fileName);

                if(!f.exists()) {
                    throw new AutoConfigurationException("Configuration file " + fileName + " does not exist.");
                }

                // Cable names match case-insensitively. A null cable throws NullPointerException,
                // which the catch converts like any other failure.
                if(cable.equalsIgnoreCase("BT")) {
                    if(configureBTEsk(params, pipe, f) == true) {
                        info = "Updated " + f.getCanonicalPath() + ".";
                    }
                } else if(cable.equalsIgnoreCase("IrDA")) {
                    if(configureIrDAEsk(params, pipe, f) == true) {
                        info = "Updated " + f.getCanonicalPath() + ".";
                    }
                }
            }

        } catch (Exception e) {
            // Only the message survives, so the cause and stack trace of an IOException from the
            // parser or getCanonicalPath are lost.
            throw new AutoConfigurationException(e.getMessage());
        }

        return info;
    }


    /**
     * {@inheritDoc}
     */
    public String configureNCF(String product,
                                   String cable,
                                   PipelineHandler pipe,
                                   String[] params) throws AutoConfigurationException {
        String info = null;

		// Without a pipeline nothing is checked, not even params, and null is returned.
		if (pipe != null) {
            try {

                if (params == null || params.length <= 0) {
                    throw new AutoConfigurationException("Invalid parameters!");
                } else {

                    String fileName = params[0];

                    File f = new File(fileName);

                    if (!f.exists()) {
                        throw new AutoConfigurationException("Configuration file " + fileName + " does not exist.");
                    }

                    if (cable.equalsIgnoreCase("BT")) {
	                    // Here the direction is file to handler, the reverse of configureProduct,
	                    // so the message says the settings were matched to the file.
	                    if (configureFromBTEsk(product, params, pipe, f) == true) {
	                        info = "Updated to match settings in " + f.getCanonicalPath() + ".";
	                    }
	                } else if (cable.equalsIgnoreCase("IrDA")) {
	                    if (configureFromIrDAEsk(product, params, pipe, f) == true) {
	                        info = "Updated to match settings in " + f.getCanonicalPath() + ".";
	                    }
	                }
	            }
	
            } catch (Exception e) {
                throw new AutoConfigurationException(e.getMessage());
            }
		}

        return info;
    }

    /**
     * Configures values from Bluetooth .esk configuration file to NCF file.
     * @param  product for configuration info
     * @param  params for amout of vcom ports
     * @param  pipe object for info
     * @param  f     configuration file name
     * @return true if configuration done
     * @throws IOException file handling failed.
     */
    private boolean configureFromBTEsk(String product, String[] params, PipelineHandler pipe, File f) throws IOException {
        boolean configured = false;

        // A new parser per call means no file content is carried over between calls.
        SymbianEskFileParser parser = new SymbianEskFileParser();

        // A missing or disabled pipe leaves the file and handler untouched and returns false.
        if(pipe != null && pipe.isEnabled()) {

            AbsComHandler comHandler = pipe.getComHandler();

            String value = null;
            
            // Only the BT path requires a content handler. Without one it throws IOException,
            // which configureNCF wraps in AutoConfigurationException.
            if (pipe.getContentHandler() != null) {
	            // Before the port is read, the HCI dll name is forced to hci.dll, and the file is
	            // saved at once if it differed. This save does not set configured.
	            if (parser.updateIfNeeded(f, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_LUP)) {
	                parser.saveFile(f);
	            }
            	value = parser.searchData(f, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD);
            	// Turns the Symbian port index stored in the file into the serial port name form
            	// that the handlers compare against.
            	value = getSymbianPortIndexAsSerialPortName(value);

            } else {
    			throw new IOException("Content handler is not defined for the product integration.");
            }
            
            if (comHandler instanceof ComHandler) {
            	ComHandler cHandler = (ComHandler)comHandler;
            	// The comparison is case-insensitive, so a difference only in case does not count
            	// as a change.
            	if (!cHandler.getPortId().equalsIgnoreCase(value)) {
                	cHandler.setPortId(value);
                    configured = true;
            	}
            } else if (comHandler instanceof VCOMHandler) {
            	VCOMHandler vHandler = (VCOMHandler)comHandler;
            	
                // The VCOM range is parsed from params and pushed to the handler on every call,
                // even when the device name already matches.
                String parseMin = parseMinVCOMPort(params);
                String parseMax = parseMaxVCOMPort(params);
            	
            	vHandler.setPortMin(parseMin);
            	vHandler.setPortMax(parseMax);
            	
            	if (!vHandler.getDeviceName().equalsIgnoreCase(value)) {
            		
                	// If the port number is zero or below, both range checks are skipped and the
                	// value read from the file is used as is.
                	int portNumber = parsePortNumberFromPortName(value);
                	int minNumber = parsePortNumberFromPortName(parseMin);
                	int maxNumber = parsePortNumberFromPortName(parseMax);
                	
                	// The file gets minNumber - 1 while the handler gets "COM" + minNumber. With a
                	// range of COM5 to COM9 and a file port of COM3, the handler becomes COM5 and
                	// the file's port becomes 4.
                	if (portNumber > 0 && (portNumber < minNumber)) {
                		
                		value = "COM" + minNumber;
                		
                		String message = "Port value in bt.esk was too low. Allowed values are between " + 
                			parseMin + " - " + parseMax + ". "  +
                			"Updated value to " + value + ".";
                   		parser.updateData(f, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, (minNumber - 1) + "");
                   		parser.saveFile(f);
                   		Monitor.getInstance().writeWarningLog("NCF", product, "BT", "Updated BT Configuration File", message);
                   		
                	} else if (portNumber > 0 && (portNumber > maxNumber)) {
                		
                		// A port above the maximum is also reset to the minimum, not the maximum.
                		// With COM5 to COM9 and COM12 in the file, the handler becomes COM5.
                		value = "COM" + minNumber;
                		
                		String message = "Port value in bt.esk was too hight. Allowed values are between " + 
            				parseMin + " - " + parseMax + ". "  +
            				"Updated value to " + value + ".";
                		parser.updateData(f, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, (minNumber - 1) + "");
                   		parser.saveFile(f);
                   		Monitor.getInstance().writeWarningLog("NCF", product, "BT", "Updated BT Configuration File", message);
                	}
    	            // Runs for every mismatch, clamped or not, so configured is true whenever the
    	            // device name changes.
    	            vHandler.setDeviceName(value);
                    configured = true;
            	}
            }
        }

        return configured;
    }

    /**
     * Configures values from IrDA .esk configuration file to NCF file.
     * @param  product for configuration info
     * @param  params for amout of vcom ports
     * @param  pipe object for info
     * @param  f     configuration file name
     * @return true if configuration done
     * @throws IOException file handling failed.
     */
    private boolean configureFromIrDAEsk(String product, String[] params, PipelineHandler pipe, File f) throws IOException {
        String value = null;
        boolean configured = false;
        
        SymbianEskFileParser parser = new SymbianEskFileParser();

        if(pipe != null && pipe.isEnabled()) {


            AbsComHandler comHandler = pipe.getComHandler();
            // Unlike the BT path, no content handler is needed and the dll name is not checked.
            value = parser.searchData(f, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD);

            value = getSymbianPortIndexAsSerialPortName(value);

    		// If the handler is neither ComHandler nor VCOMHandler, the port is read but nothing
    		// is applied, and the method returns false.
    		if (comHandler instanceof ComHandler) {
                ComHandler cHandler = (ComHandler)comHandler;
    		
            if (value.equalsIgnoreCase(cHandler.getPortId()) == false) {
            	cHandler.setPortId(value);
            	configured = true;
            }

            // value is reused for the baud rate, which is read straight from the file with no
            // conversion.
            value = parser.searchData(f, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD);
            if (value.equalsIgnoreCase(cHandler.getBaudRate()) == false) {
            	cHandler.setBaudRate(value);
            	configured = true;
            }
            
 	    	} else if (comHandler instanceof VCOMHandler) {
	            VCOMHandler vHandler = (VCOMHandler)comHandler;

	            String parseMin = parseMinVCOMPort(params);
	            String parseMax = parseMaxVCOMPort(params);
	            
	            // As in the BT path, the range is stored on the handler before the device name is
	            // compared.
	            vHandler.setPortMin(parseMin);
	            vHandler.setPortMax(parseMax);

	            // The clamping below mirrors the BT path: out-of-range ports fall back to the
	            // minimum, and the file gets minNumber - 1.
	            if(value.equalsIgnoreCase(vHandler.getDeviceName()) == false) {
	            	int portNumber = parsePortNumberFromPortName(value);
                	int minNumber = parsePortNumberFromPortName(parseMin);
                	int maxNumber = parsePortNumberFromPortName(parseMax);
                	
                	if (portNumber > 0 && (portNumber < minNumber)) {
                		
                		value = "COM" + minNumber;
                		
                		String message = "Port value in irda.esk was too low. Allowed values are between " + 
                			parseMin + " - " + parseMax + ". "  +
                			"Updated value to " + value + ".";
                   		// As in the BT branch, the file gets minNumber - 1 while the handler gets
                   		// "COM" + minNumber. With a minimum of COM5, the handler becomes COM5 and
                   		// the file's port becomes 4.
                   		parser.updateData(f, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, (minNumber - 1) + "");
                   		parser.saveFile(f);
                   		Monitor.getInstance().writeWarningLog("NCF", product, "IrDA", "Updated IrDA Configuration File", message);
                   		
                	} else if (portNumber > 0 && (portNumber > maxNumber)) {
                		
                		value = "COM" + minNumber;
                		
                		String message = "Port value in irda.esk was too hight. Allowed values are between " + 
            				parseMin + " - " + parseMax + ". "  +
            				"Updated value to " + value + ".";
	            		parser.updateData(f, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, (minNumber - 1) + "");
	               		parser.saveFile(f);
	               		Monitor.getInstance().writeWarningLog("NCF", product, "IrDA", "Updated IrDA Configuration File", message);
                	}
	            	vHandler.setDeviceName(value);
	            	configured = true;
	            }

	            // For VCOM the file's baud rate is forced to 9600 instead of being copied into the
	            // handler. A change here counts as configured, so the caller reports an update.
	            if (parser.updateIfNeeded(f, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, CONST_IRDA_SPEED_DEF)) {
                    configured = true;
                    parser.saveFile(f);
                }
	       
             }
        }

        return configured;
    }


    /**
     * Configures values from Bluetooth .esk configuration file to phone sw.
     * @param  params for amout of vcom ports
     * @param  pipe   object for info
     * @param  f      configuration file name
     * @return true if configuration done
     * @throws IOException file handling failed.
     */
    private boolean configureBTEsk(String[] params, PipelineHandler pipe, File f) throws IOException {
        
    	// configured is set by any staged change, and it alone decides whether the file is saved
    	// at the end.
    	boolean configured = false;
        
        SymbianEskFileParser parser = new SymbianEskFileParser();
        
        String portid = null;
        if(pipe != null && pipe.isEnabled()) {

            AbsComHandler comHandler = pipe.getComHandler();
            pipe.getContentHandler();
            // The dll name change is only staged here. saveFile runs once at the end if any update
            // reported a change.
            if (parser.updateIfNeeded(f, CONST_BT_CHAPTER, CONST_BT_DLL_KEYWORD, CONST_BT_DLL_NAME_LUP)) {
                configured = true;
            }
            if (comHandler instanceof ComHandler) {
            	// For a plain COM port only the port id is taken. No VCOM range is parsed or set.
            	portid = ((ComHandler)comHandler).getPortId();
            } else if (comHandler instanceof VCOMHandler) {
	            VCOMHandler vHandler = (VCOMHandler)comHandler;
	
	            // As in configureNCF, the range is stored on the handler each time, but it is not
	            // used to clamp the port written to the file.
	            String parseMin = parseMinVCOMPort(params);
	            String parseMax = parseMaxVCOMPort(params);
	
	            vHandler.setPortMin(parseMin);
	            vHandler.setPortMax(parseMax);
             	portid = vHandler.getDeviceName();
            }
        } else {
        	// When the pipe is missing or disabled, COM0 is used, and its index form is written to
        	// the file's port.
        	portid = "COM0";
        }

        // portid stays null only when the handler is neither ComHandler nor VCOMHandler. In that
        // case only the dll name can change.
        if (portid != null && parser.updateIfNeeded(f, CONST_BT_CHAPTER, CONST_BT_PORT_KEYWORD, getSerialPortNameAsSymbianPortIndex(portid) + "")) {
            configured = true;
        }

        // One save covers both the dll name and the port updates, so nothing is written when
        // neither changed.
        if (configured) {
            parser.saveFile(f);
        }

        return configured;
    }

    /**
     * Configures values from IrDA .esk configuration file to phone sw.
     * @param  params for amout of vcom ports
     * @param  pipe   object for info
     * @param  f      configuration file name
     * @return true if configuration done
     * @throws IOException file handling failed.
     */
    private boolean configureIrDAEsk(String[] params, PipelineHandler pipe, File f) throws IOException {

        boolean configured = false;
        
        SymbianEskFileParser parser = new SymbianEskFileParser();
        String portid = null;
        if(pipe != null && pipe.isEnabled()) {

            // The baud rate and port updates below are staged in the same parser and saved
            // together at the end.
            AbsComHandler comHandler = pipe.getComHandler();
    		if (comHandler instanceof ComHandler) {
		        ComHandler cHandler = (ComHandler)comHandler;
		        // For a plain COM port the handler's baud rate is copied into the file. For VCOM
		        // the fixed 9600 is used instead.
		        if (parser.updateIfNeeded(f, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, cHandler.getBaudRate())) {
	                configured = true;
	            }
	    		portid = cHandler.getPortId();
    		} else if (comHandler instanceof VCOMHandler) {
	            VCOMHandler vHandler = (VCOMHandler)comHandler;
	            
	            // The range is pushed to the handler but not applied to the port written below.
	            String parseMin = parseMinVCOMPort(params);
	            String parseMax = parseMaxVCOMPort(params);
	            
	            vHandler.setPortMin(parseMin);
	            vHandler.setPortMax(parseMax);
	
	            if (parser.updateIfNeeded(f, CONST_IRDA_CHAPTER, CONST_IRDA_SPEED_KEYWORD, CONST_IRDA_SPEED_DEF)) {
	                configured = true;
	            }            	
	            portid = vHandler.getDeviceName();
	   	    } 

        } else {
        	// With no enabled pipe, the baud rate is left alone and only the port is set, from
        	// COM0.
        	portid = "COM0";
        }
        
        // The COM name is converted back to a Symbian port index, the inverse of the conversion
        // used when reading in configureFromIrDAEsk.
        if (portid != null && parser.updateIfNeeded(f, CONST_IRDA_CHAPTER, CONST_IRDA_PORT_KEYWORD, getSerialPortNameAsSymbianPortIndex(portid) + "")) {
            configured = true;
        }

        // Saving only when something changed leaves an up-to-date file untouched.
        if (configured) {
            parser.saveFile(f);
        }

        return configured;
    }
}
