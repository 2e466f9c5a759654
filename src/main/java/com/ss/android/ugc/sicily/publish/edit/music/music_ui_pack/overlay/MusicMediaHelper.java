/*
 * Gathers helpers for the music overlay: reading an audio file's duration, loading an album cover
 * bitmap from the media store, and handing display measurements and formatting to DisplayUtils.
 * Every method except the constructor first passes its arguments to PatchProxy.proxy. When that
 * result reports isSupported, the method returns its result instead of running its own body. The
 * two $default methods use a bit mask to replace chosen arguments with defaults, then call the
 * plain methods.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.NetworkUtils2;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicDependServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;

@Metadata
public final class MusicMediaHelper {
    public static ChangeQuickRedirect quickRedirect;
    public static final MusicMediaHelper INSTANCE = new MusicMediaHelper();

    public MusicMediaHelper() {
    }

    /**
     * Applies the defaults picked by mask, then calls getAudioDuration. When the bit with value 2
     * is set, useAware becomes true: mask 2 with useAware false calls getAudioDuration(path,
     * true), while mask 0 keeps false. marker is only forwarded to the proxy call.
     */
    public static int getAudioDuration$default(String path, boolean useAware, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, Byte.valueOf(useAware ? (byte) 1 : 0), Integer.valueOf(mask), marker}, null, quickRedirect, true, 60025);
        if (!result.isSupported) {
            if ((mask & 2) != 0) {
                useAware = true;
            }
            return getAudioDuration(path, useAware);
        }
        return ((Integer) result.result).intValue();
    }

    /**
     * Returns the album's cover bitmap, or null when albumId is zero or negative, when no cover is
     * found, or when anything throws.
     */
    public final Bitmap loadAlbumThumbnail(Context context, long albumId, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(albumId), Integer.valueOf(width), Integer.valueOf(height)}, this, quickRedirect, false, 60024);
        if (!result.isSupported) {
            if (albumId <= 0) {
                return null;
            }
            try {
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
                // On API 29 and later the content resolver builds the thumbnail for the album's
                // content URI, with width and height as the requested size.
                if (Build.VERSION.SDK_INT >= 29) {
                    return context.getContentResolver().loadThumbnail(uri, new Size(width, height), null);
                }
                // Below API 29, the album art file is read from the album's ALBUM_ART column, and
                // the requested size is ignored.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Audio.Albums.ALBUM_ART}, null, null, null);
                if (cursor == null) {
                    return null;
                }
                // The finally block closes the cursor even when decoding throws, before the outer
                // catch handles the exception.
                try {
                    String artPath = cursor.moveToFirst() ? cursor.getString(0) : null;
                    return artPath != null ? BitmapFactory.decodeFile(artPath) : null;
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                MusicServiceLocator.getService().provideLogService().log("Local Video get Music Cover Crash, albumID:" + albumId);
                return null;
            }
        } else {
            return (Bitmap) result.result;
        }
    }

    public static final int getAudioDuration(String path, boolean useAware) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, Byte.valueOf(useAware ? (byte) 1 : 0)}, null, quickRedirect, true, 60027);
        if (!result.isSupported) {
            if (path != null) {
                // The array is passed to getAudioFileInfo; when that call returns 0, the value at
                // index 3 is returned as the duration.
                int[] info = new int[10];
                // Falls back to another lookup when the audio file info cannot be read.
                return MusicDependServiceImpl.createIMusicDependServicebyMonsterPlugin(false).getAudioFileInfo(path, info) == 0
                        ? info[3] : (int) NetworkUtils2.Companion.toLongValue(path);
            }
            return 0;
        }
        return ((Integer) result.result).intValue();
    }

    /**
     * When the bit with value 1 is set, context is replaced by the music config's context before
     * dpToPx runs, so a caller may pass null for it.
     */
    public static float dpToPx$default(MusicMediaHelper helper, Context context, float dpValue, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper, context, Float.valueOf(dpValue), Integer.valueOf(mask), marker}, null, quickRedirect, true, 60028);
        if (!result.isSupported) {
            if ((mask & 1) != 0) {
                context = MusicServiceLocator.getService().provideMusicConfig().getContext();
            }
            return helper.dpToPx(context, dpValue);
        }
        return ((Float) result.result).floatValue();
    }

    /**
     * Returns musicType formatted by DisplayUtils.formatDuration; the value is not looked up any
     * other way.
     */
    public final String getLabelText(int musicType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(musicType)}, this, quickRedirect, false, 60026);
        return !result.isSupported ? DisplayUtils.companion.formatDuration(musicType) : (String) result.result;
    }

    /**
     * Returns DisplayUtils.isRtl for the context; nothing about music is checked.
     */
    public final boolean isMusicSupported(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 60029);
        return !result.isSupported ? DisplayUtils.companion.isRtl(context) : ((Boolean) result.result).booleanValue();
    }

    public final float dpToPx(Context context, float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Float.valueOf(dpValue)}, this, quickRedirect, false, 60030);
        if (!result.isSupported) {
            return DisplayUtils.companion.dpToPx(context, dpValue);
        }
        return ((Float) result.result).floatValue();
    }

    /**
     * Looks up the platform dimension named status_bar_height. getIdentifier gives 0 when it is
     * missing, so that case and a null context both return 0. Otherwise the size is returned in
     * pixels, e.g. 24 dp at density 3.0 gives 72.
     */
    public final int getStatusBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 60031);
        if (!result.isSupported) {
            if (context == null) {
                return 0;
            }
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        }
        return ((Integer) result.result).intValue();
    }

    public final int getScreenWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 60034);
        if (!result.isSupported) {
            return DisplayUtils.companion.getScreenWidth(context);
        }
        return ((Integer) result.result).intValue();
    }
}
