/*
 * A stateless singleton function that builds the error-state view for a parent by delegating to
 * StateViews.createErrorView. StateDialog maps it to ViewState.ERROR, so its StateLayout uses this
 * factory for that state.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.widget.state.StateViews;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorViewCreator extends Lambda<View> implements Function1<ViewGroup, View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorViewCreator INSTANCE
            = new ErrorViewCreator();
    /**
     * Returns the patched result when a redirect handles the call; otherwise it returns the view
     * made for this parent.
     */
    @Override
    public final View invoke(ViewGroup p1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p1}, this, changeQuickRedirect, false, 72032);
        if (result.isSupported) {
            return (View) result.result;
        }
        return StateViews.createErrorView(p1);
    }

    /**
     * Arity 1 matches the single ViewGroup argument taken by invoke.
     */
    public ErrorViewCreator() {
        super(1);
    }
}
