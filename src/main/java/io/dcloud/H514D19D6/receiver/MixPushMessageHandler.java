package io.dcloud.H514D19D6.receiver;

import android.content.Context;

import java.util.Map;

/**
 * 第三方推送消息的回调处理
 */

public interface MixPushMessageHandler {
    /**
     * 点击第三方推送通知的回调
     * @param context
     * @param payload
     * @return true-自己处理了，sdk不需要处理;false-sdk进行处理
     */
    public boolean onNotificationClicked(Context context, Map<String, String> payload);


    /**
     * 清除第三方推送通知栏
     * @param typeMask 清除的通知类型
     * @return true 已清除，false将由SDK清除
     */
    public boolean cleanMixPushNotifications(int typeMask);
}
