package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * JAXB content interface for the admin section. The monitor and the environment view are both
 * described by EnvPluginAdminViewData.
 */
public interface AdminData {

    // Accessors for monitor section.
    /**
     * Get reference to monitor data.
     * 
     * @return Monitor.
     */
    EnvPluginAdminViewData getMonitor();

    /**
     * Set reference to monitor data.
     * 
     * @param monitor
     *                    Monitor.
     */
    void setMonitor(EnvPluginAdminViewData monitor);

    // Accessors for envView section.
    /**
     * Get reference to environment view data.
     * 
     * @return Environment view.
     */
    EnvPluginAdminViewData getEnvView();

    /**
     * Set reference to environment view data.
     * 
     * @param envView
     *                    Environment view.
     */
    void setEnvView(EnvPluginAdminViewData envView);
}
