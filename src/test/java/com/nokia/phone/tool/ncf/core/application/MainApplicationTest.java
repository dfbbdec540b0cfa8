/*
 * Starts the application in lite mode against a temporary copy of the "home" tree. The copy has
 * one extra plug-in descriptor whose classes do not exist. The tests check that only the messaging
 * environment with its phone number registry is loaded, that the current JVM's process is known to
 * the process detector, and that the tray open command leaves lite mode. ncf.home is a JVM-wide
 * system property, set before the application is built.
 */
package com.nokia.phone.tool.ncf.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nokia.phone.tool.ncf.core.desktop.DesktopManager;
import com.nokia.phone.tool.ncf.core.environment.AbsEnvironment;
import com.nokia.phone.tool.ncf.core.environment.EnvManagement;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.MessagingEnvironment;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.PhoneNumberRegistry;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.ProcessDetector;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;

/**
 * Starts the program in lite mode in a copy of the shipped NCF home, with one more plug-in
 * whose main class does not exist. Needs the native stand-in (surefire's argLine) and a display.
 */
public class MainApplicationTest {

    private MainApplication application;

    @Before
    public void startInLiteMode() throws Exception {
        // A new temporary folder for each test, so the tree in the working folder is never
        // changed.
        Path home = Files.createTempDirectory("ncf");
        // Files.walk lists each folder before its contents, so a folder is created before files
        // are copied into it.
        try (Stream<Path> files = Files.walk(Path.of("home"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The walk's root maps to home itself, which already exists. REPLACE_EXISTING
                // keeps that first copy from failing.
                Files.copy(file, home.resolve(Path.of("home").relativize(file)), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The descriptor names a main class and a registry class that cannot be loaded.
        File broken = home.resolve("plugins/broken/broken").toFile();
        broken.getParentFile().mkdirs();
        Files.writeString(broken.toPath(), "<EnvPlugin><Core><EnvId>Broken</EnvId><MainClass>no.such.Environment</MainClass>"
            + "<Registry><Name>r</Name><ClassName>no.such.Registry</ClassName></Registry></Core></EnvPlugin>");
        // This must be set before MainApplication is constructed, since the application reads its
        // home from this property.
        System.setProperty("ncf.home", home.toString());

        application = new MainApplication("lite");
    }

    @Test
    public void startsInLiteModeWithTheMessagingEnvironment() {
        AbsEnvironment[] environments = EnvManagement.getInstance().getEnvironmentList();
        // One environment despite the extra descriptor: the test expects the broken plug-in to be
        // left out rather than to stop startup.
        assertEquals(1, environments.length);
        assertTrue(environments[0] instanceof MessagingEnvironment);
        assertTrue(environments[0].getIdRegistry() instanceof PhoneNumberRegistry);
        // The process map is keyed by process id as a decimal string.
        assertTrue(ProcessDetector.getInstance().getProcesses().containsKey("" + ProcessHandle.current().pid()));
    }

    @Test
    public void theTrayOpenCommandLeavesLiteMode() {
        application.onNCFSystemTrayClicked(DesktopManager.OPEN_COMMAND_ID);

        assertFalse(NCFApplicationMode.getInstance().isApplicationModeLite());
    }
}
