package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * Describes one admin view as a main class name and a node title. AdminData uses it for both the
 * monitor and the environment view.
 */
public interface EnvPluginAdminViewData {

    // Accessors for mainClass section.
    /**
     * Get reference to administrator main class.
     * 
     * @return Main class.
     */
    String getMainClass();

    /**
     * Set reference to administrator main class.
     * 
     * @param mainClass
     *                    Main class.
     */
    void setMainClass(String mainClass);

    // Accessors for title section.
    /**
     * Get reference to administrator node title.
     * 
     * @return Title.
     */
    String getTitle();

    /**
     * Set reference to administrator node title.
     * 
     * @param title
     *                    Title.
     */
    void setTitle(String title);

}
