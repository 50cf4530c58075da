/*
 * Holds the status and result parts of a payment result string, parsed once by the constructor;
 * other keys are read and dropped, and a null string leaves both fields null.
 */
package io.dcloud.H514D19D6.alipay;

import java.io.Serializable;

public class PayResult implements Serializable {
    private String Result;
    private String ResultStatus;

    public String getResult() {
        return Result;
    }

    public String getResultStatus() {
        return ResultStatus;
    }

    /**
     * Reads the string the Alipay SDK returns, e.g. {@code resultStatus={9000};memo={};result={...}}:
     * each part is {@code key={value}}, parts are joined by ";".
     */
    public PayResult(String rawResult) {
        if (rawResult == null) return;
        // Splitting on "};" gives e.g. "resultStatus={9000", "memo={" and "result={x}"; only the
        // last part keeps its closing brace, which the endsWith check removes.
        for (String part : rawResult.split("\\};")) {
            int eq = part.indexOf("={");
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 2);
            if (value.endsWith("}")) value = value.substring(0, value.length() - 1);
            if ("resultStatus".equals(key)) ResultStatus = value;
            else if ("result".equals(key)) Result = value;
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + ResultStatus + "};result={" + Result + "}";
    }
}
