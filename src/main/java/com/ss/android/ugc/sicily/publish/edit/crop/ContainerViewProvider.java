/*
 * Finds the child view with a fixed id inside a given root view and returns it as a LinearLayout.
 * OptionAdapter's item holder defers this lookup through a lazy delegate.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ContainerViewProvider extends Lambda<LinearLayout> implements Function0<LinearLayout> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    @Override
    public final LinearLayout invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56138);
        // The cast requires the view with this id to be a LinearLayout. Otherwise a
        // ClassCastException is thrown the first time the holder reads its container.
        return result.isSupported ? (LinearLayout) result.result : (LinearLayout) this.view.findViewById(R.id.crop_container);
    }

    public ContainerViewProvider(View view) {
        super(0);
        this.view = view;
    }
}
