/*
 * Times three lookups on the shared ProcessDetector, 100 ms apart. Each lookup asks for a name
 * that matches no process and must return in under 300 ms while the background poller keeps
 * running.
 */
package com.nokia.phone.tool.ncf.core.product.instance.detection.process;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProcessDetectorTest {

    /** The poller waits 600 ms between its polls; a lookup must not wait for that. */
    @Test
    public void answersLookupsWhileItPolls() throws Exception {
        ProcessDetector detector = ProcessDetector.getInstance();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            long start = System.currentTimeMillis();
            detector.getProcessesByNameAndExecPath("no such process", "");
            long took = System.currentTimeMillis() - start;
            // A 300 ms bound is half the poll gap, so a lookup that blocked until the next poll
            // would fail here.
            assertTrue("a lookup took " + took + " ms", took < 300);
        }
    }
}
