package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util;

import java.io.File;
import java.io.IOException;

public abstract class AbstractIniUpdater {

    public static int stopFlag = 0;

    /**
     * This method writes value to the path and key
     * 
     */
    public abstract void updateData(File file, String key, String path,
            String newValue) throws IOException;

}
