/*
 * Serializable holder for a single name, with no Gson key annotations on it.
 */
package com.quanorix.watchlist.model;

import java.io.Serializable;

public class WatchListSettingModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
