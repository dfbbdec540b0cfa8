package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import java.io.File;

/** This class contains the logic of detecting Symbian SDK installation paths.
 */
public class SymbianDevicesParser extends XmlParserBase {

    public static boolean symbianDevicesEnabled;

     /**
     * Constructor.
     */
    public SymbianDevicesParser() {
    }

    /**
     * Parsing the specified devices XML file, looking for the install path of the specified product.
     * @param installFile XML file containing info on installed products.
     * @param productName Product whose install path is being searched for
     * @return Install path of the specified product or null if not found.
     */
    public String getInstallPath( File installFile, String productName ) throws Exception {

        if( installFile == null || productName == null ) {
            throw new IllegalArgumentException( decodeDevicesString( "" ) );
        }
        else if( installFile.exists() == false ) {
            // SDK is not installed
            return null;
        }
        else {
            // Extracting installed SDKs
            this.readXmlDocument( installFile );
            XmlElement[] sdks = search( decodeDevicesString( "" ) );

            // Checking if the specified SDK is installed.
            for ( int i = 0; i < sdks.length; i++ ) {
                // Retreiving and comparing SDK name attribute
                String name = sdks[ i ].getAttribute( decodeDevicesString( "" ) );
                if( name != null && name.equalsIgnoreCase( productName ) ) {
                    // Checking if SDK path is available
                    XmlElement pathElement = sdks[ i ].getChildElement( decodeDevicesString( "" ) );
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
    private static String decodeDevicesString( String value )
    {
        if ( value.length() == 0 ) return value;
        char[] data = value.toCharArray();
        int i = 0;
        // XOR each character with a repeating five-character key
        do
        {
            data[ i ] ^= "+\u0007[&*".charAt( i % 5 );
            i++;
        }
        while ( i < data.length );

        return new String( data );
    }
}
