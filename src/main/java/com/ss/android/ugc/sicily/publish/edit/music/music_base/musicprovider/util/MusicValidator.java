/*
 * Decides whether a music model can be used. A non-empty local path makes it usable at once.
 * Otherwise it needs a play URL with a non-empty URI, a non-empty URL list and a nonzero status.
 * When any of these fail, it may show a toast, logs the reason through the located log service and
 * returns false. The $default variant fills in the recording flag when the caller leaves it out.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;

@Metadata
public final class MusicValidator {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Stateless shared instance.
     */
    public static final MusicValidator INSTANCE = new MusicValidator();

    // 校验音乐是否可用
    public final boolean isMusicAvailable(MusicBuzModel musicModel, Context context, boolean showToast, boolean recodingMusic) {
        // The two booleans are boxed as Byte values, 1 for true and 0 for false, so they can go
        // into the proxy's Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{musicModel, context, new Byte(showToast == true ? (byte) 1 : (byte) 0), new Byte(recodingMusic == true ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 57863);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A null model is reported unavailable with no toast and no log.
        if (musicModel == null) return false;
        MusicServiceLocator.getService().provideSettingConfig();
        // A local path takes priority over every remote check, so a model with a local file and
        // status 0 still passes.
        if (!TextUtils.isEmpty(musicModel.getLocalPath())) {
            return true;
        }
        // Any one failing condition rejects the model; a play URL with a URI and two URLs is still
        // rejected when the status is 0.
        if (musicModel.getMusic().getPlayUrl() == null || TextUtils.isEmpty(musicModel.getMusic().getPlayUrl().getUri()) || com.bytedance.common.utility.collection.CollectionUtils.isEmpty(musicModel.getMusic().getPlayUrl().getUrlList()) || musicModel.getMusic().getMusicStatus() == 0) {
            // The toast needs both the flag and a non-null context, while the logging below runs
            // either way.
            if (showToast && context != null) {
                String tip = musicModel.getMusic().getOfflineDesc();
                // A non-empty offline description is shown as it is. Only without one does the
                // code pick a resource string, and it uses the recording message when the status
                // is 0 and recodingMusic is set.
                if (TextUtils.isEmpty(tip)) {
                    tip = context.getString(R.string.music_unavailable);
                    if (musicModel.getMusic().getMusicStatus() == 0 && recodingMusic) {
                        tip = context.getString(R.string.music_record_unavailable);
                    }
                }
                MusicServiceLocator.getService().provideUIService().showToast(context, tip);
            }
            MusicServiceLocator.getService().provideLogService().log("Invalid music, status: " + musicModel.getMusic().getMusicStatus());
            // The second log line separates a missing URL model from an empty URI or an empty URL
            // list.
            if (musicModel.getMusic().getPlayUrl() == null) {
                MusicServiceLocator.getService().provideLogService().log("Invalid music, urlModel is null");
            } else {
                MusicServiceLocator.getService().provideLogService().log("Invalid music, isUriEmpty: " + TextUtils.isEmpty(musicModel.getMusic().getPlayUrl().getUri()) + " isUrlEmpty: " + com.bytedance.common.utility.collection.CollectionUtils.isEmpty(musicModel.getMusic().getPlayUrl().getUrlList()));
            }
            return false;
        }
        return true;
    }

    public static /* synthetic */ boolean isMusicAvailable$default(MusicValidator musicValidator, MusicBuzModel musicBuzModel, Context context, boolean showToast, boolean recodingMusic, int mask, Object marker) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{musicValidator, musicBuzModel, context, new Byte(showToast == true ? (byte) 1 : (byte) 0), new Byte(recodingMusic == true ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, quickRedirect, true, 57862);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Bit value 8 marks the fourth parameter, recodingMusic, as omitted, so it falls back to
        // false; showToast gets no default here and is passed on as given.
        if ((mask & 8) != 0) {
            recodingMusic = false;
        }
        return musicValidator.isMusicAvailable(musicBuzModel, context, showToast, recodingMusic);
    }
}
