package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import java.util.List;

/**
 * Accessors for contentTypes section.
 */
public interface CoreData$ContentTypesType {

  // Accessors for contentType section.
  /**
   * Get Cotnent types.
   * @return List containing {@link ContentTypeData} objects.
   */
  public List getContentType();
}
