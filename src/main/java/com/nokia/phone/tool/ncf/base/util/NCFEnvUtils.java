/*
 * Static helpers shared across the NCF: path builders that follow the layout integration
 * folder/product id/file, a recursive folder copy, buffer-to-array conversion, and string checks
 * that treat empty tags specially. JAXBServiceCreator also uses the communication handler file
 * name built here, which is why that method is package-visible.
 */
package com.nokia.phone.tool.ncf.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Vector;

/**
 * Helpers of the NCF environment: file names of the product integrations, files,
 * strings and message buffers.
 */
public class NCFEnvUtils {

    /**
     * Guarded by the synchronized adder; the Vector keeps insertion order and holds no duplicates.
     */
    private static Vector supportedContentTypes = new Vector();

    /**
     * Adds a content type that an environment plug-in supports.
     */
    public static synchronized void addSupportedContentType(String contentType) {
        if (!supportedContentTypes.contains(contentType)) {
            supportedContentTypes.add(contentType);
        }
    }

    /**
     * Returns the bytes [0, position) of a message buffer and leaves the buffer as it was.
     */
    public static byte[] getAsByteArray(ByteBuffer buffer) {
        // duplicate shares the content but has its own position and limit, so flipping it leaves
        // the caller's buffer untouched.
        ByteBuffer data = buffer.duplicate();
        // flip sets the limit to the written position and the position to 0, so a buffer at
        // position 5 yields 5 bytes whatever its capacity.
        data.flip();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return bytes;
    }

    public static boolean isSameContent(byte[] a, byte[] b) {
        // True when both are null, or when both have the same length and bytes.
        return Arrays.equals(a, b);
    }

    /**
     * Replaces every occurrence of tag in text by value; text is returned unchanged
     * when the tag is empty or not in it.
     */
    public static String replaceTag(String text, String tag, String value) {
        // The guard is needed because String.replace with an empty target inserts the value around
        // every character: "ab" with value "x" would become "xaxbx".
        return tag.length() == 0 ? text : text.replace(tag, value);
    }

    /**
     * True when s contains part; an empty part is never contained.
     */
    public static boolean isContainingString(String s, String part) {
        // indexOf("") is 0 for any string, so without the length check every string would contain
        // "".
        return part.length() > 0 && s.indexOf(part) >= 0;
    }

    public static boolean isExistingFile(String path) {
        return new File(path).exists();
    }

    /**
     * Returns the file name part of an executable's path.
     */
    public static String parseExecFromProcessName(String command) {
        // lastIndexOf gives -1 for a missing separator, so max(-1, -1) + 1 = 0 returns the whole
        // string; "C:\bin\app.exe" yields "app.exe", and with mixed separators the later one wins.
        return command.substring(Math.max(command.lastIndexOf('\\'), command.lastIndexOf('/')) + 1);
    }

    public static void copyFile(String from, String to) throws IOException {
        // An existing target file is overwritten.
        Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Copies the folder of a product from one root folder into another.
     */
    public static void copyIntegrationFolder(String productId, String fromRoot, String toRoot) throws IOException {
        copyDir(new File(fromRoot, productId), new File(toRoot, productId));
    }

    private static void copyDir(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            // listFiles returns null when the source is missing or not a folder; that case is
            // reported with its path.
            throw new IOException(from.getPath());
        }
        // Created before the loop, so an empty source folder still produces an empty copy.
        to.mkdirs();
        for (int i = 0; i < files.length; i++) {
            File target = new File(to, files[i].getName());
            if (files[i].isDirectory()) {
                // The recursion mirrors the tree; files already in the target are replaced when
                // copied over, and other target files stay.
                copyDir(files[i], target);
            } else {
                copyFile(files[i].getPath(), target.getPath());
            }
        }
    }

    public static String getProductIntegrationDirName(String productId) {
        return getProductIntegrationDirName(NCFCoreResources.getNCFIntegrationDirName(), productId);
    }

    public static String getProductIntegrationDirName(String location, String productId) {
        return location + File.separator + productId;
    }

    /**
     * The integration file of a product: dir/productId/productId.
     */
    public static String getProductIntegrationXMLName(String dir, String productId) {
        // Example: dir /x and product p1 give /x/p1/p1, the same layout as
        // NCFCoreResources.getProductIntegrationFileName below the folder.
        return getProductIntegrationDirName(dir, productId) + File.separator + productId;
    }

    public static String getProductIntegrationJarName(String productId) {
        return getProductIntegrationDirName(productId) + File.separator + productId + ".jar";
    }

    public static String getProductIntegrationComHandlerXMLName(String productId, String contentType, String comType) {
        return getProductIntegrationDirName(productId) + File.separator + getComHandlerXMLName(contentType, comType);
    }

    public static String getTemplateComHandlerDirName(String comType) {
        return NCFCoreResources.getTechnologyTemplateDirName() + File.separator + comType;
    }

    public static String getTemplateComHandlerXMLName(String comType) {
        // E.g. comType tcp gives technologytemplates/tcp/tcp.xml under the NCF home.
        return getTemplateComHandlerDirName(comType) + File.separator + comType + ".xml";
    }

    /**
     * The name of the communication handler settings file of one integration of a product.
     */
    static String getComHandlerXMLName(String contentType, String comType) {
        // "sms" and "tcp" give "sms_tcp.xml"; the same name is looked up inside each product
        // folder.
        return contentType + "_" + comType + ".xml";
    }
}
