// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption): what
// startAudioMixing plays.
package com.netease.lava.nertc.sdk.audio;

public class NERtcCreateAudioMixingOption {
    public String path;
    public int loopCount = 1;
    public boolean sendEnabled = true;
    public int sendVolume = 100;
    public boolean playbackEnabled = true;
    public int playbackVolume = 100;
}
