/*
 * Receives the command value that DesktopManager.fireClicked was called with.
 */
package com.nokia.phone.tool.ncf.core.desktop;

public interface DesktopIndicatorListener {
    public void onNCFSystemTrayClicked(int command);
}
