/*
 * A single shared holder for a process; the public field stays null until some caller sets it.
 */
package com.nokia.phone.tool.ncf.connectivity.p2p;

/**
 * The point-to-point connectivity environment. It holds the process that it runs, which the
 * program ends when it shuts down.
 */
public class P2PEnvironment
{
    private static P2PEnvironment instance = new P2PEnvironment();

    public Process process;

    public static P2PEnvironment getInstance()
    {
        return instance;
    }
}
