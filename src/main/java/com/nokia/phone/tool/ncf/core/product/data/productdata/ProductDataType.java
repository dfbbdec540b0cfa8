/*
 * Describes one product as XML-bound data. It has nine strings (id, name, version, type, category,
 * description, icon, message and application) and four boolean flags about the environment and
 * multi-instance support. It also holds four nested parts: StartupListType, ProcessListType,
 * AutoConfigurationType and ProductIntegrationListType. ProductData extends this interface
 * together with javax.xml.bind.Element, and ObjectFactory's grammar info maps the "ProductData"
 * root to ProductDataImpl.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            StartupListType, ProcessListType, AutoConfigurationType, ProductIntegrationListType

public interface ProductDataType
{

    public abstract StartupListType getStartupList();

    public abstract void setStartupList(StartupListType startuplisttype);

    public abstract String getProductName();

    public abstract void setProductName(String s);

    public abstract String getProductDescription();

    public abstract void setProductDescription(String s);

    public abstract ProcessListType getProcessList();

    public abstract void setProcessList(ProcessListType processlisttype);

    /**
     * These four flags are primitive booleans, so unlike the object-valued properties they can
     * never be null.
     */
    public abstract boolean isActiveInEnvironment();

    public abstract void setActiveInEnvironment(boolean flag);

    public abstract String getMessage();

    public abstract void setMessage(String s);

    public abstract String getApplication();

    public abstract void setApplication(String s);

    public abstract String getProductIcon();

    public abstract void setProductIcon(String s);

    /**
     * The auto-configuration tree continues through AutoDetectionType and
     * AutoConfConfiguratioType, whose technology list is a raw List.
     */
    public abstract AutoConfigurationType getAutoConfiguration();

    public abstract void setAutoConfiguration(AutoConfigurationType autoconfigurationtype);

    public abstract String getProductVersion();

    public abstract void setProductVersion(String s);

    public abstract boolean isMultiInstanceSupport();

    public abstract void setMultiInstanceSupport(boolean flag);

    public abstract boolean isShutdownOnEnvironment();

    public abstract void setShutdownOnEnvironment(boolean flag);

    public abstract String getProductType();

    public abstract void setProductType(String s);

    public abstract boolean isStartupOnEnvironment();

    public abstract void setStartupOnEnvironment(boolean flag);

    public abstract String getCategory();

    public abstract void setCategory(String s);

    public abstract String getProductId();

    public abstract void setProductId(String s);

    public abstract ProductIntegrationListType getProductIntegrationList();

    public abstract void setProductIntegrationList(ProductIntegrationListType productintegrationlisttype);
}
