/*
 * Groups the two auto-configuration parts: AutoDetectionType, and AutoConfConfiguratioType, whose
 * getTechnology list is the only way to reach its content. ProductDataType holds this object
 * through getAutoConfiguration.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            AutoDetectionType, AutoConfConfiguratioType

public interface AutoConfigurationType
{

    public abstract AutoDetectionType getAutoDetectionData();

    public abstract void setAutoDetectionData(AutoDetectionType autodetectiontype);

    public abstract AutoConfConfiguratioType getAutoConfigurationData();

    public abstract void setAutoConfigurationData(AutoConfConfiguratioType autoconfconfiguratiotype);
}
