/*
 * Carries one order's summary as eight String properties plus a list of TransactionRecord pairs.
 * Setters and getters only store and return values, and every field stays null until it is set.
 * The nested record type has getters but no setters, so its values can only be read through this
 * class.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class OrderBean {
    private String bussinessName;
    private String consumersName;
    /**
     * The creation time is held as a String, so sorting orders by it compares text. That matches
     * time order only if every value uses the same fixed-width format.
     */
    private String createtime;
    private String distributionAddress;
    private String id;
    private String orderNumber;
    private String status;
    private String transactionMode;
    private List<TransactionRecord> transactionRecords;

    public String getBussinessName() {
        return bussinessName;
    }

    public String getConsumersName() {
        return consumersName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDistributionAddress() {
        return distributionAddress;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies the list also changes
     * this order's records.
     */
    public List<TransactionRecord> getTransactionRecords() {
        return transactionRecords;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public void setConsumersName(String consumersName) {
        this.consumersName = consumersName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }


    public void setDistributionAddress(String distributionAddress) {
        this.distributionAddress = distributionAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public void setTransactionRecords(List<TransactionRecord> transactionRecords) {
        this.transactionRecords = transactionRecords;
    }

    /**
     * A read-only pair of strings. Its private fields can be filled only by code inside the class
     * or by reflection, because nothing here assigns them.
     */
    public static class TransactionRecord {
        private String first;
        private String second;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }
}
