package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * JAXB content interface for one routing rule: its name, its class name and the content type it
 * handles. The content type is a RoutingRuleData$ContentTypeType holding type, version and its own
 * class name. ObjectFactory maps the rule to RoutingRuleDataImpl.
 */
public interface RoutingRuleData {

    // Accessors for contentType section.
    /**
     * Get reference to routing rule content type.
     * 
     * @return Content type.
     */
    public RoutingRuleData$ContentTypeType getContentType();

    /**
     * Set reference to routing rule content type.
     * 
     * @param contentType
     *                    Content type.
     */
    public void setContentType(RoutingRuleData$ContentTypeType contentType);

    // Accessors for name section.
    /**
     * Get reference to routing rule name.
     * 
     * @return Name.
     */
    String getName();

    /**
     * Set reference to routing rule name.
     * 
     * @param name
     *                    Name.
     */
    void setName(String name);

    // Accessors for className section.
    /**
     * Get reference to routing rule class name.
     * 
     * @return Class name.
     */
    String getClassName();

    /**
     * Set reference to routing rule class name.
     * 
     * @param className
     *                    Class name.
     */
    void setClassName(String className);
}
