/*
 * Runnable that parks its thread until release() is called, then asks MainApplication to show its
 * user interface. NCFApplicationMode creates and starts one when lite mode is set and releases it
 * when full mode is set, so the UI appears only after that switch.
 */
package com.nokia.phone.tool.ncf.core.application;

import com.nokia.phone.tool.ncf.base.monitor.Monitor;

class ModeSwitchTask
  implements Runnable
{
  private Object monitor;
  private final NCFApplicationMode mode;
  private MainApplication app;
  /**
   * Guarded by monitor and checked in a loop, so a release that happens before run starts waiting
   * is not lost and spurious wakeups are ignored.
   */
  private boolean released;
  
  public ModeSwitchTask(NCFApplicationMode mode, MainApplication app)
  {
    this.mode = mode;
    this.monitor = new Object();
    this.app = app;
  }
  
  public void release()
  {
    synchronized (this.monitor)
    {
      this.released = true;
      this.monitor.notify();
    }
  }
  
  public void run()
  {
    try
    {
      synchronized (this.monitor)
      {
        while (!this.released) {
          this.monitor.wait();
        }
      }
    }
    catch (Exception e)
    {
      // An interrupted wait is printed and then falls through to show the UI, as if the task had
      // been released.
      e.printStackTrace();
    }
    // app is null when the task was built before any MainApplication was registered.
    if (this.app != null)
    {
      Monitor.getInstance().writeTraceLog(decode(""));
      this.app.showUserInterface();
      Monitor.getInstance().writeTraceLog(decode(""));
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
      switch (index % 5)
      {
      case 0:
        key = 15;
        break;
      case 1:
        key = 83;
        break;
      case 2:
        key = 23;
        break;
      case 3:
        key = 62;
        break;
      default:
        key = 50;
        break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars);
  }
}
