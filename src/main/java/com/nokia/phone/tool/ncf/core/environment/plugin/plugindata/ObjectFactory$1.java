/*
 * Empty type serving as the parameter type of a package-visible ObjectFactory$GrammarInfoImpl
 * constructor.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

class ObjectFactory$1
{

}
