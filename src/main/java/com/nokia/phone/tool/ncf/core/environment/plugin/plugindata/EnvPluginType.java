package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * Content of the EnvPlugin root element: the core, admin and classpath sections, each with a
 * getter and a setter.
 */
public interface EnvPluginType {

    // Accessors for core section.
    public CoreData getCore();

    public void setCore(CoreData core);

    // Accessors for admin section.
    public AdminData getAdmin();

    public void setAdmin(AdminData admin);

    // Accessors for envClasspath section.
    public EnvClasspathData getEnvClasspath();

    public void setEnvClasspath(EnvClasspathData envClasspath);

}
