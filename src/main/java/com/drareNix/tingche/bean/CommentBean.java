/*
 * Keep-annotated holder for a goods review and its reply, with nine string fields and one getter
 * and setter each.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

/**
 * 功能:评论
 */
@Keep
public class CommentBean{

    private String consumersName;
    private String consumersPhoto;
    private String evaluateContent;
    /**
     * Dates are kept as unparsed strings, so sorting or formatting them is left to the callers.
     */
    private String evaluateDate;
    private String goodsId;
    private String id;
    /**
     * The reply fields are independent of the review fields; nothing requires both to be set.
     */
    private String replyContent;
    private String replyDate;
    /**
     * Held as text; its values are not interpreted here.
     */
    private String status;

    public String getConsumersName() {
        return consumersName;
    }

    public String getConsumersPhoto() {
        return consumersPhoto;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setConsumersName(String consumersName) {
        this.consumersName = consumersName;
    }

    public void setConsumersPhoto(String consumersPhoto) {
        this.consumersPhoto = consumersPhoto;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    /**
     * The setters store values as given, with no validation.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
