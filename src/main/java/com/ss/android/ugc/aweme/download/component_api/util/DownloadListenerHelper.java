/*
 * Hands a builder's non-null listeners, keyed by its downloadId, to the object returned by
 * h.b(context) in one static call.
 */
package com.ss.android.ugc.aweme.download.component_api.util;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.ugc.aweme.download.component_api.DownloadRequestBuilder;

public class DownloadListenerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 注册listeners
     * @param context 上下文
     * @param builder 下载的配置构建者
     */
    public static void registerListeners(Context context, DownloadRequestBuilder builder) {
        // When the proxy reports isSupported, registration is skipped entirely.
        if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true, 4593).isSupported) {
            return;
        }
        // A null context or builder does nothing; the progress, complete and failed listeners go
        // to methods a, b and c respectively, each only if it is set.
        if (context != null && builder != null) {
            int id = builder.downloadId;
            if (builder.progressListener != null) {
                h.b(context).a(id, builder.progressListener);
            }
            if (builder.completeListener != null) {
                h.b(context).b(id, builder.completeListener);
            }
            if (builder.failedListener != null) {
                h.b(context).c(id, builder.failedListener);
            }
        }
    }
}
