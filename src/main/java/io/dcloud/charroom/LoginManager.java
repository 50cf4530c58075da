/*
 * Singleton that logs the current account in to the NIM chat service and reports the outcome
 * through one registered Callback. Callers must call setAccountInfo and setCallback before
 * tryLogin, because tryLogin reads the account fields and every login result calls the callback.
 * On success afterLogin logs the account and the callback gets the same AccountInfo snapshot that
 * was used to log in.
 */
package io.dcloud.charroom;

import com.jc.jclog.JcLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.jalrifen.jcroom.action.ILoginAction;

import io.dcloud.charroom.models.AccountInfo;

import org.xutils.common.util.LogUtil;

public class LoginManager implements ILoginAction {
    private static final String TAG = "LoginManager";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and there is no
     * lazy-init race.
     */
    private static LoginManager instance = new LoginManager();

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Public and mutable, so it can be replaced directly as well as through setAccountInfo;
     * tryLogin reads whatever is set at call time.
     */
    public AccountInfo accountInfo;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * 开始登陆
     */
    @Override
    public void tryLogin() {
        JcLog.d("imss", "nim login: account = " + accountInfo.account);
        LoginInfo info = new LoginInfo(accountInfo.account, accountInfo.token);
        // Captured once so that the callback reports the account that was actually used, even if
        // setAccountInfo runs before the asynchronous reply arrives.
        final AccountInfo finalAccountInfo = accountInfo;
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.e("Imssnim 登录成功！~~~~~~login success");
                afterLogin(finalAccountInfo);
                callback.onSuccess(finalAccountInfo);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("Imssnim login failed: code = " + code);
                // The error message is empty for a plain failure, so callers must rely on the
                // numeric code.
                callback.onFailed(code, "");
                fetchLoginAccount(finalAccountInfo.account);
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                // An exception is reported with code 0 and the throwable's message, which may read
                // "null" when the message is missing.
                callback.onFailed(0, "" + throwable.getMessage());
            }
        });
    }

    /**
     * Same flow as tryLogin but takes the account as a parameter and reports failures with fixed
     * messages instead of the raw code text.
     */
    private void login(final AccountInfo accountInfo) {
        LogUtil.d("nim login: account = " + accountInfo.account);
        LoginInfo loginInfo = new LoginInfo(accountInfo.account, accountInfo.token);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                LogUtil.d("nim login success");
                afterLogin(accountInfo);
                callback.onSuccess(accountInfo);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d("nim login failed: code = " + code);
                callback.onFailed(code, "SDK登录失败");
            }

            @Override
            public void onException(Throwable exception) {
                // The exception's hashCode is used as the failure code, so that code is not a NIM
                // error code and changes between runs.
                callback.onFailed(exception.hashCode(), "SDK登录异常");
            }
        });
    }

    private void afterLogin(AccountInfo accountInfo) {
        LogUtil.d("LoginManagerafter login  , account = " + accountInfo.account + " , nick = " + accountInfo.nick);
    }

    /**
     * Only one listener is held; a later setCallback replaces the earlier one for logins that are
     * still pending.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSuccess(AccountInfo accountInfo);

        void onFailed(int code, String errorMsg);
    }

    private void fetchLoginAccount(String account) {
    }


}
