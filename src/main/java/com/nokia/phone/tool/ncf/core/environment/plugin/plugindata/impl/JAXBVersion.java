/*
 * Records a version constant; EnvPluginImpl refers to this class through its version field.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

public class JAXBVersion {
	public static final String version = "1.0.1";
}
