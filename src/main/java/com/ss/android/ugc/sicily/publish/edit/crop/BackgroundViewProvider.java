/*
 * Looks up one child view by id inside a root view and returns it from a zero-argument function.
 * OptionAdapter's item holder wraps it in a lazy delegate, so the lookup runs at most once per
 * holder.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BackgroundViewProvider extends Lambda<View> implements Function0<View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    @Override
    public final View invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56136);
        // When the patch proxy reports the call as supported, its result is returned and
        // findViewById is never called.
        return result.isSupported ? (View) result.result : this.view.findViewById(R.id.crop_background);
    }

    public BackgroundViewProvider(View view) {
        super(0);
        this.view = view;
    }
}
