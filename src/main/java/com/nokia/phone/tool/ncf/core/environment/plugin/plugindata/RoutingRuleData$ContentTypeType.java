package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * Accessors for contentType section.
 */
public interface RoutingRuleData$ContentTypeType {

  // Accessors for type section.
  /**
   * Get reference to routing rule content type.
   * 
   * @return Type.
   */
  String getType();

  /**
   * Set reference to routing rule content type.
   * 
   * @param type
   *          Type.
   */
  void setType(String type);

  // Accessors for version section.
  /**
   * Get reference to routing rule content version.
   * 
   * @return Version.
   */
  String getVersion();

  /**
   * Set reference to routing rule content version.
   * 
   * @param version
   *          Version.
   */
  void setVersion(String version);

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
   *          Class name.
   */
  void setClassName(String className);
}
