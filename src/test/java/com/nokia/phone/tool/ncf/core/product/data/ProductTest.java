/*
 * Two checks on a bare Product: clone returns a different object, and a product with no pipeline
 * handlers set finds none for a content and communication type.
 */
package com.nokia.phone.tool.ncf.core.product.data;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ProductTest {

    @Test
    public void cloneGivesAnotherProduct() {
        Product product = new Product();
        assertNotSame(product, product.clone());
    }

    @Test
    public void findsNoHandlerWhenNoneIsSet() {
        assertNull(new Product().findPipelineHandlerByContentAndCommunicationType("SMS", "COM"));
    }
}
