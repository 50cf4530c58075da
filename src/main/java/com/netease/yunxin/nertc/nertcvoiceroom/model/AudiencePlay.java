/*
 * Declares an audio player contract: play a URI, adjust volume, pause and resume, stop, and
 * finally release, with isPaused and isReleased reporting state. Progress is pushed to the
 * PlayerNotify passed to registerNotify.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * Describe: 音频播放器
 */
public interface AudiencePlay {

    /**
     * 播放
     *
     */
    void play(String uri);

    /**
     * 注册事件回调
     */
    void registerNotify(PlayerNotify notify);

    /**
     * 设置音量0-1
     */
    void setVolume(float volume);

    /**
     * 获取音量
     */
    float getVolume();


    /**
     * 暂停播放
     */
    void pause();

    /**
     * 继续播放
     */
    void resume();

    /**
     * 且仅当播放器处于暂停状态时，此方法返回true，否则返回false。
     */
    boolean isPaused();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放播放器，只有完全退出房间时可以释放
     * 释放以后可以重新{@link #play(String uri)}
     */
    void release();

    /**
     * 且仅当播放器处于释放状态时，此方法返回true，否则返回false。
     */
    boolean isReleased();

    /**
     * Carries progress events only; onError passes no argument, so a listener learns that playback
     * failed but not why.
     */
    interface PlayerNotify {

        /**
         * 准备中
         */
        void onPreparing();

        /**
         * 播放中
         */
        void onPlaying();

        /**
         * 播放失败
         */
        void onError();
    }
}
