/*
 * RxJava function that reduces a loaded music list to its first track. MusicLoader's local-music
 * chain applies the shared INSTANCE before downloading that track.
 */
package com.ss.android.ugc.sicily.publish.composer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class FirstMusicSelector<T, R> implements io.reactivex.functions.Function {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final FirstMusicSelector INSTANCE = new FirstMusicSelector<>();

    @Override
    public Object apply(Object obj) {
        return extractFirstMusic((List) obj);
    }

    /**
     * firstOrNull yields null for an empty list or a null first element, and either case throws
     * RuntimeException. Inside an RxJava map, that exception reaches the stream as onError.
     */
    public final AVMusic extractFirstMusic(List<? extends AVMusic> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55037);
        if (proxy.isSupported) {
            return (AVMusic) proxy.result;
        }
        AVMusic aVMusic = CollectionsKt.firstOrNull(list);
        if (aVMusic != null) {
            return aVMusic;
        }
        throw new RuntimeException("load music result is empty");
    }
}
