/*
 * Lazy initializer for VideoMessageSender.thumbnailUrl. It builds the thumbnail directory path
 * under the app cache directory, or returns an empty string when no cache path exists;
 * deleteExpiredFiles skips an empty path.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoThumbnailUrlProvider extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VideoThumbnailUrlProvider INSTANCE = new VideoThumbnailUrlProvider();

    @Override
    public final String invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14360);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: a cache path of /cache gives /cache/im/video/thumbnail.
        return FileUtils.getCacheDirPath() != null ? FileUtils.getCacheDirPath() + "/im/video/thumbnail" : "";
    }

    public VideoThumbnailUrlProvider() {
        super(0);
    }
}
