/*
 * Derives every NCF folder path from one home folder, read from the system properties on each
 * call, so changing ncf.home at run time moves all of them. Also hands out unique ids and user
 * folder names.
 */
package com.nokia.phone.tool.ncf.base.util;

import java.awt.Frame;
import java.io.File;
import java.util.Vector;

/**
 * Places and resources of the NCF. The NCF home is the folder named by the system
 * property ncf.home, else the working directory; the other folders lie in it.
 */
public class NCFCoreResources {

    /**
     * Shared by all callers; it starts at 0, so the first id handed out is 1.
     */
    private static long lastUniqueId;

    public static String getNCFHomeDirName() {
        // Example: with ncf.home unset and the working directory /opt/ncf, the plugin folder
        // resolves to /opt/ncf/plugins.
        return System.getProperty("ncf.home", System.getProperty("user.dir"));
    }

    public static String getNCFPluginDirName() {
        return getNCFHomeDirName() + File.separator + "plugins";
    }

    public static String getNCFIntegrationDirName() {
        return getNCFHomeDirName() + File.separator + "integrations";
    }

    public static String getTechnologyTemplateDirName() {
        return getNCFHomeDirName() + File.separator + "technologytemplates";
    }

    public static String getNCFIntegrationTemplateDirName() {
        return getNCFHomeDirName() + File.separator + "integrationtemplates";
    }

    public static String getNCFBinDirName() {
        return getNCFHomeDirName() + File.separator + "bin";
    }

    public static String getDirSeparator() {
        return File.separator;
    }

    /**
     * The product's integration file, relative to the integration folder.
     */
    public static String getProductIntegrationFileName(String productId) {
        // Example: product "p1" gives p1/p1 with a slash separator.
        return productId + File.separator + productId;
    }

    /**
     * The owner of the program's dialogs: the program has no frame of its own.
     */
    public static Frame getApplicationFrame() {
        return null;
    }

    public static synchronized long getNewUniqueId() {
        // Synchronized, so concurrent callers never get the same number.
        return ++lastUniqueId;
    }

    public static String getUserHomeDirName() {
        return System.getProperty("user.home");
    }

    /**
     * The home folders of all users: the folders beside the current user's home.
     */
    public static String[] getUserHomeDirectories() {
        // A home with no parent, or an unreadable parent, falls back to the current user's home
        // alone.
        File parent = new File(getUserHomeDirName()).getParentFile();
        File[] files = parent == null ? null : parent.listFiles();
        if (files == null) {
            return new String[] { getUserHomeDirName() };
        }
        Vector dirs = new Vector();
        for (int i = 0; i < files.length; i++) {
            // Every subfolder of the parent is taken, including the current user's own home.
            if (files[i].isDirectory()) {
                dirs.add(files[i].getPath());
            }
        }
        return (String[]) dirs.toArray(new String[dirs.size()]);
    }

    /**
     * The drive Windows is installed on (e.g. "C:"); empty off Windows.
     */
    public static String getWindowsInstallDrive() {
        // getenv returns null when the variable is not set, which becomes "".
        String drive = System.getenv("SystemDrive");
        return drive == null ? "" : drive;
    }
}
