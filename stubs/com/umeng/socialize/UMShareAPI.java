// Stand-in for Umeng Share (com.umeng.socialize.UMShareAPI): share session object. No platform app is ever
// started, so there is no activity result to pass on and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The field by which Umeng's common SDK (UMConfigure.init) knows a share SDK of 7.1.0 or later; without it, it
     *  toasts that the share SDK is too old. */
    private static boolean isZyb = true;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
