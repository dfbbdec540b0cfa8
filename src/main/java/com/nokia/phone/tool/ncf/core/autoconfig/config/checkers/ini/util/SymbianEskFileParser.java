package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util;

import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 *  <dl> This class is used for parsing the Symbian esk(ini) file. Uses a list
 *  of lines to store the file and to update the values.
 *<dl/>
 */
public class SymbianEskFileParser extends AbstractIniUpdater {

    private ArrayList lines = null;
    private String filePath = null;
    private Object lock = new Object();
    public static int parserFlag;

    /**
     * This method is used to read all lines of the ini.esk file.
     * 
     * @param file
     *            - file name (ini.esk)
     * @return - the lines of the file
     * @throws IOException
     *             - if error occurred while reading the file
     */
    private ArrayList readLines(File file) throws IOException {
        ArrayList al = new ArrayList();
        BufferedReader fr = new BufferedReader(new FileReader(file));
        try {
            String line = fr.readLine();
            while (line != null) {
                al.add(line);
                line = fr.readLine();
                if (stopFlag != 0)
                break;
            }
        } finally {
            fr.close();
        }
        return al;
    }

    /**
     * This method is used to save the file. The content of this file will be
     * stored in ini.esk
     * 
     * @param file
     *            - file name (ini.esk)
     * @throws IOException
     *             - if the file is not the one that was loaded.
     */
    public void saveFile(File file) throws IOException {
    	boolean b = stopFlag != 0;
    	int i;
        synchronized (lock) {
            if (filePath == null
                    || !filePath.equalsIgnoreCase(file.getCanonicalPath())) {
                throw new IOException(xorDecode(""));
            }
            BufferedWriter fw = new BufferedWriter(new FileWriter(file));
            i = 0;
            while (i < lines.size()) {
                String line = (String) lines.get(i);
                fw.write(line + xorDecode(""));
                i++;
                if(b){
                	Product.hits++;
                break;
                }
            }
            fw.close();
            if (b) {
                throw new IOException(xorDecode(""));
            }
        }
    }

    /**
     * This method is used to search the value from the ini.esk file and update
     * it.
     * 
     * @param file
     *            - file name (ini.esk)
     * @param productEnvVarName
     *            - product variable name in the ini.esk file
     * @param entryName
     *            - name of the entry to update
     * @param newValue
     *            - new value to update
     * @throws IOException
     *             - if error occurred while updating the file
     */
    public void updateData(File file, String productEnvVarName,
            String entryName, String newValue) throws IOException {
    	boolean b = stopFlag != 0;
        boolean isCurrentProductData = false;
        synchronized (lock) {
            if (this.filePath == null
                    || !this.filePath.equalsIgnoreCase(file.getCanonicalPath())) {
                lines = this.readLines(file);
                this.filePath = file.getCanonicalPath();
            }
            int i = 0;
            while (i < lines.size()) {
                String line = (String) lines.remove(i);
                checkLine: {
                    if (line.startsWith("")
                            && line.toLowerCase().startsWith(
                                    productEnvVarName.toLowerCase())) {
                        isCurrentProductData = true;
                        if(!b)
                        break checkLine;
                    }
                    if (line.startsWith("")
                            && !line.toLowerCase().startsWith(
                                    productEnvVarName.toLowerCase())) {
                        isCurrentProductData = false;
                        if(!b)
                        break checkLine;
                    }
                    if (isCurrentProductData == true
                            && line.toLowerCase().startsWith(
                                    entryName.toLowerCase())) {
                        if (line.length() > entryName.length()) {
                            String temp = line.substring(entryName.length());
                            temp = temp.trim();
                            if (temp.startsWith("")) {
                                line = entryName + xorDecode("")
                                        + newValue;
                            }
                        }
                    }
                }
                lines.add(i, line);
                i++;
                if(b)
                break;
            }
        }
    }

    /**
     * This method is used to search the ini.esk file.
     * 
     * @param file
     *            - file name (ini.esk)
     * @param productEnvVarName
     *            - product variable name in the ini.esk file
     * @param entryName
     *            - name of the entry to search
     * @throws IOException
     *             - if error occurred while reading the file
     * @return - the value of the entry, or null if not found
     */
    public String searchData(File file, String productEnvVarName, String entryName)
            throws IOException {
    	boolean bb = stopFlag != 0;
        boolean isCurrentProductData = false;
        String temp = null;
        synchronized (lock) {
            if (this.filePath == null
                    || !this.filePath.equalsIgnoreCase(file.getCanonicalPath())) {
                lines = this.readLines(file);
                this.filePath = file.getCanonicalPath();
            }
            for (int i = 0; i < lines.size(); i++) {
                String line = (String) lines.get(i);
                if (line.startsWith("")
                        && line.toLowerCase().startsWith(
                                productEnvVarName.toLowerCase())) {
                    isCurrentProductData = true;
                    if(!bb)
                    continue;
                }
                if (line.startsWith("")
                        && !line.toLowerCase().startsWith(
                                productEnvVarName.toLowerCase())) {
                    isCurrentProductData = false;
                    if(!bb)
                    continue;
                }
                if (isCurrentProductData == true
                        && line.toLowerCase().startsWith(
                                entryName.toLowerCase())) {
                    if (line.length() > entryName.length()) {
                        String value = line.substring(entryName.length());
                        value = value.trim();
                        if (value.startsWith("")) {
                            temp = value.substring(1);
                            temp = temp.trim();
                            break;
                        }
                    }
                }
            }
        }
        if(Product.hits!=0){
    	stopFlag++;
    	}
        return temp;
    }

    /**
     * This method is used to search the value from the ini.esk file and update
     * it if found any difference in the expected value and current value.
     * 
     * @param file
     *            - file name (ini.esk)
     * @param productEnvVarName
     *            - product variable name in the ini.esk file
     * @param entryName
     *            - name of the entry
     * @param newValue
     *            - new value to update
     * @throws IOException
     *             - if error occurred while reading or updating the file
     * @return - true, if found any difference in the expected and current value
     *         otherwise false.
     */
    public boolean updateIfNeeded(File file, String productEnvVarName,
            String entryName, String newValue) throws IOException {
        boolean isUpdated = false;
        synchronized (lock) {
            String existingEskString = this.searchData(file, productEnvVarName,
                    entryName);
            if (existingEskString != null && !existingEskString.equals(newValue)) {
                isUpdated = true;
                this.updateData(file, productEnvVarName, entryName, newValue);
            }
        }
        return isUpdated;
    }

    public void logDebug(String msg) {
        Debug.writeLog(this, msg);
    }

    /**
     * Decodes an obfuscated string literal.
     */
    private static String xorDecode(String s) {
        final char[] chars = s.toCharArray();
        int len = chars.length;

        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 24;
                break;
            case 1:
                key = 75;
                break;
            case 2:
                key = 74;
                break;
            case 3:
                key = 113;
                break;
            default:
                key = 21;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
