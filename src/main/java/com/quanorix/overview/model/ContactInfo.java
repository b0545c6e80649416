/*
 * Holds the contact fields that Gson reads from the profile's contactInfo object, each JSON key
 * mapped by its SerializedName to a String and exposed by a getter; nothing is computed or
 * checked.
 */
package com.quanorix.overview.model;

import com.google.gson.annotations.SerializedName;

/**
 * Contact block of the account profile. A missing key leaves null.
 */
public class ContactInfo {

    /**
     * The SerializedName values must match the JSON keys exactly; a field can be renamed freely as
     * long as its annotation stays.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("zip")
    private String zip;

    @SerializedName("country")
    private String country;

    @SerializedName("taxId")
    private String taxId;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getTaxId() {
        return taxId;
    }
}
