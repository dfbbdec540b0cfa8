/*
 * Declares getter and setter pairs for three string properties: the outbox, the outbox file-name
 * prefix and the outbox file extension.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.servergenerated;

public interface FileHandlerServerDataType {
	
    public void setOutboxFileExtension(String outboxFileExtension);

    public String getOutboxFileExtension();

    public void setOutboxFileNamePrefix(String outboxFileNamePrefix);

    public String getOutboxFileNamePrefix();

    public void setOutbox(String outbox);

    public String getOutbox();
	
}
