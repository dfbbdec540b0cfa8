/*
 * Holds an enabled flag, a class name and an AutoConfParameterListType. This is the same
 * name-plus-parameters pair as AutoConfClassInfoType with the flag added, yet the two interfaces
 * share no supertype.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            AutoConfParameterListType

public interface AutoDetectionType
{

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean flag);

    public abstract AutoConfParameterListType getParameterList();

    public abstract void setParameterList(AutoConfParameterListType autoconfparameterlisttype);

    public abstract String getClassName();

    public abstract void setClassName(String s);
}
