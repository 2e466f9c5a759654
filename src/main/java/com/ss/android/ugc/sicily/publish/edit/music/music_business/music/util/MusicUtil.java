/*
 * Static music helpers. They cover validity checks for MusicBuzModel and MusicModel that all end
 * in MusicValidator.isMusicAvailable, URL host extraction, reading a file's duration through
 * MediaMetadataRetriever, and formatting a millisecond duration as a clock string. Every method
 * that consults PatchProxy returns the supported result in place of its own body. The MusicModel
 * overloads convert to MusicBuzModel first, and the three-argument overloads pass false as the
 * toast flag. Metadata reads go through extractMetadata, which lets a Helios hook short-circuit or
 * observe the retriever call.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicValidator;

import java.net.URI;
import java.util.Locale;

/**
 * 实现时间的format，以及获得url的host
 */
public class MusicUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = MusicUtil.class.getSimpleName();
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    /**
     * Evaluated once when the class loads, so MusicServiceLocator must be ready before MusicUtil
     * is first used, and later setting changes are not seen.
     */
    public static final boolean settingEnabled =
        MusicServiceLocator.getService().provideSettingConfig().isSettingEnabled();
    /**
     * Not assigned anywhere in this class, so getCurrentPath returns null until other code sets
     * it.
     */
    public static String currentPath;

    public static String getCurrentPath() {
        return currentPath;
    }

    public static boolean checkValidMusic(
        MusicBuzModel music, Context c, boolean isSelectable, boolean isShowToast) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{music, c,
            new Byte(isSelectable ? (byte) 1 : (byte) 0), new Byte(isShowToast ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 58437);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Validates directly with no model conversion; the three-argument MusicBuzModel overload
        // funnels into this one.
        return MusicValidator.INSTANCE.isMusicAvailable(music, c, isSelectable, isShowToast);
    }

    public static String extractHost(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 58422);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty input returns null without logging anything.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = null;
        try {
            // A malformed string makes the URI constructor throw; that is logged and null is
            // returned. A well-formed but relative reference, such as a bare path, also gives null
            // from getHost.
            URI uri = new URI(url);
            host = uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
            MusicServiceLocator.getService().provideLogService().logError("music url illegal");
        }
        return host;
    }

    public static long getMusicDuration(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 58436);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        String time;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            // An unreadable path, a missing duration key, or an unparsable value all land in the
            // catch and return -1. A missing key yields a null string, which makes Float.valueOf
            // throw.
            retr.setDataSource(filePath);
            time = extractMetadata(retr, MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The value is parsed as a float, then truncated to long, so "1234.7" becomes 1234.
            return (long) Float.valueOf(time).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // release runs on both success and failure. Its own exceptions are caught, so they
            // cannot replace the value being returned.
            try {
                retr.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String formatDuration(int mDuration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(mDuration)}, null, changeQuickRedirect, true, 58418);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Zero or negative input returns an empty string rather than "00:00".
        if (mDuration <= 0) {
            return "";
        }
        // Integer division drops leftover milliseconds. Example: 3725000 ms gives 3725 s, so S =
        // 5, M = 62 % 60 = 2 and H = 1, printed "01:02:05"; 65000 ms prints "01:05".
        int second = mDuration / 1000;
        int S = second % 60;
        int M = (second / 60) % 60;
        int H = (second / 60) / 60;
        String result = null;
        // Hours are shown only when at least one full hour is present. H is never wrapped, so 25
        // hours prints as 25.
        if (H == 0) {
            // Locale.CHINA fixes how %02d renders digits, instead of following the device's
            // default locale.
            result = String.format(Locale.CHINA, "%02d:%02d", M, S);
        } else {
            result = String.format(Locale.CHINA, "%02d:%02d:%02d", H, M, S);
        }
        return result;
    }

    //判断是否是合法的音乐
    public static boolean checkValidMusic(MusicModel music, Context c, boolean isSelectable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{music, c, new Byte(isSelectable ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 58427);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The three-argument form never shows a toast; it forwards to the four-argument MusicModel
        // overload with false.
        return checkValidMusic(music, c, isSelectable, false);
    }

    public static boolean checkValidMusic(MusicBuzModel music, Context c, boolean isSelectable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{music, c, new Byte(isSelectable ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 58429);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Forwards to the four-argument MusicBuzModel overload with the toast flag off.
        return checkValidMusic(music, c, isSelectable, false);

    }

    //判断是否是合法的音乐
    public static boolean checkValidMusic(MusicModel music, Context c, boolean isSelectable, boolean isShowToast) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{music, c,
            new Byte(isSelectable ? (byte) 1 : (byte) 0), new Byte(isShowToast ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 58439);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Converts through cover2MusicBuzModel before validating, so both model types share one
        // availability check.
        return MusicValidator.INSTANCE.isMusicAvailable(MusicBuzModel.cover2MusicBuzModel(music), c, isSelectable, isShowToast);
    }

    public static String extractMetadata(MediaMetadataRetriever retriever, int key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{retriever, new Integer(key)}, null, changeQuickRedirect, true, 58438);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        com.bytedance.helios.sdk.ApiNames.enter(100023);
        // If beforeCall returns true in pair.first, pair.second is returned at once, and both the
        // real call and afterCall are skipped.
        Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(retriever, new Object[]{Integer.valueOf(key)}, 100023, "java.lang.String", false, null);
        if (((Boolean) pair.first).booleanValue()) return (String) pair.second;
        // The real framework call. afterCall receives its result, and the value is then returned
        // unchanged.
        String value = retriever.extractMetadata(key);
        com.bytedance.helios.sdk.ApiNames.afterCall(value, retriever, new Object[]{Integer.valueOf(key)}, 100023,
            "com_ss_android_ugc_sicily_publish_edit_music_music_business_music_util_MusicUtil_android_media_MediaMetadataRetriever_extractMetadata(Landroid/media/MediaMetadataRetriever;I)Ljava/lang/String;");
        return value;
    }
}
