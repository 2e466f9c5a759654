/*
 * Checks playback inputs: whether a player config entry names a usable TT player, and whether a
 * URL model still holds a usable play address once its empty URLs are stripped.
 */
package com.ss.android.ugc.playerkit;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.simapicommon.model.UrlModel2;

import java.util.ArrayList;
import java.util.List;

public class PlayerHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 判断给定的播放器类型是否为可用的TT播放器
     */
    public static boolean isSupportedCodec(MediaModel2.PlayerConfigEntry playerConfigEntry) {
        // When the patch proxy reports that it handled the call, its result is returned and the
        // checks below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerConfigEntry}, null, quickRedirect,
                true, 45129);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The global TT switch comes before the entry: with it off, even TT returns false; with it
        // on, only TT and TT_HARDWARE return true.
        if (!PlayerSettings.getConfig().isTtPlayerEnabled()) {
            return false;
        }
        return MediaModel2.PlayerConfigEntry.TT.equals(playerConfigEntry)
                || MediaModel2.PlayerConfigEntry.TT_HARDWARE.equals(playerConfigEntry);
    }

    public static boolean isValidPlayAddr(UrlModel2 urlModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlModel}, null, quickRedirect, true, 45131);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (urlModel == null) {
            return false;
        }

        List<String> urlList = urlModel.getUrlList();
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }

        ArrayList<String> newList = new ArrayList<>();
        for (String it : urlList) {
            //空url过滤掉
            if (!TextUtils.isEmpty(it)) {
                newList.add(it);
            }
        }

        // The model is changed in place even when the result is false; for example ["", "u1"]
        // becomes ["u1"], and the method then returns true with a non-empty uri and false with an
        // empty one.
        urlModel.setUrlList(newList);

        return !newList.isEmpty() && !TextUtils.isEmpty(urlModel.getUri());
    }
}
