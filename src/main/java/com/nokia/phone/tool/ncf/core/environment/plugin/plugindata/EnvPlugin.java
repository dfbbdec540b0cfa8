/*
 * Marks the EnvPlugin root element, combining JAXB's Element with EnvPluginType's accessors.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import javax.xml.bind.Element;

public interface EnvPlugin extends Element, EnvPluginType {


}
