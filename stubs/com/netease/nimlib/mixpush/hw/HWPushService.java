// Stand-in for the NetEase IM SDK (com.netease.nimlib.mixpush.hw.HWPushService): the Huawei push service NIM
// provides for apps to extend; all work is in the HMS stand-in's HmsMessageService.
package com.netease.nimlib.mixpush.hw;

import com.huawei.hms.push.HmsMessageService;

public class HWPushService extends HmsMessageService {
}
