package com.jalrifen.jcroom.action;

import android.content.Context;
import android.text.TextUtils;

import com.jalrifen.jcroom.models.UserModel;
import io.dcloud.H514D19D6.utils.SPHelper;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.GsonTools;

/**
 * The room module's cache of the logged-in room account, kept in memory and in the default
 * preferences so that it survives a restart.
 */
public class DemoCache {
    private static final String KEY_ACCOUNT = "jc_account_info";
    private static UserModel accountInfo;

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static synchronized void saveAccountInfo(UserModel account) {
        accountInfo = account;
        SPHelper.putDefaultString(getContext(), KEY_ACCOUNT, account == null ? "" : GsonTools.createGsonString(account));
    }

    /** The cached account; an empty one when none is stored. */
    public static synchronized UserModel getAccountInfo() {
        if (accountInfo == null) {
            String json = SPHelper.getDefaultString(getContext(), KEY_ACCOUNT, "");
            if (!TextUtils.isEmpty(json)) {
                accountInfo = GsonTools.changeGsonToBean(json, UserModel.class);
            }
            if (accountInfo == null) {
                accountInfo = new UserModel();
            }
        }
        return accountInfo;
    }

    public static String getUserID() {
        String id = getAccountInfo().getUserId();
        return id == null ? "" : id;
    }
}
