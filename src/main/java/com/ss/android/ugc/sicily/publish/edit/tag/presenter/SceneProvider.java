/*
 * Supplies a new TagViewModel as a no-argument Kotlin function; TagStickerController exposes the
 * shared INSTANCE as its scene provider, so each invoke yields a separate view model.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SceneProvider extends Lambda<TagViewModel> implements Function0<TagViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SceneProvider INSTANCE = new SceneProvider();

    public SceneProvider() {
        super(0);
    }

    @Override
    public final TagViewModel invoke() {
        // When PatchProxy reports isSupported, its result is returned instead of a new view model.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60708);
        if (result.isSupported) {
            return (TagViewModel) result.result;
        }
        return new TagViewModel();
    }
}
