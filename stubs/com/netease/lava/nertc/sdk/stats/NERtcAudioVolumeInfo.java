// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo): volume of one user.
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioVolumeInfo {
    public long uid;
    public int volume;
}
