// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthServiceObserver): login state events.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    /** register true adds the observer, false removes it. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
