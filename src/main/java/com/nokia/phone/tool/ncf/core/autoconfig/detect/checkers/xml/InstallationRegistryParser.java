package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import java.io.File;

/** This class contains the logic of detecting installation paths from an installation registry XML file.
 */
public class InstallationRegistryParser extends XmlParserBase {

     /**
     * Constructor.
     */
    public InstallationRegistryParser() {
    }

    /**
     * Parsing the specified installation registry XML file, looking for the install path of the specified product.
     * @param installFile XML file containing info on installed products.
     * @param productName Product whose install path is being searched for
     * @return Install path of the specified product or null if not found.
     */
    public String getInstallPath( File installFile, String productName ) throws Exception {

        if( installFile == null || productName == null ) {
            throw new IllegalArgumentException( decodeRegistryString( "" ) );
        }
        else if( installFile.exists() == false ) {
            return null;
        }
        else {
            this.readXmlDocument( installFile );

            // Extracting installed products
            XmlElement[] products = search( decodeRegistryString( "" ) );

            // Checking if the specified product is installed
            for ( int i = 0; i < products.length; i++ ) {
                XmlElement nameElement = products[ i ].getChildElement( decodeRegistryString( "" ) );
                if( nameElement != null && nameElement.getValue().equalsIgnoreCase( productName ) ) {
                    XmlElement pathElement = products[ i ].getChildElement( decodeRegistryString( "" ) );
                    if( pathElement != null ) {
                        return pathElement.getValue();
                    }
                }
                if( XmlParserBase.controlFlag != 0 ) {
                    break;
                }
            }

            // The specified product was not found
            return null;
        }
    }
    private static String decodeRegistryString( String value )
    {
        if ( value.length() == 0 ) return value;
        char[] data = value.toCharArray();
        int i = 0;
        // XOR each character with a repeating five-character key
        do
        {
            data[ i ] ^= "\"\u0007y6\u001b".charAt( i % 5 );
            i++;
        }
        while ( i < data.length );

        return new String( data );
    }
}
