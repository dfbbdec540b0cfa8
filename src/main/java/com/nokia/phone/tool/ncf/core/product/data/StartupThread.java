package com.nokia.phone.tool.ncf.core.product.data;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.base.util.StreamReader;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRouter;
import com.nokia.phone.tool.ncf.core.product.data.productdata.Executable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.JavaExecutable;
import com.nokia.phone.tool.ncf.core.product.data.productdata.StartupListType;

import java.io.File;
import java.util.List;

class StartupThread extends Thread
{

    public StartupThread(Product product1)
    {
        product = null;
        product = product1;
    }

    public void run()
    {
        String startupType = product.getProductData().getStartupList().getStartupType();
        if(startupType == null || !startupType.equalsIgnoreCase(decodeText("")))
        {
            startFirstExecutable();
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
            JavaExecutable javaExecutable = (JavaExecutable)list.get(0);
            Runtime rt = Runtime.getRuntime();
            String start = javaExecutable.getJavaVMPath();
            if(start.trim().length() == 0)
            {
                start = decodeText("");
            }
            start = start + " " + javaExecutable.getJavaVMParam();
            start = start + decodeText("") + " " + javaExecutable.getJavaClasspath();
            start = start + " " + javaExecutable.getJavaMainClass();
            start = start + " " + javaExecutable.getStartupParameters();
            try
            {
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
                start = NCFEnvUtils.replaceTag(start, decodeText(""), sl.getProductHome());
                start = NCFEnvUtils.replaceTag(start, decodeText(""), product.getProductData().getApplication());
                logMessage(decodeText("") + start);
                File workingDir = new File(sl.getProductHome());
                Process process = rt.exec(start, null, workingDir);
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
                String shortText = decodeText("") + product.getProductData().getProductName();
                String longText = e.getMessage() + " " + e.toString();
                Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
            }
            return;
        } else
        {
            return;
        }
    }

    private void startFirstExecutable()
    {
        Runtime rt = Runtime.getRuntime();
        String firstExecutable = product.getFirstExecutable();
        File file = new File(product.getFirstExecutable());
        if(file.exists())
        {
            StartupListType sl = product.getProductData().getStartupList();
            List list = sl.getExecutableType();
            if(list != null && list.size() > 0)
            {
                Executable executable = (Executable)list.get(0);
                String parameters = executable.getStartupParameters();
                if(parameters.trim().length() > 0)
                {
                    firstExecutable = firstExecutable + " " + parameters;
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
                firstExecutable = NCFEnvUtils.replaceTag(firstExecutable, decodeText(""), product.getProductData().getStartupList().getProductHome());
                firstExecutable = NCFEnvUtils.replaceTag(firstExecutable, decodeText(""), product.getProductData().getApplication());
                logMessage(decodeText("") + firstExecutable);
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
                    String productHome = product.getProductData().getStartupList().getProductHome();
                    File workingDir = new File(productHome);
                    Process process = Runtime.getRuntime().exec(firstExecutable, null, workingDir);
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
                String shortText = decodeText("") + product.getProductData().getProductName();
                String longText = e.getMessage() + " " + e.toString();
                Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
            }
        } else
        {
            String shortText = decodeText("") + product.getProductData().getProductName();
            String longText = product.getProductData().getProductName() + decodeText("") + product.getFirstExecutable() + decodeText("");
            Monitor.getInstance().writeErrorLog(decodeText(""), product.getProductData().getProductName(), decodeText(""), shortText, longText);
            return;
        }
    }

    private static void logMessage(String message)
    {
        String prefix = decodeText("");
        System.out.println(prefix + message);
    }

    private static String decodeText(String data)
    {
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
            int key = low % theKey.length;
            value[low] = (char)(value[low] ^ theKey[key]);
            low = low + 1;
        } while(low < value.length);
        return new String(value); 
    }

    private Product product;
}
