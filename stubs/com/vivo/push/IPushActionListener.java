// Stand-in for the vivo push SDK (com.vivo.push.IPushActionListener): outcome of a PushClient action (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
