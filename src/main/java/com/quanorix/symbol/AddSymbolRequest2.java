/*
 * Carries a symbol search's type and value, both starting as empty strings; toString prints them
 * under the label AddSymbolRequest.
 */
package com.quanorix.symbol;

public class AddSymbolRequest2 {

    public String searchType = "";
    public String searchValue = "";

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    public String toString() {
        return "AddSymbolRequest{" +
                "searchType='" + searchType + '\'' +
                ", searchValue='" + searchValue + '\'' +
                '}';
    }
}
