/*
 * add always queues the package and never checks the limit. full reports whether 100 or more
 * packages are waiting, so a producer has to check it and wait itself.
 */
package com.nokia.phone.tool.ncf.pipeline.workpile;

import java.util.LinkedList;

/**
 * A first-in first-out queue of pipeline packages. The workpile is its own lock: producers that
 * respect full() wait on it, and take() waits on it until a package is there.
 */
public class DataWorkpile
{
    private static final int CAPACITY = 100;

    private LinkedList packages = new LinkedList();

    public synchronized boolean full()
    {
        // With CAPACITY 100, full becomes true when the 100th package is waiting.
        return packages.size() >= CAPACITY;
    }

    public synchronized void add(PipelinePackage aPackage)
    {
        packages.addLast(aPackage);
        // notifyAll wakes every thread blocked in take.
        notifyAll();
    }

    /**
     * Takes the oldest package, waiting for one, and wakes those that wait for room.
     */
    public synchronized PipelinePackage take() throws InterruptedException
    {
        // The check is in a loop because another taker woken by the same notifyAll may have
        // emptied the list first.
        while (packages.isEmpty())
        {
            wait();
        }
        PipelinePackage aPackage = (PipelinePackage) packages.removeFirst();
        // Without this notifyAll, a producer waiting on full would sleep until some unrelated add.
        notifyAll();
        return aPackage;
    }
}
