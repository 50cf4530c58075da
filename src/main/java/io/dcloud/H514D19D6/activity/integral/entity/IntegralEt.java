/*
 * Wraps a single boxed Number; IntegralEntity.Result1 and SignInPriceEntity.Result both hold this
 * type.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class IntegralEt implements Serializable {

    private Integer Number;

    public Integer getNumber() {
        return Number;
    }

    public void setNumber(Integer number) {
        Number = number;
    }
}
