// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions): what the
// user may do with a session.
package com.qiyukf.unicorn.api.lifecycle;

import java.io.Serializable;

public class SessionLifeCycleOptions implements Serializable {
    private boolean canCloseSession;
    private boolean canQuitQueue;

    public SessionLifeCycleOptions setCanCloseSession(boolean canCloseSession) {
        this.canCloseSession = canCloseSession;
        return this;
    }

    public boolean canCloseSession() {
        return canCloseSession;
    }

    public SessionLifeCycleOptions setCanQuitQueue(boolean canQuitQueue) {
        this.canQuitQueue = canQuitQueue;
        return this;
    }

    public boolean canQuitQueue() {
        return canQuitQueue;
    }
}
