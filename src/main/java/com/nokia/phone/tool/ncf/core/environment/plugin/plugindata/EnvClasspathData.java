/*
 * Exposes the classpath entries of an environment plugin descriptor as a list.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import java.util.List;

public interface EnvClasspathData {
    List getClasspathEntry();
}
