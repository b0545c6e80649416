package com.quanorix.overview.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the account profile response: {"data": {"contactInfo": {...}}}.
 */
public class AccountProfile {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The profile itself; only its contact block is read.
     */
    public static class Data {

        @SerializedName("contactInfo")
        private ContactInfo contactInfo;

        public ContactInfo getContactInfo() {
            return contactInfo;
        }
    }
}
