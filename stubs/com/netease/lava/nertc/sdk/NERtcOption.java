// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtcOption): engine options given to init.
package com.netease.lava.nertc.sdk;

public class NERtcOption {
    public int logLevel;
}
