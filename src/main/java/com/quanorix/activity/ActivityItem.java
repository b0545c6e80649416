/*
 * Holds one activity record as plain fields that are set one by one. The whole item is passed to
 * the details screen as a Serializable extra, and items sort newest first by their public
 * timestamp. A few getters reshape text on read: note and details turn whitespace into spaces and
 * trim, and phone drops plus signs.
 */
package com.quanorix.activity;

import java.io.Serializable;

public class ActivityItem implements Comparable<ActivityItem>, Serializable {

    /**
     * Read by ActivityAdapter, where false hides a row's top, content and status parts. It starts
     * true, so rows show by default.
     */
    boolean visible = true;

    private String type;
    private String activityId;


    private String description;
    private String details;
    private double price;
    private double amount;
    private double fee;
    private double total;
    private String status;

    private String location;
    private String phone;
    private double tax;
    private double balance;
    private String channel;
    private String  note;

    private String reference;
    /**
     * Sort key for compareTo; it stays 0 unless it is set.
     */
    public long timestamp;

    public ActivityItem() {

    }

    public String getType() {
        return type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUnusedType(String type) {

    }

    public double getPrice() {
        return price;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setType(String type) { this.type = type;  }

    public double getTax() {
        return tax;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() {
        return description;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        // Each whitespace character becomes one space before trimming, so a, tab, b, newline reads
        // as "a b". setNote must be called first, or this throws NullPointerException.
        return this.note.replaceAll("\\s", " ").trim();
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setActivityId(String activityId) { this.activityId = activityId; }

    public String getStatus() {
        return status;
    }

    public void setAmount(double amount) { this.amount = amount;  }

    public void setPhone(String phone) { this.phone = phone; }

    public double getTotal() {
        return total;
    }

    public void setDetails(String details) { this.details = details; }

    public double getBalance() {
        return balance;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Every plus sign is removed, so "+12" gives "12". A null phone throws NullPointerException.
     */
    public String getPhone() { return phone.contains("+") ? phone.replace("+", "") : phone; }

    public void setStatus(String status) { this.status = status; }

    public double getFee() {
        return fee;
    }

    /**
     * The row's net change is the net amount, kept in price.
     */
    public double getNetChange() {
        return price;
    }

    public void setChannel(String channel) { this.channel = channel; }

    public void setReference(String reference) { this.reference = reference; }

    public double getAmount() { return amount; }

    public void setUnusedDetails(String details) {
        this.details = details;
    }

    public String getChannel() {
        return channel;
    }

    public void setUnusedChannel(String details) {

    }

    public String getLocation() {
        return location;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getReference() {
        return reference;
    }

    public String getDetails() {
        // setDetails or setUnusedDetails must have been called before this, or the call throws
        // NullPointerException.
        return details.replaceAll("\\s", " ").trim();
    }

    /**
     * The arguments are swapped to sort descending. With this at 5 and the other at 9,
     * Long.compare(9, 5) is 1, so this item sorts after and the timestamp-9 item comes first.
     */
    @Override
    public int compareTo(ActivityItem activityItem) {
        // DESC
        return Long.compare(activityItem.timestamp, this.timestamp);
    }
}
