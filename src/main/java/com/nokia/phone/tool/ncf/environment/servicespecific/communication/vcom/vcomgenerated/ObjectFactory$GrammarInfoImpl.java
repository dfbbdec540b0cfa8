/*
 * Tells the shared unmarshalling runtime about the single root element this package reads:
 * VCOMHandlerData in the empty namespace. ObjectFactory passes an instance to its superclass. The
 * superclass then asks it what to probe for, whether a tag is known, and which class or
 * unmarshaller to build.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated;

import com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom.vcomgenerated.impl.VCOMHandlerDataImpl;
import com.nokia.phone.tool.ncf.util.runtime.AbstractGrammarInfoImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;

class ObjectFactory$GrammarInfoImpl
    extends AbstractGrammarInfoImpl
{

    ObjectFactory$GrammarInfoImpl() {
    }

    public String[] getProbePoints() {
        return new String[] {
            "",
            "VCOMHandlerData"
        } ;
    } 

    /**
     * Tag and family are matched with ==, so only identical String instances count; every other
     * pair gives null.
     */
    public Class getRootElement(String family, String tag) {
        if ("VCOMHandlerData" == tag
         && "" == family) {
            return VCOMHandlerDataImpl.class;
        } else {
            return null;
        }
    } 

    public UnmarshallingEventHandler createUnmarshaller(String family, String tag, UnmarshallingContext context) {
        if ("VCOMHandlerData" == tag
         && "" == family) {
            return new VCOMHandlerDataImpl().createUnmarshaller(context);
        } else {
            return null;
        }
    } 

    public boolean recognize(String family, String tag) {
        if ("VCOMHandlerData" == tag
         && "" == family) {
            return true;
        } else {
            return false;
        } 
    } 

    public Class getDefaultImplementation(Class primaryInterface) {
        Class impl = null;
        try {
            // An interface missing from ObjectFactory's map yields a null name, which makes
            // Class.forName throw; that case, like an absent class, ends in null.
            impl = Class.forName(((String) ObjectFactory.getDefaultImplementations().get(primaryInterface.getName())));
        } catch (Exception ex) {
            return null;
        } 
        return impl;
    }

}
