/*
 * A thread that waits for a product's shutdown delay and then stops the product through the
 * product management of an EnvManagement.
 */
package com.nokia.phone.tool.ncf.core.environment;

import com.nokia.phone.tool.ncf.core.product.data.Product;

class ProductStopper extends Thread {

    Product product;

    boolean force;
    private final EnvManagement management;

    public ProductStopper(EnvManagement management, Product product, boolean force) {
        this.management = management;
        this.product = product;
        this.force = force;
    }

    public void run() {
        // Sleeps for the delay in milliseconds only if it is positive; an interrupted sleep is
        // ignored and stopping proceeds.
        int delay = product.getShutdownDelay();
        if (delay > 0) {
            try {
                sleep(delay);
            } catch (Exception e) {}
        }
        try {
            // Failures are printed and the thread ends.
            management.getProductManagement().stopProduct(product, force);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
