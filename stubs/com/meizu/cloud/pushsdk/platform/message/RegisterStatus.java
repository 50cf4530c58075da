// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.RegisterStatus): registration answer
// carrying the push id.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus extends BasicPushStatus {
    private final String pushId;

    public RegisterStatus(String code, String message, String pushId) {
        super(code, message);
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
