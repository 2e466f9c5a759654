/*
 * Finds the child view with a fixed id inside a given root view and returns it as an ImageView.
 * OptionAdapter's item holder reads it lazily to show the ratio icon.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IconViewProvider extends Lambda<ImageView> implements Function0<ImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    @Override
    public final ImageView invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56137);
        // The found view must be an ImageView, or the cast fails when the lazy value is first
        // read.
        return result.isSupported ? (ImageView) result.result : (ImageView) this.view.findViewById(R.id.crop_icon);
    }

    public IconViewProvider(View view) {
        super(0);
        this.view = view;
    }
}
