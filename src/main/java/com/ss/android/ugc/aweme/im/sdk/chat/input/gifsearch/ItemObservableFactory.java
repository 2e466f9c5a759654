/*
 * Creates the VersionedLiveData<StickerBean> behind GifSearchViewModel.gifListLiveData, which
 * getGifList exposes. Lazy calls invoke once per view model on first access, so each view model
 * holds a separate list live data.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemObservableFactory extends Lambda<VersionedLiveData<StickerBean>> implements Function0<VersionedLiveData<StickerBean>> {
    public static final ItemObservableFactory INSTANCE = new ItemObservableFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemObservableFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<StickerBean> invoke() {
        // A supported patch proxy result takes precedence. Otherwise a new instance is built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13211);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }
}
