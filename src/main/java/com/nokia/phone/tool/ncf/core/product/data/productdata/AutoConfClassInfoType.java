/*
 * Defines a bean-style interface that pairs a class name with an AutoConfParameterListType.
 * ObjectFactory creates it as AutoConfClassInfoTypeImpl and maps this interface to that class.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            AutoConfParameterListType

public interface AutoConfClassInfoType
{

    public abstract AutoConfParameterListType getParameterList();

    public abstract void setParameterList(AutoConfParameterListType autoconfparameterlisttype);

    public abstract String getClassName();

    public abstract void setClassName(String s);
}
