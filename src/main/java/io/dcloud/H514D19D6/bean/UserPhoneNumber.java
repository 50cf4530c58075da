/*
 * A LitePal-stored record that ties a phone number to a user id; both can be set, but only the
 * phone number is read back here.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class UserPhoneNumber extends DataSupport implements Serializable {
    private String PhoneNumber;
    private String UserId;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
