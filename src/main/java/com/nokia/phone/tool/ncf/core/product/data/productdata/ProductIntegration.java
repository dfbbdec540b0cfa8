/*
 * Describes one product integration with a type, registry id, version, options string and enabled
 * flag, plus two handler objects, a CommunicationHandlerData and a ContentHandlerData. The getters
 * end in "DataType" while the returned interfaces do not, so search for both names when tracing
 * their use.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            CommunicationHandlerData, ContentHandlerData

public interface ProductIntegration
{

    public abstract String getType();

    public abstract void setType(String s);

    public abstract CommunicationHandlerData getCommunicationHandlerDataType();

    public abstract void setCommunicationHandlerDataType(CommunicationHandlerData communicationhandlerdata);

    public abstract String getRegistryId();

    public abstract void setRegistryId(String s);

    public abstract String getVersion();

    public abstract void setVersion(String s);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean flag);

    public abstract String getCommunicationOptions();

    public abstract void setCommunicationOptions(String s);

    public abstract ContentHandlerData getContentHandlerDataType();

    public abstract void setContentHandlerDataType(ContentHandlerData contenthandlerdata);
}
