/*
 * Filters a folder's listing by name prefix and suffix, keeping plain files only.
 */
package com.nokia.phone.tool.ncf.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;

/**
 * Lists the files of a folder by name prefix and extension.
 */
public class FWFileNameFilter {

    /**
     * Returns the names of the files in dir that start with prefix and end with ext;
     * a null prefix or ext matches any name.
     */
    public String[] getFileList(File dir, final String prefix, final String ext) throws FileNotFoundException {
        // A missing path or a plain file is reported as FileNotFoundException carrying the path.
        if (!dir.isDirectory()) {
            throw new FileNotFoundException(dir.getPath());
        }
        return dir.list(new FilenameFilter() {
            public boolean accept(File d, String name) {
                // The suffix test is case-sensitive on the raw name, so ".xml" matches "a.xml" but
                // not "a.XML"; folders are dropped even when their names match.
                return (prefix == null || name.startsWith(prefix)) && (ext == null || name.endsWith(ext))
                        && new File(d, name).isFile();
            }
        });
    }
}
