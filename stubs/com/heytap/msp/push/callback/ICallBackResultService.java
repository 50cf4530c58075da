// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push.callback.ICallBackResultService): registration results.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    /** responseCode 0 is success. */
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);
}
