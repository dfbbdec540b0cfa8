package com.nokia.phone.tool.ncf.environment.servicespecific.communication.file.mmsservergenerated;

/**
 * Interface MMSServerDataType.
 */
public interface MMSServerDataType
{


    /**
     * Getter for property OutboxFileExtension.
     * @return Value of property OutboxFileExtension.
     */
    public java.lang.String getOutboxFileExtension();

    /**
     * Setter for property OutboxFileExtension.
     * @param OutboxFileExtension New value of property OutboxFileExtension.
     */
    public void setOutboxFileExtension( java.lang.String OutboxFileExtension );

    /**
     * Getter for property OutboxFileNamePrefix.
     * @return Value of property OutboxFileNamePrefix.
     */
    public java.lang.String getOutboxFileNamePrefix();

    /**
     * Setter for property OutboxFileNamePrefix.
     * @param OutboxFileNamePrefix New value of property OutboxFileNamePrefix.
     */
    public void setOutboxFileNamePrefix( java.lang.String OutboxFileNamePrefix );

    /**
     * Getter for property Outbox.
     * @return Value of property Outbox.
     */
    public java.lang.String getOutbox();

    /**
     * Setter for property Outbox.
     * @param Outbox New value of property Outbox.
     */
    public void setOutbox( java.lang.String Outbox );

}
