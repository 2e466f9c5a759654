/*
 * Reports the byte sizes of a draft's video, music and cover files by passing each path to
 * getFileSize, which is inherited from DraftSizeCalculator. Each override first calls
 * PatchProxy.proxy with its own id. When that result is supported, it is cast to Long and returned
 * instead of the computed size.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.data.PublishExtras;
import kotlin.Metadata;

@Metadata
public final class DraftDurations extends DraftSizeCalculator {
    public static ChangeQuickRedirect redirectTarget;

    public DraftDurations(PublishDraft publishDraft) {
        super(publishDraft);
    }

    @Override
    public final long getVideoSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 55419);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // extras may be null, in which case a null video path is passed on to getFileSize.
        PublishExtras publishExtras = this.draft.extras;
        return 0 + getFileSize(publishExtras != null ? publishExtras.videoPath : null);
    }

    @Override
    public final long getAudioSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 55418);
        // The music path comes straight from the draft, unlike the video path, which is read
        // through extras.
        return proxy.isSupported ? ((Long) proxy.result).longValue() : 0 + getFileSize(this.draft.musicPath);
    }

    @Override
    public final long getCoverSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 55417);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : 0 + getFileSize(this.draft.getCoverImagePath2());
    }
}
