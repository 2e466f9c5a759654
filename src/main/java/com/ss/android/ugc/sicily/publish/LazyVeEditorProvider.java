/*
 * Factory for publishSettingsLazy in PublishServiceImpl: getPublishSettings hands out the
 * EditPublishInfoProvider made here, typed as MediaSource.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.ve.EditPublishInfoProvider;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyVeEditorProvider extends Lambda<EditPublishInfoProvider> implements Function0<EditPublishInfoProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no fields of its own, given to LazyKt.lazy.
     */
    public static final LazyVeEditorProvider INSTANCE = new LazyVeEditorProvider();

    public LazyVeEditorProvider() {
        super(0);
    }

    @Override
    public final EditPublishInfoProvider invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54635);
        if (proxy.isSupported) {
            return (EditPublishInfoProvider) proxy.result;
        }
        // On the normal path this is invoked once per PublishServiceImpl, the first time
        // getPublishSettings runs; a patched result takes its place.
        return new EditPublishInfoProvider();
    }
}
