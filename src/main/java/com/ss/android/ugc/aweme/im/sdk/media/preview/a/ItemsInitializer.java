/*
 * Supplies the starting value for a lazily created list: each call to invoke builds a new, empty
 * ArrayList unless the patch proxy answers first. PreviewAdapter passes the shared INSTANCE to
 * LazyKt.lazy, so its backing item list is created on first access and then reused.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.a;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemsInitializer extends Lambda<List<MediaItem2>> implements Function0<List<MediaItem2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final ItemsInitializer INSTANCE = new ItemsInitializer();

    public ItemsInitializer() {
        super(0);
    }

    @Override
    public final List<MediaItem2> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21813);
        if (result.isSupported) {
            return (List) result.result;
        }
        return new ArrayList<>();
    }
}
