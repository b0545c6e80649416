/*
 * Holds one parsed notification. NotificationsFragment fills the public fields directly, the
 * getters expose them to the view holder and the search filter, and Serializable lets the whole
 * item travel as an Intent extra.
 */
package com.quanorix.notifications;

import java.io.Serializable;

public class NotificationItem implements Serializable, INotification {
    public String sourceId;
    public String accountNumber;
    public String creationTime;
    public String details;
    public String type;
    public String clientName;
    public String status;

    public String getAccountNumber(){
        return accountNumber;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getDetails() {
        return details;
    }

    public String getClientName() {
        return clientName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStatus() {
        return status;
    }
}
