/*
 * Static chat-room helpers: a nickname fallback, logout through the NetEase IM AuthService, and
 * stopping DobleRowRoomService. Both stop methods with a body reset the "giftTime" default
 * preference to 0 before stopping that service. The openRoomActivity variants and
 * stopSeparateRoomService have empty bodies and do nothing when called.
 */
package io.dcloud.charroom.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DobleRowRoomService;
import io.dcloud.H514D19D6.utils.SPHelper;

import org.xutils.common.util.LogUtil;

public class ImRoomUtils {
    public static final int ROOM_TYPE_ZSF = 1;
    public static final int ROOM_TYPE_KL = 2;

    /**
     * A null or empty name falls back to the fixed prefix plus seatid, so name "" with seatid "4"
     * gives "新手4"; a non-empty name is returned unchanged.
     */
    public static String getNickName(String name, String seatid) {
        return TextUtils.isEmpty(name) ? "新手" + seatid : name;
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    public static void openRoomActivity(Context context, String room_id, int type) {
    }

    public static void openRoomActivity(Context context, String room_id, int type, int auth) {
    }


    public static void openRoomActivityByType(Context context, String room_id, int type, int auth) {
    }

    public static void openRoomActivity_a(Context context, String room_id, int type) {
    }

    public static void stopRoomService() {
        LogUtil.e("组排退出服务1");
        // The preference is reset before the stop request. stopService on a service that is not
        // running only returns false, so a repeated call has no further effect.
        SPHelper.putDefaultLong(MyApplication.getContext(), "giftTime", 0L);
        MyApplication.getContext().stopService(new Intent(MyApplication.getContext(), DobleRowRoomService.class));

    }


    public static void stopSeparateRoomService() {
    }

    public static void stopSeparateDltService() {

        // Same steps as stopRoomService, logged under a different message.
        LogUtil.e("组排退出服务2");
        Intent intent = new Intent(MyApplication.getContext(), DobleRowRoomService.class);
        SPHelper.putDefaultLong(MyApplication.getContext(), "giftTime", 0L);
        MyApplication.getContext().stopService(intent);

    }


}
