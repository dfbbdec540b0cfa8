/*
 * Tests the ComHandler and ReceiveTrigger pair by setting private members through reflection. One
 * test stops a handler whose trigger is already waiting and expects that thread to end. The other
 * queues bytes before the trigger starts and expects them to reach the pipeline's content handler.
 * Both triggers run as daemons, so a thread that never ends cannot keep the test JVM alive.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.pipeline.AbsContentHandler;
import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The hand-off between the serial reader and the receive trigger.
 */
public class ComHandlerTest {

    /**
     * Writes a private field that ComHandler itself declares. getDeclaredField does not see
     * inherited fields, so a misspelt or inherited name throws NoSuchFieldException and fails the
     * test.
     */
    private static void set(ComHandler handler, String field, Object value) throws Exception {
        Field f = ComHandler.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(handler, value);
    }

    @Test
    public void stopEndsAWaitingTrigger() throws Exception {
        ComHandler handler = new ComHandler();
        // closing takes a while, as a busy machine may take, after the trigger has been notified
        ComHandler.ReceiveTrigger trigger = new ComHandler.ReceiveTrigger(handler) {
            // Waits 200 ms before the normal close, which widens the gap between the notification
            // from stop and the thread actually ending. An interrupt only cuts the delay short.
            public void close() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                super.close();
            }
        };
        trigger.setDaemon(true);
        trigger.start();
        // Spins until the trigger is parked in a wait, so stop acts on a thread that is already
        // waiting instead of racing its start-up.
        while (trigger.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        set(handler, "trigger", trigger);
        set(handler, "portOpened", Boolean.TRUE);
        set(handler, "sp", new SerialPortNativeInterface() {
            public boolean closePort(int portHandle) {
                return true;
            }
        });

        // stop runs against the waiting trigger, an open-port flag and a port stub whose closePort
        // always succeeds, all set above. No real serial port is needed.
        handler.stop();

        // join gives up after 2000 ms even if the thread is still running, so a trigger that stop
        // failed to end shows up as still alive instead of a hung test.
        trigger.join(2000);
        assertFalse(trigger.isAlive());
    }

    @Test
    public void deliversDataQueuedBeforeTheTriggerWaits() throws Exception {
        ComHandler handler = new ComHandler();
        final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
        PipelineHandler pipeline = new PipelineHandler("SMS", "1.0");
        pipeline.setContentHandler(new AbsContentHandler() {
            protected void receive(ByteBuffer data) {
                received.add(NCFEnvUtils.getAsByteArray(data));
            }
        });
        handler.init(pipeline);
        Method dataReceived = ComHandler.class.getDeclaredMethod("dataReceived", byte[].class);
        dataReceived.setAccessible(true);
        // dataReceived is private, so it is called through reflection. It runs before any trigger
        // exists, so the bytes must stay queued until the trigger starts.
        dataReceived.invoke(handler, "hello".getBytes());

        ComHandler.ReceiveTrigger trigger = new ComHandler.ReceiveTrigger(handler);
        trigger.setDaemon(true);
        trigger.start();

        // poll gives null if nothing arrives within two seconds, and the null fails the array
        // comparison.
        assertArrayEquals("hello".getBytes(), received.poll(2, TimeUnit.SECONDS));
        trigger.close();
    }
}
