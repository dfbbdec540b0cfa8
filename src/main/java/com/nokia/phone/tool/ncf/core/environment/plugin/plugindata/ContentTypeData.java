package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * JAXB content interface for one content type entry, a type string plus its version. ObjectFactory
 * maps it to ContentTypeDataImpl.
 */
public interface ContentTypeData {

  // Accessors for type section.
  /**
   * Get reference to content type.
   * 
   * @return Type.
   */
  String getType();

  /**
   * Set reference to content type.
   * 
   * @param type
   *          Type.
   */
  void setType(String type);

  // Accessors for version section.
  /**
   * Get reference to content type version.
   * 
   * @return Version.
   */
  String getVersion();

  /**
   * Set reference to content type version.
   * 
   * @param version
   *          Version.
   */
  void setVersion(String version);

}
