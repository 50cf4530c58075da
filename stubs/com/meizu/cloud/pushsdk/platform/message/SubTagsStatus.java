// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.SubTagsStatus): answer of the push platform.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus extends BasicPushStatus {
    public SubTagsStatus(String code, String message) {
        super(code, message);
    }
}
