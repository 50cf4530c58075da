// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver): the vivo push receiver
// NIM provides for apps to extend; all work is in the vivo stand-in's OpenClientPushMessageReceiver.
package com.netease.nimlib.sdk.mixpush;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
}
