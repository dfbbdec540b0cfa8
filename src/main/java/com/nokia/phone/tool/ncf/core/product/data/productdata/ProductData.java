package com.nokia.phone.tool.ncf.core.product.data.productdata;

import javax.xml.bind.Element;

// Referenced classes of package com.nokia.phone.tool.ncf.core.product.data.productdata:
//            ProductDataType

public interface ProductData extends Element, ProductDataType
{
}
