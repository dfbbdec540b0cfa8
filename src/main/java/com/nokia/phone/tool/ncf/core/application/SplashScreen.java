/*
 * Undecorated window that shows a centred image during startup. MainApplication makes it visible
 * and runs run() on a separate thread, which loads the image into the content pane, centres and
 * packs the window, then sleeps two seconds. Hiding it is left to the caller.
 */
package com.nokia.phone.tool.ncf.core.application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class SplashScreen
  extends JWindow
  implements Runnable
{
  JLabel label;
  BorderLayout layout = new BorderLayout();
  public static boolean shown = false;
  
  public void run()
  {
    try
    {
      showSplash();
      // The sleep only keeps the thread alive; the window is not hidden here.
      Thread.sleep(2000L);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public SplashScreen()
  {
    // A new hidden JFrame serves as the window's owner.
    super(new JFrame());
  }
  
  private void showSplash()
    throws Exception
  {
    ImageIcon icon = new ImageIcon(decode(""));
    JLabel imageLabel = new JLabel(icon);
    getContentPane().add(imageLabel, decode(""));
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension preferredSize = imageLabel.getPreferredSize();
    // Centres on the label's preferred size: a 1920x1080 screen with a 400x300 image gives
    // location (760, 390).
    setLocation(screenSize.width / 2 - preferredSize.width / 2, screenSize.height / 2 - preferredSize.height / 2);
    pack();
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
        key = 94;
        break;
      case 1:
        key = 104;
        break;
      case 2:
        key = 52;
        break;
      case 3:
        key = 77;
        break;
      default:
        key = 18;
        break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars);
  }
}
