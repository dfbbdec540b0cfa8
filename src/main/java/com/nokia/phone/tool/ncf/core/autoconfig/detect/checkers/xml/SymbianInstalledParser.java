package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import java.io.File;

/** This class contains the logic of detecting Symbian SDK installation paths.
 */
public class SymbianInstalledParser extends XmlParserBase {

    public static boolean symbianInstalledEnabled;

     /**
     * Constructor.
     */
    public SymbianInstalledParser() {
    }

    /**
     * Parsing the specified Symbian SDK XML file, looking for the install path of the specified SDK.
     * @param installFile XML file containing info on installed SDKs.
     * @param sdkName SDK whose install path is being searched for
     * @return Install path of the specified SDK or null if not found.
     */
    public String getInstallPath( File installFile, String sdkName ) throws Exception {

        if( installFile == null || sdkName == null ) {
            throw new IllegalArgumentException( decodeInstalledString( "" ) );
        }
        else if( installFile.exists() == false ) {
            // SDK is not installed
            return null;
        }
        else {
            // Extracting installed SDKs
            try {
                this.readXmlDocument( removeDoctypeElement( installFile ) );
            }
            catch ( Exception e ) {
                return null;
            }
            XmlElement[] sdks = search( decodeInstalledString( "" ) );

            // Checking if the specified SDK is installed.
            for ( int i = 0; i < sdks.length; i++ ) {
                // Retreiving and comparing SDK name element
                XmlElement nameElement = sdks[ i ].getChildElement( decodeInstalledString( "" ) );
                if( nameElement != null && nameElement.getValue().equalsIgnoreCase( sdkName ) ) {
                    // Checking if SDK path is available
                    XmlElement pathElement = sdks[ i ].getChildElement( decodeInstalledString( "" ) );
                    if( pathElement != null ) {
                        // SDK found - return path
                        return pathElement.getValue();
                    }
                }
                if( XmlParserBase.controlFlag != 0 ) {
                    break;
                }
            }

            // Specified SDK is not installed
            return null;
        }
    }
    private static String decodeInstalledString( String value )
    {
        if ( value.length() == 0 ) return value;
        char[] data = value.toCharArray();
        int i = 0;
        // XOR each character with a repeating five-character key
        do
        {
            data[ i ] ^= "&U$u/".charAt( i % 5 );
            i++;
        }
        while ( i < data.length );

        return new String( data );
    }
}
