/*
 * Finds the title text view inside an item's root view by a fixed id and returns it as a
 * StyleTextView. OptionAdapter's item holder reads it lazily to show each ratio's description.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.style.StyleTextView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TitleViewProvider extends Lambda<StyleTextView> implements Function0<StyleTextView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    @Override
    public final StyleTextView invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56139);
        // A view found with this id that is not a StyleTextView makes the cast fail on first lazy
        // access.
        return result.isSupported ? (StyleTextView) result.result : (StyleTextView) this.view.findViewById(2131299152);
    }

    public TitleViewProvider(View view) {
        super(0);
        this.view = view;
    }
}
