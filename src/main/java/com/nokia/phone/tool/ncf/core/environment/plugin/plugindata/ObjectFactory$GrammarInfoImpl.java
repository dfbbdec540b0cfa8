/*
 * Tells the JAXB runtime which root element this package handles and which class implements each
 * interface, reading ObjectFactory's static table and class cache.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata;

import com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

class ObjectFactory$GrammarInfoImpl extends AbstractGrammarInfoImpl
{

    private ObjectFactory$GrammarInfoImpl()
    {
    }

    public Class getDefaultImplementation(Class c)
    {
        Class c1 = null;
        try
        {
            // An unmapped interface name makes get return null, so Class.forName(null) throws; the
            // catch turns that, or any failed load, into a null result.
            c1 = Class.forName((String)ObjectFactory.defaultImplementations.get(c.getName()));
        }
        catch(Exception _ex)
        {
            c1 = null;
        }
        return c1;
    }

    public UnmarshallingEventHandler createUnmarshaller(String nsUri, String localName, UnmarshallingContext context)
    {
        // Only the local name EnvPlugin with an empty namespace URI gets an unmarshaller, and the
        // strings are compared by reference, not with equals.
        if("EnvPlugin" == localName && "" == nsUri)
        {
            return (new EnvPluginImpl()).createUnmarshaller(context);
        } else
        {
            return null;
        }
    }

    public Class getRootElement(String nsUri, String localName)
    {
        if("EnvPlugin" == localName && "" == nsUri)
        {
            // EnvPluginImpl is loaded once and kept in ObjectFactory.envPluginImplClass, so later
            // calls reuse the cached Class.
            return ObjectFactory.envPluginImplClass != null ? ObjectFactory.envPluginImplClass : (ObjectFactory.envPluginImplClass = ObjectFactory.loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginImpl"));
        } else
        {
            return null;
        }
    }

    public boolean recognize(String nsUri, String localName)
    {
        if("EnvPlugin" == localName && "" == nsUri)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public String[] getProbePoints()
    {
        // One pair: the empty namespace URI, then the local name EnvPlugin.
        return (new String[] {
            "", "EnvPlugin"
        });
    }

    /**
     * ObjectFactory calls this with null to reach the private constructor; the argument is
     * ignored.
     */
    ObjectFactory$GrammarInfoImpl(ObjectFactory$1 ignored)
    {
        this();
    }
}
