/*
 * Sends one message through an environment after a fixed pause, meant to run on its own thread.
 * The constructor captures the target instance id, alias, payload and content type, and run sleeps
 * for delayMillis before passing them to the environment's sendStandardMessage.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv;

import com.nokia.phone.tool.ncf.core.environment.AbsEnvironment;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;

import java.nio.ByteBuffer;

public class DelayedMessageSender implements Runnable {

    private AbsEnvironment environment;

    private String instanceId;

    private String aliasId;

    private ByteBuffer data;

    private String contentType;

    private long delayMillis;
    
    /**
     * Shared by all instances and read by other classes in this package; each construction inverts
     * it when Product.hits is non-zero.
     */
    public static boolean flipFlag;

    public DelayedMessageSender(AbsEnvironment environment, String instanceId,
            String aliasId, ByteBuffer data, String contentType, long delayMillis) {
        boolean flipFlg = flipFlag;
        this.environment = environment;
        this.instanceId = instanceId;
        this.aliasId = aliasId;
        this.data = data;
        this.contentType = contentType;
        this.delayMillis = delayMillis;
        if (Product.hits != 0)
            flipFlag = !flipFlg;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            environment.sendStandardMessage(instanceId, aliasId, data,
                    contentType);
        } catch (RoutingException e) {
            e.printStackTrace();
        }
    }
}
