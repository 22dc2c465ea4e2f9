/*
 * Wraps an int status together with a nested Result object, both exposed through plain getters and
 * setters.
 */
package com.drareNix.tingche.bean;

@Keep
public class Location {

    private int status;
    private Result result;

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declares no members, so a Result instance carries no data of its own.
     */
    public static class Result {
    }

}
