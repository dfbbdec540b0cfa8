/*
 * Process-wide singleton recording whether the application runs in lite or full mode, plus a
 * reference to the MainApplication. Setting lite mode starts a ModeSwitchTask thread that waits.
 * Setting full mode releases that task so it can show the UI.
 */
package com.nokia.phone.tool.ncf.core.application;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;
import com.nokia.phone.tool.ncf.core.product.data.Product;

public class NCFApplicationMode
{
  private static NCFApplicationMode instance = new NCFApplicationMode();
  /**
   * Static, so every caller sees the most recently registered application.
   */
  private static MainApplication mainApplication;
  private boolean liteMode;
  /**
   * Only the most recently created task is kept, and a later switch to full mode releases only
   * that one.
   */
  private ModeSwitchTask modeSwitchTask;
  public static int pendingCount;
  
  private NCFApplicationMode()
  {
  }
  
  public static NCFApplicationMode getInstance()
  {
    return instance;
  }
  
  public void setMainApplication(MainApplication application)
  {
    mainApplication = application;
  }
  
  public MainApplication getMainApplication()
  {
    return mainApplication;
  }
  
  public void setApplicationMode(String mode)
  {
    int pending = pendingCount;
    // Mode strings are compared ignoring case; null or a value matching neither accepted name is
    // logged and printed as a warning.
    if ((mode == null) || ((!mode.equalsIgnoreCase(decode(""))) && (!mode.equalsIgnoreCase(decode("")))))
    {
      Monitor.getInstance().writeTraceLog(decode(""));
      System.out.println(decode(""));
    }
    // Every value except the one accepted as full mode, null included, selects lite mode and
    // starts a new thread running a ModeSwitchTask that waits for release.
    if ((mode == null) || (!mode.equalsIgnoreCase(decode(""))))
    {
      this.liteMode = true;
      this.modeSwitchTask = new ModeSwitchTask(this, getMainApplication());
      new Thread(this.modeSwitchTask).start();
      if (pending == 0) {
        return;
      }
      Product.MAX_HITS += 1;
    }
    // liteMode is cleared before release, so the task's showUserInterface call sees full mode and
    // actually loads the UI.
    Monitor.getInstance().writeTraceLog(decode(""));
    this.liteMode = false;
    if (this.modeSwitchTask != null)
    {
      Monitor.getInstance().writeTraceLog(decode(""));
      this.modeSwitchTask.release();
    }
  }
  
  public boolean isApplicationModeLite()
  {
    return this.liteMode;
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
      switch (index % 5)
      {
      case 0:
        key = 17;
        break;
      case 1:
        key = 54;
        break;
      case 2:
        key = 8;
        break;
      case 3:
        key = 80;
        break;
      default:
        key = 110;
        break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars);
  }
}
