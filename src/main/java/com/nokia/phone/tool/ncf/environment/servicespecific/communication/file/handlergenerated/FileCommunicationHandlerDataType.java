/*
 * Declares the settings contract for file-based communication: paired getters and setters for the
 * inbox and outbox directory strings, plus a file name prefix and file extension for each.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.handlergenerated;

public interface FileCommunicationHandlerDataType {

    String getOutboxFileExtension();

    void setOutboxFileExtension(String value);

    String getOutboxFileNamePrefix();

    void setOutboxFileNamePrefix(String value);

    String getOutbox();

    void setOutbox(String value);

    String getInboxFileExtension();

    void setInboxFileExtension(String value);

    String getInbox();

    void setInbox(String value);

    String getInboxFileNamePrefix();

    void setInboxFileNamePrefix(String value);
}
