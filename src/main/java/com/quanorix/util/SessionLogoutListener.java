/*
 * Single callback for code that must react when a session logs out.
 */
package com.quanorix.util;

public interface SessionLogoutListener {

    public void onSessionLogout();
}
