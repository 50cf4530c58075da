// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.BasicPushStatus): code and message of
// a push platform answer ("200" is success).
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class BasicPushStatus implements Serializable {
    public String code;
    public String message;

    public BasicPushStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
