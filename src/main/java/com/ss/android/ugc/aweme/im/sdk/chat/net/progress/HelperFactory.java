/*
 * A zero-argument function that creates a plain StoryVideoPreloadHelper. The static helperLazy in
 * StoryVideoPreloadHelper uses it, so Companion.getInstance builds the shared helper once and
 * returns that same object on every later call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HelperFactory extends Lambda<StoryVideoPreloadHelper> implements Function0<StoryVideoPreloadHelper> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HelperFactory INSTANCE = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final StoryVideoPreloadHelper invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14321);
        if (result.isSupported) {
            return (StoryVideoPreloadHelper) result.result;
        }
        // This builds a base helper, not a NetworkPreloadHelper, so the shared instance preloads
        // with the base class's single fixed value.
        return new StoryVideoPreloadHelper();
    }
}
