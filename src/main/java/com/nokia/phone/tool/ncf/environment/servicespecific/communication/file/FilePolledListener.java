/*
 * Callback that FilePoller calls with each newly found file's absolute path.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file;

public interface FilePolledListener
{

    public abstract void newFilePolled(String fileName);
}
