/*
 * Pulls the resultStatus value out of a raw pay reply; parseResult must run first, and
 * getResultStatus stays empty for a null reply or when no entry matches.
 */
package com.drareNix.tingche.pay;

/**
 * Alipay's answer, a ";"-separated list of key={value} entries such as resultStatus={9000}.
 */
public class PayResult {
    private final String rawResult;
    private String resultStatus = "";

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        if (rawResult == null) return;
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus={") && item.endsWith("}")) {
                // For example, resultStatus={9000} gives 9000.
                resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
