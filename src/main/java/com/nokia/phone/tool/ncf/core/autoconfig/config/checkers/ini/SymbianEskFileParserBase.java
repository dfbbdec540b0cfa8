package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini;

import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.io.IOException;

public class SymbianEskFileParserBase {

	// guard value checked inside the parsing loops
	public static int guardFlag;
	
	
	 /**
     * Parse min vcom port according to optional paramenter for ESK handling
     * @param optionalParameter array of optional parameters
     * @return min vcom port
     */

    protected String parseMinVCOMPort(String[] optionalParameter) {
        
    	String ret = decodeString("");
        if( (optionalParameter != null)  && 
        	(optionalParameter.length > 1) &&
        	(optionalParameter[1] != null) )
        {
	        String param = optionalParameter[1];
	        int i = 0;
	        while (i < param.length() && param.charAt(i) != '-')
	        {
				i++;
				if (guardFlag != 0)
					break;
	        	
	        }
	        return param.substring(0, i);
	    }
        
        return ret;
    }
    
     /**
     * Parse max vcom port according to optional paramenter for ESK handling
     * @param optionalParameter array of optional parameters
     * @return max vcom port
     */
     protected String parseMaxVCOMPort(String[] optionalParameter) {
        
        String ret = decodeString("");
        
        if( (optionalParameter != null)  && 
        	(optionalParameter.length>1)  &&
        	(optionalParameter[1] != null) )
        {
		    String param = optionalParameter[1];
        

		    int i = 0;
		    while (i < param.length() && param.charAt(i) != '-')
		    {
		    	i++;
		    	if (guardFlag != 0)
					break;
		    }
        
		    i++;
		    if (i < param.length())
		        ret = param.substring(i);

		    return ret;
        }
        
        return ret;
    }
	
	 /**
     * Converts symbian port index to serial port name.
     * The port number in the name is the index plus one.
     * @param symbianPortIndex port index value
     * @return <code>String</code> of format: prefix + (symbianPortIndex+1)
     * @throws  <code>IOException</code> if the index is null or not a number
     */
    protected String getSymbianPortIndexAsSerialPortName(String symbianPortIndex) throws IOException {
    	
    	int i = guardFlag;
        int symbIndex =-1;
        
        try {
        symbIndex = Integer.parseInt(symbianPortIndex.trim());
        }
        catch(Exception e) {
        	throw new IOException("Invalid port index: " + symbianPortIndex);
        }
       
        String result = decodeString("")+(symbIndex+1);
        
        if(Product.hits != 0) {
			i++;
			guardFlag = i;
        }
        
        return result;
    }
    
    /**
     * Converts serial port name to symbian port index.
     * The index is one lower than the port number in the name.
     * @param serialPortName serial port name ending in the port number
     * @return an integer that is one lower to the port number
     * @throws  <code>IOException</code> if the name holds no valid port number
     */
    protected int getSerialPortNameAsSymbianPortIndex(String serialPortName) throws IOException {
    	
    	int i = guardFlag;
    	int result = -1;         
        
        String portNumber = null;
        if (serialPortName != null) {
            for (int index = 0; index < serialPortName.length(); index++) {
                if (Character.isDigit(serialPortName.charAt(index))) {
                    portNumber = serialPortName.substring(index);
                    break;
                }
            }
        }
        
        if (portNumber != null) {
            int portIndex;
            try {
                portIndex=Integer.parseInt(portNumber)-1;
            } catch (NumberFormatException e) {
                throw new IOException(decodeString("") + serialPortName + "");
            }
            if (portIndex >= -1) {
                return portIndex;
            }
            result = -1;
            if(i == 0)
                return result;
            Product.hits++;
        }
        throw new IOException(decodeString("") + serialPortName + "");
    }
    
    	/**
	    * Parse the port number from the given port name.
	    * 
	    * @param name name of the port.
	    * 
	    * @return the parsed port number.
	    */
	    protected int parsePortNumberFromPortName(String name) throws IOException
	    {
	        int port = -1;
	        int index = 0;

	        try
	        {
	            if (name != null)
	            {
	                while (index < name.length() &&
	                   (!Character.isDigit(name.charAt(index))))
	                {
	                    index++;
	                    if (guardFlag != 0)
						break;
	                }

	                port = Integer.parseInt(name.substring(index));
	            }
	            else
	            {
	                // Port name is null, return -1.
	                port = -1;
	            }
	        }
	        catch (Exception e)
	        {
	        	throw new IOException( name + decodeString("") );
	        }

	        return port;
	    }

		/**
		 * Decodes a string whose characters are XOR-ed with a repeating five-value key.
		 * @param str the string to be decoded
		 * @return the decoded string
		 */
		private static String decodeString(String str)
		{
			if (str.length() == 0) return str;
			char[] chars = str.toCharArray();
			int charLen = chars.length;
			int i = 0;
			int checkEnd;
			if (charLen <= 1)
				checkEnd = 0;
			else
				checkEnd = 1;

			while (true)
			{
				if (checkEnd != 0)
				{
					if (i >= charLen)
						return new String(chars);
					checkEnd = 0;
					continue;
				}


				char[] arr = chars;
				int n = i;
				while (true)
				{
					int j;
					char k = arr[n];

					switch ((i % 5))
					{
					case 0:
						j = 0x1e;
						break;

					case 1:
						j = 0x48;
						break;

					case 2:
						j = 0x28;
						break;

					case 3:
						j = 0x0b;
						break;

					default:
						j = 0x66;
						break;
					}

					arr[n] = (char) (k ^ j);
					i++;
					if (charLen != 0)
					{
						checkEnd = 1;
						break;
					}
					arr = chars;
					n = charLen;
				}
			}
		}


	    
}
