package com.quanorix.notifications;

/**
 * A notification as the order detail binding reads it.
 */
public interface INotification {
    String getCreationTime();
    String getAccountNumber();
    String getSourceId();
    String getStatus();
}
