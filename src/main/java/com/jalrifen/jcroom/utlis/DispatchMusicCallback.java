/*
 * Keeps one shared dispatcher that is installed as the audio-play callback on both voice-room
 * instances and passes every playback event on to each listener in a set. When a track finishes,
 * or when a mixing error occurs while the error counter is below three, it first asks the Jc
 * instance to auto-play the next mixing item. That call uses the user's stored play type,
 * defaulting to loop, and then records the file at the current playing index in a per-user history
 * saved as JSON in preferences. A timestamp update resets the counter, so only three errors in a
 * row without playback progress trigger auto-advance. Listeners live in a HashSet, so they are
 * notified in no fixed order.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.GsonTools;
import android.content.Context;

import com.netease.yunxin.nertc.nertcvoiceroom.model.AudioPlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.AudioPlayImpl;
import com.jalrifen.jcroom.models.MusicModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

//回调分发
public class DispatchMusicCallback implements AudioPlay.Callback {
    /**
     * Created on the first getSingleton call and holds that call's context, which all later calls
     * reuse.
     */
    private static DispatchMusicCallback singleton;
    private Set<AudioPlay.Callback> callbackSet = new HashSet<>();
    private int errCount = 0;
    private Context context;
    private DispatchMusicCallback(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: only the first caller's context is stored; the context passed on
     * later calls is ignored.
     */
    public static DispatchMusicCallback getSingleton(Context context) {
        if (singleton == null) {
            synchronized (DispatchMusicCallback.class) {
                if (singleton == null) {
                    singleton = new DispatchMusicCallback(context);
                }
            }
        }
        return singleton;
    }

    public void register(AudioPlay.Callback callback) {
        // Every register call re-installs this dispatcher as the callback on both instances before
        // adding the listener, so events reach the set no matter which instance fires them.
        NERtcVoiceRoom.sharedJcInstance(context).getAudioPlay().setCallback(this);
        NERtcVoiceRoom.sharedInstance(context).getAudioPlay().setCallback(this);
        // A listener already present is kept once, so registering it twice still delivers each
        // event to it once.
        if (!callbackSet.contains(callback)) {
            callbackSet.add(callback);
        }
    }

    public void unregister(AudioPlay.Callback callback) {
        if (callbackSet.contains(callback)) {
            callbackSet.remove(callback);
        }
        callbackSet.size();
    }

    @Override
    public void onAudioMixingPlayState(int state, int changeState) {
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioMixingPlayState(state, changeState);
                }
            }
        }
    }

    @Override
    public void onAudioMixingPlayError() {
        // The counter caps auto-advance on errors: the fourth and later consecutive errors only
        // notify listeners. For example, three failing tracks in a row each skip ahead, and a
        // fourth failure stops there.
        if(errCount<3){
            //默认自动播放列表循环
            int type = SPHelper.getLocalMusicPlayType(context, GradeUtils.getUserID(),AudioPlayImpl.TYPE_LOOP);
            // Auto-advance and the history write happen before listeners hear of the error, so
            // listeners see the next item already requested.
            NERtcVoiceRoom.sharedJcInstance(context).getAudioPlay().autoPlayMixing(type);
            addHistory();
            errCount++;
        }
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioMixingPlayError();
                }
            }
        }
    }

    @Override
    public void onAudioEffectPlayFinished(int effectId) {
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioEffectPlayFinished(effectId);
                }
            }
        }
    }

    @Override
    public void onAudioReset() {
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioReset();
                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        }
    }

    @Override
    public void onAudioMixingTimestampUpdate(long timestampMS) {
        // Any progress report counts as successful playback, which re-arms the three-error
        // auto-advance.
        errCount=0;
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioMixingTimestampUpdate(timestampMS);
                }
            }
        }
    }

    @Override
    public void onAudioPlayFinished() {
        //默认自动播放列表循环
        int type = SPHelper.getLocalMusicPlayType(context, GradeUtils.getUserID(),AudioPlayImpl.TYPE_LOOP);
        // A normal finish always advances, with no counter, and then logs history before notifying
        // listeners.
        NERtcVoiceRoom.sharedJcInstance(context).getAudioPlay().autoPlayMixing(type);
        addHistory();
        if (callbackSet != null && callbackSet.size() > 0) {
            for (AudioPlay.Callback callback : callbackSet) {
                if (callback != null) {
                    callback.onAudioPlayFinished();
                }
            }
        }
    }

    /**
     * Appends the file at the current playing index to the user's stored history, skipping it if
     * it equals the last entry and keeping at most 20 entries.
     */
    private void addHistory(){
        MusicModel musicModel=new MusicModel();
        // The index is read after autoPlayMixing, so the file logged is the item now playing; when
        // no file is found, nothing is written.
        String path= NERtcVoiceRoom.sharedJcInstance(context).getAudioPlay().getMixingFile(NERtcVoiceRoom.sharedJcInstance(context).getAudioPlay().getPlayingMixIndex());
        if(path==null)return;
        musicModel.setPath(path);
        // An empty default means a first-time user parses to an empty list. Unparseable stored
        // text is logged and replaced by a new list, which drops the old history.
        String json= SPHelper.getLocalMusicPlayPrevious(context,GradeUtils.getUserID(),"");
        List<MusicModel> listsMap=null;
        try {
            listsMap= GsonTools.fromJsonArray(json,MusicModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(listsMap==null){
            listsMap=new ArrayList<>();
        }
        //去重
        if(listsMap.size()==0||(listsMap.size()>0&&!Objects.equals(listsMap.get(listsMap.size() - 1).getPath(),musicModel.getPath()))){
            listsMap.add(musicModel);
        }
        // At most one item is added per call, so removing index 0 once keeps a 20-item history at
        // 20. A 21st track pushes out the oldest.
        if(listsMap.size()>20){
            listsMap.remove(0);
        }
        String contents= GsonTools.createGsonString(listsMap);
        SPHelper.putLocalMusicPlayPrevious(context,GradeUtils.getUserID(),contents);
    }
}
