// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus): answer of the push platform.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus extends BasicPushStatus {
    public PushSwitchStatus(String code, String message) {
        super(code, message);
    }
}
