// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtc): the voice engine. There is no audio and
// no RTC server here: init and joinChannel succeed (the join is reported to the callback on the main looper),
// and every switch and volume is kept as state that the getters return.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class NERtc {
    public static final int ERR_OK = 0;
    /** Returned when the engine is not initialised or not in a channel. */
    public static final int ERR_INVALID_OPERATION = 30005;

    protected NERtcCallback callback;
    protected boolean initialised;
    protected String channelName;
    protected long uid;
    protected final Map<String, Object> parameters = new HashMap<>();
    protected boolean localAudioEnabled;
    protected boolean localAudioStreamMuted;
    protected boolean speakerphoneOn;
    protected int audioProfile;
    protected int audioScenario;
    protected int recordingSignalVolume = 100;
    protected int playbackSignalVolume = 100;

    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    protected void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public int init(Context context, String appKey, NERtcCallback callback, NERtcOption option) {
        this.callback = callback;
        this.initialised = true;
        return ERR_OK;
    }

    public void release() {
        callback = null;
        initialised = false;
        channelName = null;
        uid = 0;
        localAudioEnabled = false;
        localAudioStreamMuted = false;
    }

    public int joinChannel(String token, final String channelName, final long uid) {
        if (!initialised || channelName == null) {
            return ERR_INVALID_OPERATION;
        }
        this.channelName = channelName;
        this.uid = uid;
        final NERtcCallback target = callback;
        // The channel id is made here: a numeric name is used as its own value, any other name
        // gives its hashCode read as unsigned 32 bits (a hashCode of -1 gives 4294967295). The
        // real engine reports the id its server assigned and passes the token on for checking,
        // while this stub ignores the token.
        long id;
        try {
            id = Long.parseLong(channelName);
        } catch (NumberFormatException e) {
            id = channelName.hashCode() & 0xffffffffL;
        }
        final long channelId = id;
        final long start = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onJoinChannel(ERR_OK, channelId, System.currentTimeMillis() - start, uid);
                }
            }
        });
        return ERR_OK;
    }

    public int leaveChannel() {
        if (channelName == null) {
            return ERR_INVALID_OPERATION;
        }
        channelName = null;
        final NERtcCallback target = callback;
        post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onLeaveChannel(ERR_OK);
                }
            }
        });
        return ERR_OK;
    }

    public boolean isInChannel() {
        return channelName != null;
    }

    public int setParameters(NERtcParameters params) {
        parameters.putAll(params.values());
        return ERR_OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return ERR_OK;
    }

    public int enableLocalAudio(boolean enable) {
        localAudioEnabled = enable;
        return ERR_OK;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public int muteLocalAudioStream(boolean mute) {
        localAudioStreamMuted = mute;
        return ERR_OK;
    }

    public boolean isLocalAudioStreamMuted() {
        return localAudioStreamMuted;
    }

    public int setSpeakerphoneOn(boolean enable) {
        speakerphoneOn = enable;
        return ERR_OK;
    }

    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingSignalVolume = volume;
        return ERR_OK;
    }

    public int getRecordingSignalVolume() {
        return recordingSignalVolume;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackSignalVolume = volume;
        return ERR_OK;
    }

    public int getPlaybackSignalVolume() {
        return playbackSignalVolume;
    }
}
