// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService): the OPPO (HeyTap)
// app data-message service NIM provides for apps to extend.
package com.netease.nimlib.sdk.mixpush;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {
}
