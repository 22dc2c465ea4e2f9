/*
 * Wide order record with fifty-seven String properties, a BusinessInformation object and a list of
 * transaction records. The strings cover the business and its store, consumer names and accounts,
 * the distribution address, money and sales totals, several bonus amounts each paired with a
 * matching ...Num field, region fields, and paging and query-range values. Every accessor is
 * direct: a setter stores its argument and the matching getter returns it unchanged, so no field
 * is derived from another. Nothing is validated, so any field may be null or hold non-numeric
 * text.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class OrderManager {
    /**
     * actualMoney, money and moneyNum are separate strings with no link in the code. None is
     * computed from the others, so a caller that needs a total must parse and recalculate it.
     */
    private String actualMoney;
    /**
     * Each bonus field (agent, local, other, plant, remm and the plain bonus) has a ...Num partner
     * that is set on its own. Updating one never touches the other, so callers must keep each pair
     * in step.
     */
    private String agentBonus;
    private String agentBonusNum;
    /**
     * agentId and higherAgent are both plain strings, and no link between them is kept or checked
     * here.
     */
    private String agentId;
    /**
     * area, city and province are independent strings, and nothing enforces that they describe the
     * same place.
     */
    private String area;
    private String bonus;
    private String bonusNum;
    private String businessClassification;
    /**
     * Every id here (businessId, goodsId, purchaserId, distributionAddressId and id) is a String,
     * so compare ids with equals rather than ==.
     */
    private String businessId;
    /**
     * This is the only nested object field, and it may be null. Its type declares no members, so
     * it holds no data of its own.
     */
    private BusinessInformation businessInformation;
    private String businessType;
    /**
     * bussinessName is spelled with a double s, matching OrderBean, while localBussiness and
     * remmBussines use their own spellings. Check the exact names when mapping fields.
     */
    private String bussinessName;
    private String bussinessPhoto;
    private String city;
    /**
     * consumerAccount and consumersAccount are two distinct fields that differ by one letter.
     * Reading the wrong one yields null or a different value, with no error.
     */
    private String consumerAccount;
    private String consumersAccount;
    private String consumersName;
    /**
     * createtime, startTime and endTime are Strings, so range checks and sorting need parsing in
     * the producer's format. Text order matches time order only for fixed-width formats.
     */
    private String createtime;
    private String distributionAddress;
    private String distributionAddressId;
    private String endTime;
    private String goodsId;
    private String higherAgent;
    private String id;
    /**
     * isBonus is text rather than a boolean, so any test must compare its string value and handle
     * null.
     */
    private String isBonus;
    /**
     * limit and offset are strings, so parse them before using them as paging counts. A negative
     * or non-numeric value is not rejected here.
     */
    private String limit;
    private String localBonus;
    private String localBonusNum;
    private String localBussiness;
    private String money;
    private String moneyNum;
    /**
     * month is free text with no checked range.
     */
    private String month;
    private String offset;
    private String order;
    private String orderCount;
    private String orderName;
    /**
     * orderNum and orderNumber, like orderState and status, are pairs with similar names whose
     * values are set independently.
     */
    private String orderNum;
    private String orderNumber;
    private String orderState;
    private String otherBonus;
    private String otherBonusNum;
    private String personPhoto;
    private String plantBonus;
    private String plantBonusNum;
    private String province;
    private String purchaserId;
    /**
     * queryBeginDate and queryEndDate are not checked against each other, so a begin date after
     * the end date passes through unchanged.
     */
    private String queryBeginDate;
    private String queryEndDate;
    private String remmBonus;
    private String remmBonusNum;
    private String remmBussines;
    /**
     * salesCount and salesMoney are text, so adding them across records needs parsing first.
     * Joining the strings instead concatenates digits: "3" plus "4" gives "34".
     */
    private String salesCount;
    private String salesMoney;
    private String startTime;
    private String status;
    /**
     * storeName and storeNumber are set independently of bussinessName, and nothing ties the store
     * to the business.
     */
    private String storeName;
    private String storeNumber;
    private String transactionMode;
    /**
     * The element type is Object, so each entry must be type-checked before a cast. A wrong cast
     * fails at runtime with ClassCastException.
     */
    private List<Object> transactionRecords;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getAgentBonus() {
        return agentBonus;
    }

    public String getAgentBonusNum() {
        return agentBonusNum;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getArea() {
        return area;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public String getBusinessClassification() {
        return businessClassification;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Returns the stored reference, which is null when never set, so check it before use.
     */
    public BusinessInformation getBusinessInformation() {
        return businessInformation;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public String getBussinessPhoto() {
        return bussinessPhoto;
    }

    public String getCity() {
        return city;
    }

    public String getConsumerAccount() {
        return consumerAccount;
    }

    public String getConsumersAccount() {
        return consumersAccount;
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

    public String getDistributionAddressId() {
        return distributionAddressId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getHigherAgent() {
        return higherAgent;
    }

    public String getId() {
        return id;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public String getLimit() {
        return limit;
    }

    public String getLocalBonus() {
        return localBonus;
    }

    public String getLocalBonusNum() {
        return localBonusNum;
    }

    public String getLocalBussiness() {
        return localBussiness;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public String getMonth() {
        return month;
    }

    public String getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOtherBonus() {
        return otherBonus;
    }

    public String getOtherBonusNum() {
        return otherBonusNum;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getPlantBonus() {
        return plantBonus;
    }

    public String getPlantBonusNum() {
        return plantBonusNum;
    }

    public String getProvince() {
        return province;
    }

    public String getPurchaserId() {
        return purchaserId;
    }

    public String getQueryBeginDate() {
        return queryBeginDate;
    }

    public String getQueryEndDate() {
        return queryEndDate;
    }

    public String getRemmBonus() {
        return remmBonus;
    }

    public String getRemmBonusNum() {
        return remmBonusNum;
    }

    public String getRemmBussines() {
        return remmBussines;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getSalesMoney() {
        return salesMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    /**
     * Returns the same list instance that was set, not a copy, so edits made by the caller are
     * visible through this object.
     */
    public List<Object> getTransactionRecords() {
        return transactionRecords;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setAgentBonus(String agentBonus) {
        this.agentBonus = agentBonus;
    }

    public void setAgentBonusNum(String agentBonusNum) {
        this.agentBonusNum = agentBonusNum;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public void setBusinessClassification(String businessClassification) {
        this.businessClassification = businessClassification;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessInformation(BusinessInformation businessInformation) {
        this.businessInformation = businessInformation;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public void setBussinessPhoto(String bussinessPhoto) {
        this.bussinessPhoto = bussinessPhoto;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsumerAccount(String consumerAccount) {
        this.consumerAccount = consumerAccount;
    }

    public void setConsumersAccount(String consumersAccount) {
        this.consumersAccount = consumersAccount;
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

    public void setDistributionAddressId(String distributionAddressId) {
        this.distributionAddressId = distributionAddressId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHigherAgent(String higherAgent) {
        this.higherAgent = higherAgent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBonus(String isBonus) {
        this.isBonus = isBonus;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLocalBonus(String localBonus) {
        this.localBonus = localBonus;
    }

    public void setLocalBonusNum(String localBonusNum) {
        this.localBonusNum = localBonusNum;
    }

    public void setLocalBussiness(String localBussiness) {
        this.localBussiness = localBussiness;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOtherBonus(String otherBonus) {
        this.otherBonus = otherBonus;
    }

    public void setOtherBonusNum(String otherBonusNum) {
        this.otherBonusNum = otherBonusNum;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public void setPlantBonus(String plantBonus) {
        this.plantBonus = plantBonus;
    }

    public void setPlantBonusNum(String plantBonusNum) {
        this.plantBonusNum = plantBonusNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }

    public void setQueryBeginDate(String queryBeginDate) {
        this.queryBeginDate = queryBeginDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    public void setRemmBonus(String remmBonus) {
        this.remmBonus = remmBonus;
    }

    public void setRemmBonusNum(String remmBonusNum) {
        this.remmBonusNum = remmBonusNum;
    }

    public void setRemmBussines(String remmBussines) {
        this.remmBussines = remmBussines;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public void setSalesMoney(String salesMoney) {
        this.salesMoney = salesMoney;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here.
     */
    public void setTransactionRecords(List<Object> transactionRecords) {
        this.transactionRecords = transactionRecords;
    }

    /**
     * Declares no fields or methods, so an instance carries no data and only its presence versus
     * null can be observed.
     */
    public static class BusinessInformation {
    }
}
