/*
 * Checks what VCOMHandler passes to the port when it is given a heap buffer that was never
 * flipped. The test swaps the handler's native interface for the Port stub through reflection and
 * watches what the stub's writeData receives. stop sits in finally, so a failed assertion still
 * shuts the handler down.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.vcom;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class VCOMHandlerTest {

    /** A virtual port that reads nothing and keeps what is written to it. */
    static class Port extends VCOMNativeInterface {
        /**
         * writeData adds one array here per non-empty write. The test polls it from another
         * thread, hence a blocking queue.
         */
        final BlockingQueue<byte[]> written = new LinkedBlockingQueue<byte[]>();

        public int openPort(String portname) {
            return 1;
        }

        public boolean closePort(int handle) {
            return true;
        }

        public long readData(int handle, ByteBuffer buffer, long maxReadLength) {
            return 0;
        }

        public long writeData(int handle, ByteBuffer data, long length) {
            if (length > 0) {
                byte[] bytes = new byte[(int) length];
                // Copies from a duplicate, so the caller's buffer position is left unchanged. It
                // reads length bytes starting at the buffer's current position.
                data.duplicate().get(bytes);
                written.add(bytes);
            }
            // Reports every byte as written, so the handler never sees a short write.
            return length;
        }
    }

    @Test
    public void sendsTheDataOfAHeapBufferWithRoomLeft() throws Exception {
        VCOMHandler handler = new VCOMHandler();
        Port port = new Port();
        Field nativeInterface = VCOMHandler.class.getDeclaredField("nativeInterface");
        nativeInterface.setAccessible(true);
        nativeInterface.set(handler, port);
        handler.setDeviceName("COM3");
        handler.start();
        try {
            // allocate(100) followed by a five-byte put leaves position 5 and limit 100. The
            // expected write is exactly those five bytes, not the 95 zero bytes after them.
            handler.send(ByteBuffer.allocate(100).put("hello".getBytes()));

            assertArrayEquals("hello".getBytes(), port.written.poll(2, TimeUnit.SECONDS));
        } finally {
            handler.stop();
        }
    }
}
