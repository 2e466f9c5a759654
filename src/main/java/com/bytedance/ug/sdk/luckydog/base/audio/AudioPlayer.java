/*
 * Keeps one MediaPlayer per url in a singleton, with a second map marking which players have
 * finished preparing and a third holding the AudioManager whose focus was taken for that url. play
 * either reuses the url's existing player or creates one and prepares it asynchronously, starting
 * it and reporting success from the prepared callback. release is the shared teardown: errors, a
 * non-looping completion, stop and a failed setup all call it. It drops the url from the maps,
 * gives back audio focus and frees the player.
 */
package com.bytedance.ug.sdk.luckydog.base.audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the campaign pages' audio, one player per url. With focus the player asks the system for
 * audio focus first; with loop it repeats until stopped. The callback hears once whether playing
 * started.
 */
public class AudioPlayer {

    public interface AudioPlayerCallback {
        void onResult(boolean success, String message);
    }

    private static final class InstanceHolder {
        private static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final Map<String, MediaPlayer> players = new ConcurrentHashMap<>();

    private final Map<MediaPlayer, Boolean> prepared = new ConcurrentHashMap<>();

    private final Map<String, AudioManager> focusHolders = new ConcurrentHashMap<>();

    public void play(Activity activity, final String url, boolean isFocus, boolean isLoop, final AudioPlayerCallback callback) {
        MediaPlayer paused = players.get(url);
        if (paused != null) {
            // The player exists but onPrepared has not run, so it cannot be started yet; the
            // caller gets a failure instead of a second player.
            if (!prepared.containsKey(paused)) {
                callback.onResult(false, "audio is preparing");
                return;
            }
            // A prepared player is resumed in place if paused, and success is reported whether or
            // not it was already playing.
            if (!paused.isPlaying()) {
                paused.start();
            }
            callback.onResult(true, "play audio success");
            return;
        }
        if (isFocus && activity != null) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Only a denied request stops playback; when no AudioManager is available, focus
            // handling is skipped and setup continues.
            if (audioManager != null && audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                callback.onResult(false, "audio focus not granted");
                return;
            }
            if (audioManager != null) {
                // Remembered so release can abandon the focus taken for this url.
                focusHolders.put(url, audioManager);
            }
        }
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setLooping(isLoop);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared.put(mp, Boolean.TRUE);
                    mp.start();
                    callback.onResult(true, "play audio success");
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release(url);
                    callback.onResult(false, "play audio error " + what + "/" + extra);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!mp.isLooping()) {
                        release(url);
                    }
                }
            });
            // Stored before prepareAsync so a second play for the same url sees it as preparing,
            // and so release from the error listener can find it.
            players.put(url, player);
            player.prepareAsync();
        } catch (Throwable e) {
            LuckyDogLogger.error("AudioPlayer", e.getMessage());
            // Clears whatever this call already stored for the url, including a focus holder.
            release(url);
            player.release();
            callback.onResult(false, "play audio error " + e.getMessage());
        }
    }

    public void pause(String url) {
        MediaPlayer player = players.get(url);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop(String url) {
        release(url);
    }

    private void release(String url) {
        MediaPlayer player = players.remove(url);
        AudioManager audioManager = focusHolders.remove(url);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        if (player != null) {
            prepared.remove(player);
            try {
                // stop throws IllegalStateException for a player that was never prepared; the
                // player is still released below.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
        }
    }
}
