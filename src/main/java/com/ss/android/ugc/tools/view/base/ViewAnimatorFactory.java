/*
 * Default animation factory for AnimatedVisibilityController: a Kotlin one-argument function that
 * wraps the given view in a new ViewAnimator. Each call builds a fresh animator, so controllers
 * never share animation state.
 */
package com.ss.android.ugc.tools.view.base;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class ViewAnimatorFactory extends Lambda<ViewAnimator> implements kotlin.jvm.functions.Function1<View, ViewAnimator> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ViewAnimatorFactory INSTANCE = new ViewAnimatorFactory();

    @Override
    public final ViewAnimator invoke(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 71611);
        if (result.isSupported) {
        return (ViewAnimator) result.result;}
        // Mask 6 has bits 2 and 4 set, so the zero durations passed here become 200 ms each.
        return new ViewAnimator(view, 0, 0, 6, null);
    }

    public ViewAnimatorFactory() {
        // Declares the lambda's arity as one argument.
        super(1);
    }
}
