/*
 * Checks one case of SymbianEskFileParser.updateIfNeeded on a temporary file that holds an "[hci]"
 * section.
 */
package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Drives the esk file parser on a small temp file.
 */
public class SymbianEskFileParserTest {

    /** An entry that the file lacks is no difference: false, no exception, and the file stays as it was. */
    @Test
    public void updateIfNeededLeavesTheFileWhenTheEntryIsAbsent() throws Exception {
        File f = File.createTempFile("bt-", ".esk");
        // Removed when the JVM exits.
        f.deleteOnExit();
        String content = "[hci]\nport= 4\n";
        Files.writeString(f.toPath(), content);
        // The section exists but has no hcidllfilename key, so the call must return false. The
        // next assertion compares the whole file text to prove that nothing was written.
        assertFalse(new SymbianEskFileParser().updateIfNeeded(f, "[hci]", "hcidllfilename", "hci.dll"));
        assertEquals(content, Files.readString(f.toPath()));
    }
}
