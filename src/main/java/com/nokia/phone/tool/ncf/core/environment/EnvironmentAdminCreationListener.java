/*
 * Callback for the creation of a new environment admin object.
 */
package com.nokia.phone.tool.ncf.core.environment;

public interface EnvironmentAdminCreationListener
{
	public void newEnvironmentCreated(Object admin);
}
