/*
 * Supplies the value of BoxViewHolder's lazy view-model delegate: on first invoke it resolves the
 * SessionSelectionViewModel scoped to the activity that owns the captured view, so rows in one
 * activity share that view model.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxViewModelLoader extends Lambda<MoveSession2MsgBoxActivity.SessionSelectionViewModel>
        implements Function0<MoveSession2MsgBoxActivity.SessionSelectionViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The row view captured at construction; only its context is read.
     */
    public final View $view;

    @Override
    public final MoveSession2MsgBoxActivity.SessionSelectionViewModel invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22025);
        if (result.isSupported) {
            return (MoveSession2MsgBoxActivity.SessionSelectionViewModel) result.result;
        }
        // The view's context must be a FragmentActivity; a null context throws TypeCastException
        // and any other context type fails the cast.
        Context context = this.$view.getContext();
        if (context != null) {
            return ViewModelProviders.of((FragmentActivity) context).get(MoveSession2MsgBoxActivity.SessionSelectionViewModel.class);
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    public BoxViewModelLoader(View view) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.$view = view;
    }
}
