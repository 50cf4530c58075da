/*
 * A LitePal-stored record that links an account name to a user id; both can be set, but only the
 * account name is read back here.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class UserAccount extends DataSupport implements Serializable {
    private String UserAccount;
    private String UserId;

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
