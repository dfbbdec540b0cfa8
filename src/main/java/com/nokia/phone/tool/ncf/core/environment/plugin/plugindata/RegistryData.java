package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * JAXB content interface for the registry section: a registry name and a class name, both strings.
 * ObjectFactory maps it to RegistryDataImpl.
 */
public interface RegistryData {

    // Accessors for name section.
    /**
     * Get reference to registry name.
     * 
     * @return Name.
     */
    String getName();

    /**
     * Set reference to registry name.
     * 
     * @param name
     *                    Name.
     */
    void setName(String name);

    // Accessors for className section.
    /**
     * Get reference to registry class name.
     * 
     * @return Class name.
     */
    String getClassName();

    /**
     * Set reference to registry class name.
     * 
     * @param className
     *                    Class name.
     */
    void setClassName(String className);
}
