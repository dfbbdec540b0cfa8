/*
 * Gives NIO-based communication handlers a read loop and a write loop over channels that a
 * subclass must set first. Both loops turn an IOException into a CommunicationHandlerException
 * that carries the exception's text. readChannel fills the buffer from its current position.
 * writeChannel sends the part already written, [0, position), and leaves the caller's buffer as it
 * was.
 */
package com.nokia.phone.tool.ncf.pipeline;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * Base class for communication handlers that read and write through NIO channels.
 */
public abstract class AbsNioComHandler extends AbsComHandler
{
    /** Room for one message. */
    private static final int BUFFER_SIZE = 1 << 20;

    private ReadableByteChannel readChannel;
    private WritableByteChannel writeChannel;

    protected ByteBuffer createNewByteBuffer()
    {
        // Each call gives a fresh heap buffer of 1 << 20 = 1048576 bytes, at position 0.
        return ByteBuffer.allocate(BUFFER_SIZE);
    }

    protected void setReadChannel(ReadableByteChannel channel)
    {
        readChannel = channel;
    }

    /**
     * Reads until the buffer is full or the channel ends; the position is then the count read.
     */
    protected void readChannel(ByteBuffer buffer) throws CommunicationHandlerException
    {
        try
        {
            // read returns -1 at the end of the stream, which ends the loop even if the buffer
            // still has room; a read of 0 bytes just loops again.
            while (buffer.hasRemaining() && readChannel.read(buffer) >= 0)
            {
            }
        }
        catch (IOException e)
        {
            throw new CommunicationHandlerException(e.toString());
        }
    }

    protected void setWriteChannel(WritableByteChannel channel)
    {
        writeChannel = channel;
    }

    /**
     * Writes the buffer's [0, position) and leaves the buffer as it was.
     */
    protected void writeChannel(ByteBuffer buffer) throws CommunicationHandlerException
    {
        // duplicate shares the bytes but has its own position and limit, so flipping it leaves the
        // caller's buffer alone: a buffer at position 10 gives a view of bytes 0 to 9.
        ByteBuffer data = buffer.duplicate();
        data.flip();
        try
        {
            // write may send only part of the data, so the loop repeats until nothing remains.
            while (data.hasRemaining())
            {
                writeChannel.write(data);
            }
        }
        catch (IOException e)
        {
            throw new CommunicationHandlerException(e.toString());
        }
    }
}
