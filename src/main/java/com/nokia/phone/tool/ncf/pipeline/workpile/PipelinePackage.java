/*
 * Pairs a pipeline handler with a byte buffer and has no setters. The buffer is shared, not
 * copied, which is why DataSenderThread sends a duplicate.
 */
package com.nokia.phone.tool.ncf.pipeline.workpile;

import com.nokia.phone.tool.ncf.pipeline.PipelineHandler;

import java.nio.ByteBuffer;

/**
 * A message on its way through a workpile, with the pipeline handler it came from or goes to.
 */
public class PipelinePackage
{
    private PipelineHandler pipelineHandler;
    private ByteBuffer data;

    public PipelinePackage(PipelineHandler pipelineHandler, ByteBuffer data)
    {
        this.pipelineHandler = pipelineHandler;
        this.data = data;
    }

    public PipelineHandler getPipelineHandler()
    {
        return pipelineHandler;
    }

    public ByteBuffer getData()
    {
        return data;
    }
}
