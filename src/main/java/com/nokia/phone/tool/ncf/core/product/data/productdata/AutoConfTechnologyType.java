/*
 * Describes one technology entry: a type string, an enabled flag, and an AutoConfClassInfoType
 * holding a class name and a parameter list. ObjectFactory creates it as
 * AutoConfTechnologyTypeImpl.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            AutoConfClassInfoType

public interface AutoConfTechnologyType
{

    public abstract String getType();

    public abstract void setType(String s);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean flag);

    public abstract AutoConfClassInfoType getProductConfiguration();

    public abstract void setProductConfiguration(AutoConfClassInfoType autoconfclassinfotype);
}
