package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import java.util.List;

/** Accessors for routingRules section. */
public interface CoreData$RoutingRulesType
{

  // Accessors for routingRule section.
  /**
   * Get routing rules.
   * @return List containing {@link RoutingRuleData} objects.
   */
  List getRoutingRule();

}
