package com.nokia.phone.tool.ncf.core.environment.plugin.registry;

/**
 * There are situations in which Product changes ID which is known by other Products
 * this interface provides means to inform other Products about the event so as to 
 * sustain communications. 
 */
public interface AliasIdChangeListener
{  
    public void aliasIdChanged(String instanceId, String contentType, String oldAliasId, String newAliasId);  
}
