/*
 * Pulls the DownloadStatus out of a SourceWrapper such as ThumbnailInfoWrapper; a null wrapper or
 * null data gives null.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.simplayer.SourceWrapper;
import com.ss.engine.model.DownloadStatus;

public class ThumbnailInfoHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * getData is cast with no type check, so a wrapper holding any other type makes the cast throw
     * ClassCastException.
     */
    public static DownloadStatus getThumbnailInfo(SourceWrapper sourceWrapper) {
        Object obj;
        Object[] args = {sourceWrapper};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41682);
        if (proxy.isSupported) {
            return (DownloadStatus) proxy.result;
        }
        if (sourceWrapper == null) {
            obj = null;
        } else {
            obj = sourceWrapper.getData();
        }
        if (obj != null) {
            return (DownloadStatus) sourceWrapper.getData();
        }
        return null;
    }
}
