/*
 * Pairs a key string with a lock_id string and carries a boolean check flag that is set
 * independently of both.
 */
package com.drareNix.tingche.bean;

@Keep
public class KeyBean {
    private String key;
    private String lock_id;
    /**
     * Exposed as isCheck()/setCheck(boolean) in JavaBean boolean style. It defaults to false until
     * set.
     */
    private boolean isCheck;

    public String getKey() {
        return key;
    }

    public String getLock_id() {
        return lock_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLock_id(String lock_id) {
        this.lock_id = lock_id;
    }
}
