/*
 * Streams a URI through one MediaPlayer at a time and reports preparing, playing and errors to the
 * registered PlayerNotify. The volume lives in a field, so a new player started by play gets the
 * last value set. The paused and released values are flags for callers to query. release only
 * stops the player and sets its flag, and a later play clears it again.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.netease.yunxin.nertc.nertcvoiceroom.model.AudiencePlay;

/**
 * Plays a room's CDN stream for audience members that do not join the RTC channel.
 */
class AudiencePlayImpl implements AudiencePlay {

    private MediaPlayer player;
    private PlayerNotify notify;
    private float volume = 1.0F;
    private boolean paused;
    private boolean released;

    @Override
    public void play(String uri) {
        // The previous player is stopped and released before a new one takes its place.
        stop();
        released = false;
        paused = false;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(uri);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnPreparedListener(mp -> {
                // A prepared callback from a player that a later play or stop has already replaced
                // is ignored, so a stale stream never starts.
                if (player != mp) return;
                mp.start();
                if (notify != null) notify.onPlaying();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (notify != null) notify.onError();
                // Returning true marks the error as handled, so MediaPlayer does not call a
                // completion listener afterwards.
                return true;
            });
            if (notify != null) notify.onPreparing();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (notify != null) notify.onError();
        }
    }

    @Override
    public void registerNotify(PlayerNotify notify) {
        this.notify = notify;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    @Override
    public void resume() {
        // Only a pause made by pause() is undone; a player still preparing starts from its
        // prepared listener.
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            // The player is released even when stop threw, so its resources are freed.
            player.release();
            player = null;
        }
        paused = false;
    }

    @Override
    public void release() {
        stop();
        released = true;
    }

    @Override
    public boolean isReleased() {
        return released;
    }
}
