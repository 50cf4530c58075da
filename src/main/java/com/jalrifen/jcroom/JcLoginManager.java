/*
 * Logs the room account into the NetEase IM service through one shared instance. The account and
 * listener are stored by their setters, and tryLogin sends the account id and token to
 * AuthService. The SDK's success, failure or exception is then forwarded to whatever listener is
 * set when the reply arrives.
 */
package com.jalrifen.jcroom;

import com.jalrifen.jcroom.action.ILoginAction;
import com.jalrifen.jcroom.models.UserModel;
import com.jc.jclog.JcLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The room module's IM login (the UserModel form of io.dcloud.charroom.LoginManager): logs the
 * room account in with its NetEase account id and token. setAccountInfo and setCallback come
 * before tryLogin.
 */
public class JcLoginManager implements ILoginAction {
    private static final JcLoginManager instance = new JcLoginManager();
    private UserModel accountInfo;
    private Callback callback;

    private JcLoginManager() {
    }

    public static JcLoginManager getInstance() {
        return instance;
    }

    public void setAccountInfo(UserModel accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void tryLogin() {
        // The account is copied into a final local so that onSuccess reports the account this
        // login used, even if setAccountInfo is called again before the reply. A null accountInfo
        // throws on the next line.
        final UserModel account = accountInfo;
        JcLog.d("imss", "jc nim login: account = " + account.getWangYiAccId());
        LoginInfo info = new LoginInfo(account.getWangYiAccId(), account.getWangYiToken());
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The callback field is read when the reply arrives, not when login starts, so the
                // latest listener gets the result; with none set, the result is dropped.
                if (callback != null) {
                    callback.onSuccess(account);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    // A failure passes the SDK's code with an empty message.
                    callback.onFailed(code, "");
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    // An exception is reported as code 0; string concatenation turns a null
                    // message into the text "null".
                    callback.onFailed(0, "" + exception.getMessage());
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(UserModel account);

        void onFailed(int code, String error);
    }
}
