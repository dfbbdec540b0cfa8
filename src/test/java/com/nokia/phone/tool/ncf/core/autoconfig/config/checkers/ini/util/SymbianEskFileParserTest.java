package com.nokia.phone.tool.ncf.core.autoconfig.config.checkers.ini.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Drives the esk file parser on a small temp file.
 */
public class SymbianEskFileParserTest {

    /** An entry that the file lacks differs from the wanted value: the update is made, no exception. */
    @Test
    public void updateIfNeededUpdatesAnAbsentEntry() throws Exception {
        File f = File.createTempFile("bt-", ".esk");
        f.deleteOnExit();
        Files.writeString(f.toPath(), "[hci]\nport= 4\n");
        assertTrue(new SymbianEskFileParser().updateIfNeeded(f, "[hci]", "hcidllfilename", "hci.dll"));
    }
}
