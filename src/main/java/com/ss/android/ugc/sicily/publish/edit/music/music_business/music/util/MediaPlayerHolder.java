/*
 * Holds one process-wide android.media.MediaPlayer, created on the first request and returned to
 * every later caller.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util;

import android.media.MediaPlayer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MediaPlayerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so the double-checked lock in getMediaPlayer hands other threads a fully
     * constructed player.
     */
    public static volatile MediaPlayer mediaPlayer;

    public static MediaPlayer getMediaPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 58415);
        if (result.isSupported) {
            return (MediaPlayer) result.result;
        }
        // The outer check avoids the class lock once the player exists. The inner check stops a
        // second player being created when two threads race.
        if (mediaPlayer == null) {
            synchronized (MediaPlayerHolder.class) {
                if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            }
        }
        return mediaPlayer;
    }
}
