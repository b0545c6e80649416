/*
 * Holds the details of one contract as Gson maps them from one element of a reply's data array,
 * each field filled from the key named in its @SerializedName. The keys mix snake_case (agent_id,
 * death_benefit, issue_date) and camelCase (applDate, contractNumber), so each annotation must
 * match the server's spelling exactly or its field stays null. Every value except zipExt is a
 * String, including amounts and dates, and the getters hand them out unparsed.
 * ContractDetailFragment passes one instance to its layout binding through setPosition.
 */
package com.quanorix.positions;

import com.google.gson.annotations.SerializedName;

public class ContractDataItem {

    /**
     * Returns the addr1 text as sent, without joining the other address lines.
     */
    public String getAddress1() {
        return address1;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    /**
     * Returned exactly as the server sent it; this class does no date parsing or formatting.
     */
    public String getApplDate() {
        return applDate;
    }

    // Beneficiary names arrive separated by '|'; show one per line.
    public String getBenefNames() {
       // A reply without that key leaves benefNames null, and null is returned as it is.
       // Example: "A|B" is returned as "A\nB".
       return benefNames == null ? null : benefNames.replace("|","\n");
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCity() {
        return city;
    }

    /**
     * ContractDetailFragment shows the details only when this value of the first item passes
     * FormatUtils.isPresent; otherwise it shows its note text.
     */
    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * Filled from the snake_case key death_benefit. A JSON number arrives here as its text,
     * because Gson reads numbers into String fields as strings.
     */
    public String getDeathBenefit() {
        return deathBenefit;
    }

    public String getGuaranteedIncomeBase() {
        return guaranteedIncomeBase;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueState() {
        return issueState;
    }

    public String getOrigInvestment() {
        return origInvestment;
    }

    public String getOwner() {
        return owner;
    }

    public String getPostTefra() {
        return postTefra;
    }

    public String getProductType() {
        return productType;
    }

    public String getProtectedPay() {
        return protectedPay;
    }

    public String getProtectedPayBase() {
        return protectedPayBase;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getSurrenderValue() {
        return surrenderValue;
    }

    public String getTotalContractAmount() {
        return totalContractAmount;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public String getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public String getValuationDate() {
        return valuationDate;
    }

    public String getZip() {
        return zip;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getBranchAgreement() {
        return branchAgreement;
    }

    public String getPayOut() {
        return payOut;
    }

    public String getProtectedAmountToDate() {
        return protectedAmountToDate;
    }

    public String getNatCode() {
        return natCode;
    }

    public String getMppiDate() {
        return mppiDate;
    }

    /**
     * Builds a debugging string in which several fields are printed twice, once under a snake_case
     * label and once under a camelCase one. For example, agentId appears as both agent_id and
     * agentId, so there are more labels than fields. benefNames is printed raw with its '|'
     * separators, not in the one-per-line form of getBenefNames. The prefix reads
     * ContractDataItemResponse.
     */
    @Override
    public String toString() {
        return "ContractDataItemResponse{" +
                "agent_id = '" + agentId + '\'' +
                ",agent_name = '" + agentName + '\'' +
                ",applDate = '" + applDate + '\'' +
                ",postTefra = '" + postTefra + '\'' +
                ",death_benefit = '" + deathBenefit + '\'' +
                ",benefNames = '" + benefNames + '\'' +
                ",total_premium = '" + totalPremium + '\'' +
                ",benefNamesCount = '" + benefNamesCount + '\'' +
                ",guaranteedIncomeBase = '" + guaranteedIncomeBase + '\'' +
                ",state = '" + state + '\'' +
                ",total_withdrawal = '" + totalWithdrawal + '\'' +
                ",protectedPayBase = '" + protectedPayBase + '\'' +
                ",zip = '" + zip + '\'' +
                ",addnl_annuitants_count = '" + addnlAnnuitantsCount + '\'' +
                ",contractNumber = '" + contractNumber + '\'' +
                ",agentName = '" + agentName + '\'' +
                ",protected_pay_base = '" + protectedPayBase + '\'' +
                ",benef_names_count = '" + benefNamesCount + '\'' +
                ",surrenderValue = '" + surrenderValue + '\'' +
                ",zip_ext = '" + zipExt + '\'' +
                ",status = '" + status + '\'' +
                ",addnlAnnuitants = '" + addnlAnnuitants + '\'' +
                ",agentId = '" + agentId + '\'' +
                ",issue_state = '" + issueState + '\'' +
                ",origInvestment = '" + origInvestment + '\'' +
                ",city = '" + city + '\'' +
                ",addnl_annuitants = '" + addnlAnnuitants + '\'' +
                ",total_contract_amount = '" + totalContractAmount + '\'' +
                ",totalContractAmount = '" + totalContractAmount + '\'' +
                ",post_tefra = '" + postTefra + '\'' +
                ",issue_date = '" + issueDate + '\'' +
                ",surrender_value = '" + surrenderValue + '\'' +
                ",contract_number = '" + contractNumber + '\'' +
                ",valuation_date = '" + valuationDate + '\'' +
                ",protected_pay = '" + protectedPay + '\'' +
                ",issueDate = '" + issueDate + '\'' +
                ",productType = '" + productType + '\'' +
                ",owner = '" + owner + '\'' +
                ",protectedPay = '" + protectedPay + '\'' +
                ",appl_date = '" + applDate + '\'' +
                ",deathBenefit = '" + deathBenefit + '\'' +
                ",addr2 = '" + address2 + '\'' +
                ",addr1 = '" + address1 + '\'' +
                ",addr4 = '" + address4 + '\'' +
                ",issueState = '" + issueState + '\'' +
                ",addr3 = '" + address3 + '\'' +
                ",orig_investment = '" + origInvestment + '\'' +
                ",totalWithdrawal = '" + totalWithdrawal + '\'' +
                ",totalPremium = '" + totalPremium + '\'' +
                ",zipExt = '" + zipExt + '\'' +
                ",guaranteed_income_base = '" + guaranteedIncomeBase + '\'' +
                ",benef_names = '" + benefNames + '\'' +
                ",carrier = '" + carrier + '\'' +
                ",valuationDate = '" + valuationDate + '\'' +
                ",product_type = '" + productType + '\'' +
                ",addnlAnnuitantsCount = '" + addnlAnnuitantsCount + '\'' +
                ",customer = '" + customer + '\'' +
                "}";
    }

    @SerializedName("agent_id")
    private String agentId;

    @SerializedName("agent_name")
    private String agentName;

    @SerializedName("applDate")
    private String applDate;

    @SerializedName("postTefra")
    private String postTefra;

    @SerializedName("death_benefit")
    private String deathBenefit;

    /**
     * Raw '|'-separated text as received. getBenefNames does the line splitting on each call and
     * never changes this field.
     */
    @SerializedName("benefNames")
    private String benefNames;

    @SerializedName("total_premium")
    private String totalPremium;

    /**
     * Kept as text and reachable only through toString, since no getter returns it.
     */
    @SerializedName("benefNamesCount")
    private String benefNamesCount;

    @SerializedName("guaranteedIncomeBase")
    private String guaranteedIncomeBase;

    /**
     * Filled from the state key, separate from issue_state. The two are stored and returned
     * independently.
     */
    @SerializedName("state")
    private String state;

    @SerializedName("total_withdrawal")
    private String totalWithdrawal;

    @SerializedName("protectedPayBase")
    private String protectedPayBase;

    @SerializedName("zip")
    private String zip;

    /**
     * Like benefNamesCount, this has no getter and shows up only in toString.
     */
    @SerializedName("addnl_annuitants_count")
    private String addnlAnnuitantsCount;

    /**
     * This uses a camelCase key, although toString also prints the value under the snake_case
     * label contract_number.
     */
    @SerializedName("contractNumber")
    private String contractNumber;

    @SerializedName("surrenderValue")
    private String surrenderValue;

    /**
     * Declared as Object, so Gson's generic mapping decides its type: a JSON string becomes a
     * String, a number a Double and an object a map. toString prints whichever results.
     */
    @SerializedName("zip_ext")
    private Object zipExt;

    @SerializedName("status")
    private String status;

    @SerializedName("addnlAnnuitants")
    private String addnlAnnuitants;

    @SerializedName("issue_state")
    private String issueState;

    @SerializedName("origInvestment")
    private String origInvestment;

    @SerializedName("city")
    private String city;

    /**
     * Filled from total_contract_amount. toString prints it under both that label and
     * totalContractAmount.
     */
    @SerializedName("total_contract_amount")
    private String totalContractAmount;

    /**
     * issue_date and valuation_date are snake_case keys, while applDate and mppiDate are
     * camelCase, so the date keys do not share one style.
     */
    @SerializedName("issue_date")
    private String issueDate;

    @SerializedName("valuation_date")
    private String valuationDate;

    @SerializedName("protected_pay")
    private String protectedPay;

    @SerializedName("owner")
    private String owner;

    /**
     * The four address lines use the short keys addr1 to addr4, and only address1 has a getter.
     */
    @SerializedName("addr2")
    private String address2;

    @SerializedName("addr1")
    private String address1;

    @SerializedName("addr4")
    private String address4;

    @SerializedName("addr3")
    private String address3;

    @SerializedName("carrier")
    private String carrier;

    @SerializedName("productType")
    private String productType;

    /**
     * Read from the reply but used only by toString.
     */
    @SerializedName("customer")
    private String customer;

    /**
     * These last seven fields have camelCase keys and reach callers only through their getters,
     * unchanged.
     */
    @SerializedName("insuredName")
    private String insuredName;

    @SerializedName("maritalStatus")
    private String maritalStatus;

    @SerializedName("branchAgreement")
    private String branchAgreement;

    @SerializedName("payOut")
    private String payOut;

    @SerializedName("protectedAmountToDate")
    private String protectedAmountToDate;

    @SerializedName("natCode")
    private String natCode;

    @SerializedName("mppiDate")
    private String mppiDate;

}
