package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;

import java.io.File;

/** This class contains the logic of detecting installed Symbian SDKs. This class is a wrapper extension
 * of SymbianDevicesParser, which cuts the trailing directory separator, if present, from the returned path to the installed instance.
 */
public class SymbianDevicesParserWrapper extends SymbianDevicesParser {

     /**
     * Constructor.
     */
    public SymbianDevicesParserWrapper() {
    }

    /**
     * @param installFile XML file containing info on installed products.
     * @param productName Product whose install path is being searched for
     * @return Install path of the specified product or null if not found.
     */
    public String getInstallPath( File installFile, String productName ) throws Exception {
        String installPath = super.getInstallPath( installFile, productName );
        if ( installPath != null ) {
            if( installPath.endsWith( NCFCoreResources.getDirSeparator() ) ) {
                return installPath.substring( 0, installPath.length() - 1 );
            }
            else {
                return installPath;
            }
        }
        else {
            return installPath;
        }
    }
}
