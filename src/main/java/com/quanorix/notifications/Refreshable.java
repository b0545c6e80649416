/*
 * Declares a single no-argument refresh() method for implementing classes.
 */
package com.quanorix.notifications;

public interface Refreshable {
    void refresh();
}
