/*
 * Starts the application, keeps at most one running instance of itself, and switches between a
 * lite mode and a full mode with an administration UI. The constructor starts logging and
 * registers with the NCFApplicationMode singleton. It then applies the requested mode and blocks
 * in waitForOtherInstances until at most one matching process is listed. After that it builds the
 * environment and, in full mode, loads the admin UI by reflection. It then listens for newly
 * started processes, killing those whose command line names this class, and reacts to the tray's
 * open and shutdown commands.
 */
package com.nokia.phone.tool.ncf.core.application;

import com.nokia.phone.tool.ncf.base.monitor.LogModel;
import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.connectivity.p2p.P2PEnvironment;
import com.nokia.phone.tool.ncf.core.desktop.DesktopIndicatorListener;
import com.nokia.phone.tool.ncf.core.desktop.DesktopManager;
import com.nokia.phone.tool.ncf.core.environment.EnvManagement;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.ProcessDetector;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.ProductProcessListener;
import com.nokia.phone.tool.ncf.core.product.instance.detection.process.utils.NativeProcessStopper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

import javax.swing.JOptionPane;

public class MainApplication
  implements DesktopIndicatorListener, ProductProcessListener
{
  private NCFApplicationMode applicationMode;
  /**
   * Set by loadAdminUI on its first successful reflective lookup; it stays null in lite mode or
   * when loading fails, and both shutdown and hideUserInterface dereference it.
   */
  private IFullApplicationAdmin admin;
  /**
   * Shared by the constructor, initEnvironment and processStarted; Java monitors are reentrant, so
   * initEnvironment can take it again while the constructor already holds it.
   */
  private Object lock;
  private EnvManagement envManagement;
  private SplashScreen splash;
  private ProcessDetector processDetector;
  private NativeProcessStopper processStopper;
  /**
   * Command-line markers built once in the static initialiser from the fully qualified class name;
   * the lowercase pair is matched against lowercased parameters in processStarted, the mixed-case
   * pair against raw parameters in waitForOtherInstances.
   */
  private static final String lowerNameWithSuffix;
  private static final String lowerName;
  private static final String nameWithSuffix;
  private static final String nameWithOtherSuffix;
  public static boolean initialized;
  
  public MainApplication()
  {
    this(decode(""));
  }
  
  public MainApplication(String mode)
  {
    lock = new Object();
    synchronized (lock)
    {
      try
      {
        // A logger failure is printed but does not stop startup.
        LogModel.initLogger();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      try
      {
        this.applicationMode = NCFApplicationMode.getInstance();
        // Must come before setApplicationMode, because entering lite mode builds a ModeSwitchTask
        // from getMainApplication(), which would otherwise capture null or an earlier instance.
        this.applicationMode.setMainApplication(this);
        this.applicationMode.setApplicationMode(mode);
        log(decode(""));
        Monitor.getInstance().writeTraceLog(decode(""));
        this.admin = null;
        this.splash = new SplashScreen();
        this.processStopper = NativeProcessStopper.getInstance();
        this.processDetector = ProcessDetector.getInstance();
        // Blocks here, before any environment or UI exists, until no more than one matching
        // instance is running.
        waitForOtherInstances();
        initEnvironment();
        if (this.applicationMode.isApplicationModeLite()) {
          this.splash.setVisible(false);
        }
        // Registered last, so process-start events are handled only once the environment has been
        // initialised.
        this.processDetector.addProductProcessListener(this);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Hides the splash after the try block, whether or not startup threw.
      this.splash.setVisible(false);
    }
  }
  
  /**
   * In full mode the splash is made visible and its run() is started on a separate thread, so the
   * image loads while the environment initialises. The desktop listener is added before
   * EnvManagement.init so tray commands reach this object. The admin UI is loaded only after init,
   * because it takes the product and integration management from EnvManagement.
   */
  private void initEnvironment()
  {
    synchronized (this.lock)
    {
      if (!NCFApplicationMode.getInstance().isApplicationModeLite())
      {
        Monitor.getInstance().writeTraceLog(decode(""));
        Thread splashThread = new Thread(this.splash);
        this.splash.setVisible(true);
        splashThread.start();
        Monitor.getInstance().writeTraceLog(decode(""));
      }
      // Each failure, including linkage errors for classes absent at runtime, is printed and
      // reported in a modal error dialog, after which construction continues. NoClassDefFoundError
      // must stay before Error and ClassNotFoundException before Exception, since Java rejects a
      // subclass catch placed after its superclass.
      try
      {
        DesktopManager desktopManager = new DesktopManager();
        desktopManager.addDesktopIndicatorListener(this);
        this.envManagement = EnvManagement.getInstance();
        this.envManagement.init(desktopManager);
        if (!NCFApplicationMode.getInstance().isApplicationModeLite())
        {
          Monitor.getInstance().writeTraceLog(decode(""));
          loadAdminUI();
        }
      }
      catch (NoClassDefFoundError error)
      {
        error.printStackTrace();
        JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(error.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
        JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(e.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(e.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
      }
      catch (Error error)
      {
        error.printStackTrace();
        JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(error.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  /**
   * Polls the process list once a second while more than one matching process is found. A process
   * counts when its executable file name matches a fixed name and its parameters contain
   * nameWithOtherSuffix or nameWithSuffix. For example, with two such processes listed, count is
   * 2, so the loop sleeps and rescans; at 1 or 0 it returns. count starts at 2 only to enter the
   * loop. Any exception, such as a process id that is not a number, ends the wait.
   */
  private void waitForOtherInstances()
  {
    int pending = NCFApplicationMode.pendingCount;
    int count = 2;
    try
    {
      while (count > 1)
      {
        HashMap processes = this.processDetector.getProcesses();
        count = 0;
        for (String processId : (Set<String>) processes.keySet())
        {
          if (!getFileName((String) processes.get(processId)).equalsIgnoreCase(decode(""))) {
            continue;
          }
          String parameters = this.processDetector.getProcessParameters(new Long(processId));
          if (parameters.indexOf(nameWithOtherSuffix) != -1) {
            count++;
          }
          if (parameters.indexOf(nameWithSuffix) == -1) {
            continue;
          }
          count++;
          if (pending != 0) {
            break;
          }
        }
        if (count > 1) {
          Thread.sleep(1000L);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * On the first call the admin object is obtained by reflection. The public methods of a class
   * named at runtime are scanned for one with a fixed name, which is invoked with no receiver and
   * no arguments, so it must be static. Its result is cast to IFullApplicationAdmin and
   * initialised with the management objects from envManagement. If no method matches, admin stays
   * null and nothing is initialised. Later calls only make the existing UI visible again.
   */
  private void loadAdminUI()
  {
    int pending = NCFApplicationMode.pendingCount;
    if (!this.applicationMode.isApplicationModeLite())
    {
      Monitor.getInstance().writeTraceLog(decode(""));
      if (this.admin == null)
      {
        try
        {
          Method[] methods = Class.forName(decode("")).getMethods();
          for (int j = 0; j < methods.length; j++)
          {
            Method method = methods[j];
            if (method.getName().equals(decode("")))
            {
              this.admin = ((IFullApplicationAdmin)method.invoke(null, null));
              if (pending == 0) {
                break;
              }
            }
            if (pending != 0) {
              break;
            }
          }
          if (this.admin != null)
          {
            Monitor.getInstance().writeTraceLog(decode(""));
            this.admin.init(this.envManagement.getProductManagement(), this.envManagement.getProductIntegrationManagement(), this.envManagement);
            Monitor.getInstance().writeTraceLog(decode(""));
          }
        }
        catch (NoClassDefFoundError error)
        {
          error.printStackTrace();
          JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(error.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          JOptionPane.showMessageDialog(NCFCoreResources.getApplicationFrame(), new StringBuffer().append(decode("")).append(e.toString()).toString(), decode(""), JOptionPane.ERROR_MESSAGE);
        }
      }
      else
      {
        Monitor.getInstance().writeTraceLog(decode(""));
        this.admin.displayUserInterface(true);
      }
    }
  }
  
  /**
   * The shutdown command runs shutdown(), destroys any P2P child process still held by
   * P2PEnvironment and clears that reference, then exits the JVM. The open command requests a mode
   * change and logs it. Other action ids are ignored.
   */
  public void onNCFSystemTrayClicked(int action)
  {
    if (action == DesktopManager.SHUTDOWN_COMMAND_ID)
    {
      shutdown();
      P2PEnvironment p2pEnvironment = P2PEnvironment.getInstance();
      if (p2pEnvironment.process != null)
      {
        p2pEnvironment.process.destroy();
        p2pEnvironment.process = null;
      }
      System.exit(0);
    }
    if (action == DesktopManager.OPEN_COMMAND_ID)
    {
      this.applicationMode.setApplicationMode(decode(""));
      log(decode(""));
    }
  }
  
  /**
   * Returns the part after the last platform separator: with a backslash separator, a path ending
   * in tools\run.exe gives run.exe. A path with no separator is returned whole, because
   * lastIndexOf yields -1 and the substring starts at 0.
   */
  protected String getFileName(String path)
  {
    return path.substring(path.lastIndexOf(File.separator) + 1, path.length());
  }
  
  /**
   * Handles a newly reported process under the lock. Only executables whose file name starts with
   * a fixed prefix are examined, and parameters are lowercased to match the lowercase markers. A
   * command line naming this class with the suffix first triggers a mode request if lite mode is
   * active, and then the process is killed. A command line containing only the class name is
   * killed as well.
   */
  public void processStarted(long processId, String executablePath, String parameters)
  {
    int pending = NCFApplicationMode.pendingCount;
    synchronized (this.lock)
    {
      check:
      {
        if (getFileName(executablePath).toLowerCase().startsWith(decode("")))
        {
          if (parameters.toLowerCase().indexOf(lowerNameWithSuffix) >= 0)
          {
            if (this.applicationMode.isApplicationModeLite()) {
              this.applicationMode.setApplicationMode(decode(""));
            }
            this.processStopper.killProcess(processId);
            if (pending == 0) {
              break check;
            }
          }
          if (parameters.toLowerCase().indexOf(lowerName) >= 0)
          {
            this.processStopper.killProcess(processId);
          }
        }
      }
    }
    if (Product.MAX_HITS != 0)
    {
      pending++;
      NCFApplicationMode.pendingCount = pending;
    }
  }
  
  /**
   * Nothing is done when a process ends; the method exists to satisfy ProductProcessListener.
   */
  public void processStopped(long processId)
  {
  }
  
  /**
   * Notifies the admin before shutting down the environment. The inner catches take any Exception
   * or Error from the admin, including a NullPointerException when no admin was loaded, so
   * envManagement.shutdown still runs. The outer catch handles runtime exceptions from that call.
   */
  public void shutdown()
  {
    try
    {
      try
      {
        this.admin.ncfShuttingDown();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      catch (Error error)
      {
        error.printStackTrace();
      }
      this.envManagement.shutdown();
    }
    catch (RuntimeException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Called from ModeSwitchTask once it is released; in full mode it loads or re-shows the admin UI
   * between two trace entries.
   */
  protected void showUserInterface()
  {
    if (!this.applicationMode.isApplicationModeLite())
    {
      Monitor.getInstance().writeTraceLog(decode(""));
      loadAdminUI();
      Monitor.getInstance().writeTraceLog(decode(""));
    }
  }
  
  /**
   * Throws NullPointerException when no admin has been loaded; otherwise it hides the UI and then
   * requests a mode change.
   */
  public void hideUserInterface()
  {
    this.admin.displayUserInterface(false);
    this.applicationMode.setApplicationMode(decode(""));
  }
  
  private static void log(String message)
  {
    System.out.println(new StringBuffer().append(decode("")).append(message).toString());
  }
  
  /**
   * The first argument, when present, replaces the default mode; further arguments are ignored.
   * All startup work runs inside the constructor, so no reference to the instance is kept.
   */
  public static void main(String[] args)
  {
    String mode = decode("");
    if (args.length != 0) {
      mode = args[0];
    }
    new MainApplication(mode);
  }
  
  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError whose cause is
   * the original exception, so callers need no throws clause.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw ((NoClassDefFoundError)new NoClassDefFoundError().initCause(e));
    }
  }
  
  // Decodes an obfuscated string literal by XOR-ing each character with a rotating key.
  private static String decode(String encoded)
  {
    if (encoded.length() == 0) return encoded;
    char[] chars = encoded.toCharArray();
    int index = 0;
    do
    {
      int key;
      // Position i uses the key for i % 5, so the keys repeat every five characters; index 5 uses
      // key 28 again, like index 0.
      switch (index % 5)
      {
      case 0:
        key = 28;
        break;
      case 1:
        key = 79;
        break;
      case 2:
        key = 22;
        break;
      case 3:
        key = 56;
        break;
      default:
        key = 102;
        break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars);
  }
  
  /**
   * The plain lowercase marker is com.nokia.phone.tool.ncf.core.application.mainapplication.
   * Because lowerNameWithSuffix starts with lowerName, any parameters that match the former also
   * match the latter.
   */
  static
  {
    lowerNameWithSuffix = new StringBuffer().append(MainApplication.class.getName().toLowerCase()).append(decode("")).toString();
    lowerName = MainApplication.class.getName().toLowerCase();
    nameWithSuffix = new StringBuffer().append(MainApplication.class.getName()).append(decode("")).toString();
    nameWithOtherSuffix = new StringBuffer().append(MainApplication.class.getName()).append(decode("")).toString();
  }
}
