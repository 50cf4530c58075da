// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver): the Meizu push receiver NIM
// provides for apps to extend; all work is in the Meizu stand-in's MzPushMessageReceiver.
package com.netease.nimlib.sdk.mixpush;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MeiZuPushReceiver extends MzPushMessageReceiver {
}
