// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.OppoPushMessageService): the OPPO data-message
// service NIM provides for apps to extend.
package com.netease.nimlib.sdk.mixpush;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoPushMessageService extends DataMessageCallbackService {
}
