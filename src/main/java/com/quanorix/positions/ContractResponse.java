/*
 * Gson fills this from a reply's data array. getData returns that list, or null when the reply has
 * no data key.
 */
package com.quanorix.positions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractResponse {

    public List<ContractDataItem> getData() {
        return data;
    }

    @SerializedName("data")
    private List<ContractDataItem> data;


    @Override
    public String toString() {
        return "ContractResponse{" +
                "data = '" + data + '\'' +
                "}";
    }

}
