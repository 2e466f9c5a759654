/*
 * Supplies the initializer that MediaPreviewViewModel passes to LazyKt.lazy for getMediaList.
 * Despite its name, the LiveData holds a single MediaItem2 per value, and refreshMediaData sets it
 * to the data source's current media. It is created the first time getMediaList is read.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MediaListInitializer extends Lambda<VersionedLiveData<MediaItem2>> implements Function0<VersionedLiveData<MediaItem2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This shared instance holds no state, so each view model still gets its own LiveData from its
     * own lazy.
     */
    public static final MediaListInitializer INSTANCE = new MediaListInitializer();

    @Override
    public final VersionedLiveData<MediaItem2> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21897);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public MediaListInitializer() {
        // The zero is the arity of this no-argument function.
        super(0);
    }
}
