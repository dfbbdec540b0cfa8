/*
 * ProcessDetector's polling thread calls these for each pid that appears or disappears.
 */
package com.nokia.phone.tool.ncf.core.product.instance.detection.process;

public interface ProductProcessListener {
    public void processStarted(long pid, String command, String args);

    public void processStopped(long pid);
}
