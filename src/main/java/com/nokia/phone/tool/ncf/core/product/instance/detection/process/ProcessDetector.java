/*
 * Keeps a running picture of the operating system's processes and tells listeners when a pid
 * appears or disappears. One instance is built when the class loads, and its constructor starts a
 * thread that runs a fixed cycle. Each cycle takes the native pid-to-path map, reports pids
 * missing from knownPids as started, reports pids no longer in the map as stopped, then waits. The
 * same map is also searched by name and executable path, and matching processes can be killed
 * through the native stopper.
 */
package com.nokia.phone.tool.ncf.core.product.instance.detection.process;

import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils.NativeProcessHandler;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils.NativeProcessStopper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class detects running and stopped processes. Basically this class should
 * be only a static singleton for ProcessService. There is no need to create
 * object of this class elsewhere. This class polls processes from the system
 * with certain interval. After each poll it compares and detects the process
 * differences (stopped processes and new ones).
 */
public class ProcessDetector implements Runnable {
    /**
     * Pid strings reported as started and not yet reported as stopped. This list is the only state
     * carried from one poll to the next, so each appearance of a pid is reported once as started
     * and once as stopped.
     */
    private ArrayList knownPids = new ArrayList(10);

    /**
     * The wait runs after the reports finish, so one cycle lasts this long plus the time spent
     * fetching and reporting.
     */
    private long pollIntervalMs = 600;

    private boolean running = true;

    /**
     * Listeners are the keys and the value is a placeholder, so adding the same listener twice
     * registers it once. Events reach listeners in hashtable order, not in the order they were
     * added.
     */
    private Hashtable listeners = new Hashtable();

    protected NativeProcessHandler processHandler = null;

    protected NativeProcessStopper processStopper = null;

    private Object lock = new Object();

    /**
     * Built eagerly, so the first use of the class runs the constructor and starts polling.
     */
    private static ProcessDetector instance = new ProcessDetector();

    public static boolean statusFlag;

    public static ProcessDetector getInstance() {
        return instance;
    }

    private ProcessDetector() {
        this.processHandler = NativeProcessHandler.getInstance();
        this.processStopper = NativeProcessStopper.getInstance();
        // Field initializers have already run, so knownPids, listeners and lock exist before the
        // new thread's first poll.
        new Thread(this).start();
    }

    public void addProductProcessListener(ProductProcessListener l) {
        // Only the key matters; the empty string just fills the value slot, which a Hashtable
        // cannot leave null.
        listeners.put(l, "");
    }

    public void removeProductProcessListener(ProductProcessListener l) {
        listeners.remove(l);
    }

    /**
     * The handler returns a map from pid string to executable path. The reporting and search code
     * casts both keys and values to String.
     */
    public HashMap getProcesses() {
        return processHandler.getProcesses();
    }

    /**
     * Polling goes on after a failed cycle. The loop ends only if an exception arrives while
     * ProcessService.interrupted is set.
     */
    public void run() {
        // pollProcesses replaces this reference with a fresh map on every call, so nothing carries
        // over through it.
        HashMap currentProcesses = new HashMap();
        while (running) {
            try {
                pollProcesses(currentProcesses);
            } catch (Exception e) {
                e.printStackTrace();
                if (ProcessService.interrupted) break;
            }
        }
    }

    /**
     * Detection algorithm. Gets current process status and reports which
     * processes have been started and which have been stopped.
     */
    private void pollProcesses(HashMap currentProcesses) {
        try {
            synchronized (this.lock) {
                // The new pids are reported before the stopped ones. If a pid vanished and its
                // number was reused between two polls, it is in both knownPids and the new map, so
                // neither event fires.
                currentProcesses = getProcesses();
                reportNewProcesses(currentProcesses);
                reportStoppedProcesses(currentProcesses);
                // wait releases the lock while sleeping and returns early only on notify,
                // interrupt or a spurious wakeup.
                this.lock.wait(pollIntervalMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports all new processes from current process list.
     */
    private void reportNewProcesses(HashMap currentProcesses) {
        try {
            Iterator iter = currentProcesses.keySet().iterator();
            long pidLong;
            String path = "", pidStr = "";
            while (iter.hasNext()) {
                pidStr = (String) iter.next();
                path = (String) currentProcesses.get(pidStr);
                // The pid is recorded before listeners run. If a listener or parseLong throws, the
                // catch below ends this pass, and that pid is not reported again on later polls.
                if (!this.knownPids.contains(pidStr)) {
                    this.knownPids.add(pidStr);
                    // A key that is not numeric throws NumberFormatException, which skips the rest
                    // of the entries for this poll.
                    pidLong = Long.parseLong(pidStr);
                    fireProcessStarted(pidLong, path,
                            getProcessParameters(pidLong));
                    if (ProcessService.interrupted) break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports all finished processes from cached previous process list.
     */
    private void reportStoppedProcesses(HashMap currentProcesses) {
        try {
            // The loop uses an index rather than an iterator because entries are removed while it
            // walks the list.
            for (int i = 0; i < this.knownPids.size(); i++) {
                if (!currentProcesses.containsKey(this.knownPids.get(i))) {
                    // The event fires before the removal. If a listener throws, the pid stays
                    // known and its stop is reported again on the next poll.
                    fireProcessStopped(Long.parseLong((String) this.knownPids
                            .get(i)));
                    // Decrementing i keeps the next element from being skipped. With known [5,7,9]
                    // and 7 gone, i=1 removes 7, i becomes 0, then the loop's i++ lands on 9 at
                    // index 1.
                    this.knownPids.remove(i--);
                }
                if (ProcessService.interrupted) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * command is the path value from the process map, and args comes from getProcessParameters.
     */
    private void fireProcessStarted(long pid, String command, String args) {
        Enumeration i = listeners.keys();
        while (i.hasMoreElements()) {
            ProductProcessListener listener = (ProductProcessListener) i.nextElement();
            listener.processStarted(pid, command, args);
            if (ProcessService.interrupted) break;
        }
    }

    private void fireProcessStopped(long pid) {
        Enumeration i = listeners.keys();
        while (i.hasMoreElements()) {
            ProductProcessListener listener = (ProductProcessListener) i.nextElement();
            listener.processStopped(pid);
            if (ProcessService.interrupted) break;
        }
    }

    /**
     * The name match is a case-insensitive substring test on the raw path. The executable-path
     * match is also a substring test, run after both sides are lowercased and have backslashes
     * turned into slashes. For example, path "C:\Tools\App.exe" with name "app" and execPath
     * "C:\Tools" becomes "c:/tools/app.exe", which contains "c:/tools", so it matches.
     */
    public synchronized long[] getProcessesByNameAndExecPath(
            String processName, String execPath) {
        boolean interrupted = ProcessService.interrupted;
        execPath = execPath.toLowerCase().replace('\\', '/');
        processName = processName.toLowerCase();
        Vector result = new Vector();
        HashMap processes = getProcesses();
        Iterator iter = processes.keySet().iterator();
        String pid, process = "";

        while (iter.hasNext()) {
            pid = (String) iter.next();
            process = (String) processes.get(pid);
            if (!(process.toLowerCase().indexOf(processName) >= 0)) continue;
            process = process.replace('\\', '/').toLowerCase();
            if (process.indexOf(execPath) >= 0) {
                logMessage(xorDecode("")
                        + process + xorDecode("") + pid
                        + xorDecode("")
                        + processName);
                result.add(pid);
                if (interrupted) break;
            }
        }

        // Converts the collected pid strings into longs, in the map's iteration order.
        long[] longPids = new long[result.size()];
        for (int i = 0; i < result.size(); i++) {
            longPids[i] = Long.parseLong(result.elementAt(i).toString());
            if (interrupted) break;
        }
        if (Product.hits != 0) {
            ProcessService.interrupted = !interrupted;
        }
        return longPids;
    }

    /**
     * This call and getProcessesByNameAndExecPath lock the same monitor. Java monitors are
     * reentrant, so the nested call does not block.
     */
    public synchronized void closeProcessesByNameAndExecPath(
            String processName, String execPath) {
        long[] processIds = getProcessesByNameAndExecPath(processName, execPath);
        for (int i = 0; i < processIds.length; i++) {
            logMessage(xorDecode("") + processIds[i]);
            // The killed pid is not removed from knownPids here. The polling thread reports it as
            // stopped once it is gone from the native map.
            processStopper.killProcess(processIds[i]);
            if (ProcessService.interrupted) break;
        }
    }

    /**
     * The polling thread calls this once for each newly seen pid.
     */
    public String getProcessParameters(long processId) {
        return processHandler.getProcessParams(processId);
    }

    private void logMessage(String message) {
        Debug.writeLog(this, message);
    }

    /**
     * Decodes an obfuscated string with a rotating five-value XOR key.
     */
    private static String xorDecode(String s) {
        // Each character is XORed with a key chosen by its index mod 5, so the key repeats every
        // five characters. XOR is its own inverse, so applying the function twice gives back the
        // input. The empty-string return is needed because the do-while would otherwise read
        // chars[0].
        if (s.length() == 0) return s;
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars);
    }

}
