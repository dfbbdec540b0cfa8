package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

/**
 * JAXB content interface for the core section of an environment plugin: routing rules, content
 * types, registry, the route main class name and the environment ID. ObjectFactory maps it to
 * CoreDataImpl. The two lists are held by CoreData$RoutingRulesType and CoreData$ContentTypesType.
 */
public interface CoreData {

  // Accessors for routingRules section.
  /**
   * Get reference to routing rules.
   * 
   * @return Routing rules.
   */
  public CoreData$RoutingRulesType getRoutingRules();

  /**
   * Set reference to routing rules.
   * 
   * @param routingRules
   *          Routing rules.
   */
  public void setRoutingRules(
      CoreData$RoutingRulesType routingRules);

  // Accessors for contentTypes section.
  /**
   * Get reference to content types.
   * 
   * @return Content types.
   */
  public CoreData$ContentTypesType getContentTypes();

  /**
   * Set reference to content types.
   * 
   * @param contentTypes
   *          Content types.
   */
  public void setContentTypes(
      CoreData$ContentTypesType contentTypes);

  // Accessors for registry section.
  /**
   * Get reference to registry.
   * 
   * @return Registry.
   */
  RegistryData getRegistry();

  /**
   * Set reference to registry.
   * 
   * @param registry
   *          Registry.
   */
  void setRegistry(RegistryData registry);

  // Accessors for mainClass section.
  /**
   * Get reference to route main class.
   * 
   * @return Main class.
   */
  String getMainClass();

  /**
   * Set reference to route main class.
   * 
   * @param mainClass
   *          Main class.
   */
  void setMainClass(String mainClass);

  // Accessors for envId section.
  /**
   * Get reference to environment indentifier.
   * 
   * @return Environment identifier.
   */
  String getEnvId();

  /**
   * Set reference to environment identifier.
   * 
   * @param envId
   *          Environment identifier.
   */
  void setEnvId(String envId);
}
