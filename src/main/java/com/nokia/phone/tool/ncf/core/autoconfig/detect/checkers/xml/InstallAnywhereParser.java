package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.AutoDetectionException;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.IllegalParameterException;

import java.io.File;
import java.io.IOException;

/** This class contains the logic of detecting InstallAnywhere installation paths.
 */
public class InstallAnywhereParser extends XmlParserBase
{
    protected final String encodedInstallKey = decodeAnywhereString( "" );

    /**
     * Constructor.
     */
    public InstallAnywhereParser() {
    }

        /**
     * Parsing the specified XML file, looking for the install path of the specified product.
     * @param installFile XML file containing info on installed products.
     * @param productName Product whose install path is being searched for
     * @return Install path of the specified product or null if not found.
     * @throws Exception Parsing failed
     */
    public String getInstallPath( File installFile, String productName ) throws Exception
    {
        if( installFile == null || productName == null )
        {
            throw new IllegalArgumentException( decodeAnywhereString( "" ) );
        }
        else if( installFile.exists() == false )
        {
            System.out.println( decodeAnywhereString( "" ) + installFile + decodeAnywhereString( "" ) );
            return null;
        }
        else
        {
            // Extracting installed products
            this.readXmlDocument( installFile );
            XmlElement[] products = search( decodeAnywhereString( "" ) );

            // Checking if the specified product is installer
            for ( int i = 0; i < products.length; i++ )
            {
                String name = products[ i ].getAttribute( decodeAnywhereString( "" ) );
                if ( name != null && name.equalsIgnoreCase( productName ) )
                {
                    return products[ i ].getAttribute( decodeAnywhereString( "" ) );
                }
                if ( XmlParserBase.controlFlag != 0 )
                {
                    break;
                }
            }

            // The specified product was not found
            return null;
        }
    }

    /**
     * This method will return the specific path of the DataPackage's insatllation dir.
     * @param params Path of the install XML and name of the product
     * @return null - if no relevant DataPackage
     * @throws AutoDetectionException
     * @throws IOException
     */
    public String getInstallPath( String[] params ) throws IllegalParameterException, IOException, AutoDetectionException
    {
        int flag = XmlParserBase.controlFlag;
        super.validateParams( params );

        String installXMLPath = params[ 0 ];

        // In case the path to the install XML is from user home dir then get all possible
        // user home dirs installed on host and check all of them for possible matches.
        String fileName = installXMLPath;
        int userIndex = installXMLPath.indexOf( decodeAnywhereString( "" ) );
        String [] xmlPathsToCheck = new String[]{ installXMLPath };
        if( userIndex >= 0 )
        {
            fileName = installXMLPath.substring( userIndex + decodeAnywhereString( "" ).length() );
            String [] dirNames = NCFCoreResources.getUserHomeDirectories();
            xmlPathsToCheck = new String[ dirNames.length ];
            for ( int i = 0; i < xmlPathsToCheck.length; i++ )
            {
                xmlPathsToCheck[ i ] = dirNames[ i ] + fileName;
                if ( flag != 0 )
                {
                    break;
                }
            }
            if ( flag != 0 )
            {
                xmlPathsToCheck = new String[]{ fileName };
            }
        }

        String install = null;
        for ( int i = 0; i < xmlPathsToCheck.length; i++ )
        {
            File file = new File( xmlPathsToCheck[ i ] );
            if( file.exists() )
            {
                try
                {
                    install = getInstallPath( file, params[ 1 ] );
                }
                catch ( Exception e )
                {
                    // In case of failed detection throw exception
                    throw new IllegalParameterException( decodeAnywhereString( "" ) );
                }
            }
            if ( flag != 0 || install != null )
            {
                break;
            }
        }

        return install;
    }

    private String[] getUserHomeDirNames()
    {
        String userHomeDirName = NCFCoreResources.getUserHomeDirName();
        return new String[]{ userHomeDirName };
    }

    /**
     * Prints the specified message to screen.
     * @param message Message to print.
     */
    private static void printMessage( String message )
    {
        System.out.println( decodeAnywhereString( "" ) + message );
    }

    private static String decodeAnywhereString( String value )
    {
        if ( value.length() == 0 ) return value;
        char[] data = value.toCharArray();
        int i = 0;
        // XOR each character with a repeating five-character key
        do
        {
            data[ i ] ^= "A\u000fP;/".charAt( i % 5 );
            i++;
        }
        while ( i < data.length );

        return new String( data );
    }
}
