/*
 * Receives OPPO data messages through the parent push service, letting it process each message
 * first and then logging the message's text form.
 */
package io.dcloud.H514D19D6.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.netease.nimlib.sdk.mixpush.OppoPushMessageService;

import org.xutils.common.util.LogUtil;

/**
 * oppo推送service
 */
public class OppoPushMsgService extends OppoPushMessageService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        LogUtil.e("OppoPushMsgService:" + dataMessage.toString());
        dataMessage.getType();
    }
}
