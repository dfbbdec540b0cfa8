/*
 * Callback contract for routing rules that are added or removed; each rule has a source, one of
 * the three connection-type constants, and from and to endpoints.
 */
package com.nokia.phone.tool.ncf.core.environment;

public interface EnvironmentAdminRouteListener
{
	int CONST_CONNECTION_TYPE_ONE_WAY_BROADCAST	= 1;
	int CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST	= 2;
	int CONST_CONNECTION_TYPE_IRDA_POINT_TO_POINT	= 3;

    public void routingRuleAdded(Object source, int connectionType, String from, String to);

    public void routingRuleRemoved(Object source, int connectionType, String from, String to);
}
