/*
 * Launches a product's startup programs on a separate thread, reading paths and parameters from
 * the product's startup list. run chooses the native first executable, the configured Java
 * executable, or both in turn when the shared altMode flag is set after the first. Each launch
 * builds an argument list for exec and, in parallel, one space-joined command line used for the
 * tag check and the log, and it applies each tag replacement to both. Failures go to the Monitor
 * error log with the product name, and each started process gets two daemon StreamReader threads
 * that copy its output and error streams to System.out and System.err.
 */
package com.nokia.phone.tool.ncf.core.product.data;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.base.util.StreamReader;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

class StartupThread extends Thread
{

    public StartupThread(Product product)
    {
        this.product = product;
    }

    public void run()
    {
        // The startup type decides the path. A null type, or one that differs from the decoded
        // text ignoring case, runs the first executable. A matching type skips straight to the
        // Java executable.
        String startupType = product.getProductData().getStartupList().getStartupType();
        if(startupType == null || !startupType.equalsIgnoreCase(decodeText("")))
        {
            startFirstExecutable();
            // After the first executable, the Java executable is also started only when altMode is
            // set. startFirstExecutable may block in waitFor, so this second launch can wait until
            // the first process has exited.
            if(!AbsTargetRouter.altMode)
            {
                return;
            }
        }
        startJavaExecutable();
    }

    private void startJavaExecutable()
    {
        StartupListType sl = product.getProductData().getStartupList();
        List list = sl.getJavaExecutableType();
        if(list != null && list.size() > 0)
        {
            // Only the first JavaExecutable entry is launched. An empty or null list starts
            // nothing and logs nothing.
            JavaExecutable javaExecutable = (JavaExecutable)list.get(0);
            Runtime rt = Runtime.getRuntime();
            String start = javaExecutable.getJavaVMPath();
            // A blank VM path falls back to a decoded default program.
            if(start.trim().length() == 0)
            {
                start = decodeText("");
            }
            // The argument order is the VM path, the VM parameters split at white space, the
            // classpath, the main class, and then the startup parameters split at white space. The
            // classpath and the main class stay single arguments even if they contain spaces.
            List command = new ArrayList();
            command.add(start);
            addArguments(command, javaExecutable.getJavaVMParam() + decodeText(""));
            command.add(javaExecutable.getJavaClasspath());
            command.add(javaExecutable.getJavaMainClass());
            addArguments(command, javaExecutable.getStartupParameters());
            // The joined line mirrors the list only for the tag check and the log. It is not what
            // gets executed.
            start = start + " " + javaExecutable.getJavaVMParam();
            start = start + decodeText("") + " " + javaExecutable.getJavaClasspath();
            start = start + " " + javaExecutable.getJavaMainClass();
            start = start + " " + javaExecutable.getStartupParameters();
            try
            {
                // When the command text contains the decoded tag, the product's application must
                // be set and must name an existing file. Otherwise an error is logged and nothing
                // starts.
                if(NCFEnvUtils.isContainingString(start, decodeText("")))
                {
                    String application = product.getProductData().getApplication();
                    if(application == null || application.trim().length() == 0)
                    {
                        String shortText = decodeText("") + product.getProductData().getProductName();
                        String longText = decodeText("");
                        Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
                        return;
                    }
                    if(!NCFEnvUtils.isExistingFile(application))
                    {
                        String shortText = decodeText("") + product.getProductData().getProductName();
                        String longText = decodeText("") + application + "";
                        Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
                        return;
                    }
                }
                // Replacement runs on the list and the joined line together, so the logged line
                // matches what exec receives. The product home is replaced before the application.
                start = replaceTag(start, command, decodeText(""), sl.getProductHome());
                start = replaceTag(start, command, decodeText(""), product.getProductData().getApplication());
                logMessage(decodeText("") + start);
                File workingDir = new File(sl.getProductHome());
                // The product home is the working directory, and a null environment lets the child
                // inherit this process's environment.
                Process process = rt.exec((String[])command.toArray(new String[command.size()]), null, workingDir);
                // After a 100 ms pause, daemon readers copy the child's streams so they never keep
                // the JVM alive. The child process is not waited for.
                Thread.sleep(100L);
                StreamReader readerout = new StreamReader(process.getInputStream(), System.out);
                StreamReader readererr = new StreamReader(process.getErrorStream(), System.err);
                Thread threadout = new Thread(readerout);
                Thread threaderr = new Thread(readererr);
                threadout.setDaemon(true);
                threaderr.setDaemon(true);
                threadout.start();
                threaderr.start();
            }
            catch(Exception e)
            {
                // Any exception from exec or from the pause, such as an IOException for a missing
                // program, is logged with its message and its text form.
                String shortText = decodeText("") + product.getProductData().getProductName();
                String longText = e.getMessage() + " " + e.toString();
                Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
            }
        }
    }

    private void startFirstExecutable()
    {
        Runtime rt = Runtime.getRuntime();
        String firstExecutable = product.getFirstExecutable();
        // The launch happens only if the product's first executable exists as a file. Otherwise an
        // error naming the product and the path is logged.
        File file = new File(product.getFirstExecutable());
        if(file.exists())
        {
            List command = new ArrayList();
            command.add(firstExecutable);
            StartupListType sl = product.getProductData().getStartupList();
            List list = sl.getExecutableType();
            if(list != null && list.size() > 0)
            {
                // Only the first Executable entry's parameters are used. Blank parameters add
                // nothing to either form of the command.
                Executable executable = (Executable)list.get(0);
                String parameters = executable.getStartupParameters();
                if(parameters.trim().length() > 0)
                {
                    // For example, path p and parameters "a  b" give the line "p a  b" and the
                    // arguments p, a, b.
                    firstExecutable = firstExecutable + " " + parameters;
                    addArguments(command, parameters);
                }
            }
            try
            {
                if(NCFEnvUtils.isContainingString(firstExecutable, decodeText("")))
                {
                    String application = product.getProductData().getApplication();
                    if(application == null || application.trim().length() == 0)
                    {
                        String shortText = decodeText("") + product.getProductData().getProductName();
                        String longText = decodeText("");
                        Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
                        return;
                    }
                    if(!NCFEnvUtils.isExistingFile(application))
                    {
                        String shortText = decodeText("") + product.getProductData().getProductName() + "";
                        String longText = decodeText("") + application + "";
                        Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
                        return;
                    }
                }
                // Tags are replaced in both command forms, the product home first and then the
                // application.
                firstExecutable = replaceTag(firstExecutable, command, decodeText(""), product.getProductData().getStartupList().getProductHome());
                firstExecutable = replaceTag(firstExecutable, command, decodeText(""), product.getProductData().getApplication());
                logMessage(decodeText("") + firstExecutable);
                // A first executable whose lower-cased name ends with the decoded suffix runs
                // through a three-element command: two fixed decoded texts and the whole replaced
                // command line as one argument. The split argument list is not used on this path,
                // and the process is not waited for.
                if(product.getFirstExecutable().toLowerCase().endsWith(decodeText("")))
                {
                    String commandArray[] = new String[3];
                    commandArray[0] = decodeText("");
                    commandArray[1] = decodeText("");
                    commandArray[2] = firstExecutable;
                    File workingDir = new File(product.getProductData().getStartupList().getProductHome());
                    Process process = rt.exec(commandArray, null, workingDir);
                    Thread.sleep(100L);
                    StreamReader readerout = new StreamReader(process.getInputStream(), System.out);
                    StreamReader readererr = new StreamReader(process.getErrorStream(), System.err);
                    Thread threadout = new Thread(readerout);
                    Thread threaderr = new Thread(readererr);
                    threadout.setDaemon(true);
                    threaderr.setDaemon(true);
                    threadout.start();
                    threaderr.start();
                } else
                {
                    // Otherwise the split argument list runs directly from the product home. This
                    // thread then blocks in waitFor until the process ends and logs its exit code.
                    String productHome = product.getProductData().getStartupList().getProductHome();
                    File workingDir = new File(productHome);
                    Process process = Runtime.getRuntime().exec((String[])command.toArray(new String[command.size()]), null, workingDir);
                    Thread.sleep(100L);
                    StreamReader readerout = new StreamReader(process.getInputStream(), System.out);
                    StreamReader readererr = new StreamReader(process.getErrorStream(), System.err);
                    Thread threadout = new Thread(readerout);
                    Thread threaderr = new Thread(readererr);
                    threadout.setDaemon(true);
                    threaderr.setDaemon(true);
                    threadout.start();
                    threaderr.start();
                    int code = process.waitFor();
                    logMessage(decodeText("") + code);
                }
            }
            catch(Exception e)
            {
                // An InterruptedException from sleep or waitFor is caught here too and is logged
                // the same way as a launch failure.
                String shortText = decodeText("") + product.getProductData().getProductName();
                String longText = e.getMessage() + " " + e.toString();
                Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
            }
        } else
        {
            String shortText = decodeText("") + product.getProductData().getProductName();
            String longText = product.getProductData().getProductName() + decodeText("") + product.getFirstExecutable() + decodeText("");
            Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
        }
    }

    /**
     * Adds the arguments of a parameter text, split at white space as a single-string exec splits them.
     */
    private static void addArguments(List command, String arguments)
    {
        // StringTokenizer's default delimiters are space, tab, newline, carriage return and form
        // feed. Runs of white space therefore yield no empty arguments, and an all-blank text adds
        // none.
        StringTokenizer tokens = new StringTokenizer(arguments);
        while(tokens.hasMoreTokens())
        {
            command.add(tokens.nextToken());
        }
    }

    /**
     * Replaces the tag in each argument of the command and returns the command line with it replaced.
     */
    private static String replaceTag(String commandLine, List command, String tag, String value)
    {
        // Each list element is replaced at its own index, so argument positions stay unchanged.
        for(int i = 0; i < command.size(); i++)
        {
            command.set(i, NCFEnvUtils.replaceTag((String)command.get(i), tag, value));
        }
        return NCFEnvUtils.replaceTag(commandLine, tag, value);
    }

    private static void logMessage(String message)
    {
        // Messages go to standard output behind a decoded prefix.
        System.out.println(decodeText("") + message);
    }

    private static String decodeText(String data)
    {
        // An empty input is returned as is. Without this check, the do-while below would index
        // position 0 of an empty array and throw.
        if (data.length() == 0) return data;
        char value[] = data.toCharArray();
        int low = 0;
        
        char[] theKey;
        theKey = new char[5];
        theKey[0] = 'x';
        theKey[1] = '{';
        theKey[2] = '\\';
        theKey[3] = 'R';
        theKey[4] = 's';
        
        // XOR every character with the repeating key
        do
        {
            // Character i uses key character i mod 5, so position 7 uses theKey[2]. Applying the
            // same XOR twice returns the input.
            int key = low % theKey.length;
            value[low] = (char)(value[low] ^ theKey[key]);
            low = low + 1;
        } while(low < value.length);
        return new String(value); 
    }

    /**
     * The product whose data supplies every path, parameter and name used by the launches.
     */
    private Product product;
}
