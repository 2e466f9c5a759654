/*
 * A stateless singleton function that builds the loading view for a parent by delegating to
 * StateViews.createLoadingView. StateDialog maps it to ViewState.LOADING, so its StateLayout shows
 * this view when the dialog opens.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.widget.state.StateViews;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingViewCreator extends Lambda<View> implements Function1<ViewGroup, View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LoadingViewCreator INSTANCE
            = new LoadingViewCreator();

    /**
     * Returns the patched result when a redirect handles the call; otherwise it returns the view
     * made for this parent.
     */
    @Override
    public final View invoke(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 72030);
        if (result.isSupported) {
            return (View) result.result;
        }
        return StateViews.createLoadingView(parent);
    }

    /**
     * Arity 1 matches the single ViewGroup argument taken by invoke.
     */
    public LoadingViewCreator() {
        super(1);
    }
}
