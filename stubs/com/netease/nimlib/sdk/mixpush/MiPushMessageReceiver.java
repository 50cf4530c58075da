// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver): the Xiaomi push
// receiver NIM provides for apps to extend; all work is in the Xiaomi stand-in's PushMessageReceiver.
package com.netease.nimlib.sdk.mixpush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushMessageReceiver extends PushMessageReceiver {
}
