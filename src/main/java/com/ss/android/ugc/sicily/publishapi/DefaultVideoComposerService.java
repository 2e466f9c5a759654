/*
 * Default IVideoComposerService whose preview and silentPublish each pass their arguments to
 * PatchProxy.proxy and then return without acting.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultVideoComposerService implements IVideoComposerService {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.publishapi.IVideoComposerService
    public void preview(Activity activity, PublishBuilder publishBuilder, Function1<? super Intent, Unit> intentCallback) {
        // intentCallback is never invoked here, so a caller must not wait on it for a result
        // Intent.
        if (PatchProxy.proxy(new Object[]{activity, publishBuilder, intentCallback}, this, quickRedirect, false, 65070).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IVideoComposerService
    public void silentPublish(Activity activity, PublishBuilder publishBuilder, Function1<? super Intent, Unit> intentCallback, Function1<? super String, Unit> textCallback) {
        // Neither intentCallback nor textCallback is ever invoked, and publishBuilder is left
        // untouched.
        if (PatchProxy.proxy(new Object[]{activity, publishBuilder, intentCallback, textCallback}, this, quickRedirect, false, 65071).isSupported) {
        }
    }
}
