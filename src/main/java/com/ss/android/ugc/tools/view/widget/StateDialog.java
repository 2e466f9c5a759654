/*
 * A dialog whose content is a StateLayout that switches among loading, empty and error views made
 * by the three creator singletons. onCreate builds that layout and sets it as the content, so
 * stateLayout stays null until the dialog is first created. show puts the layout into LOADING
 * after showing; dismiss hides it and resets it to NONE. Both do nothing when the owner activity
 * is null or finishing.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.tools.view.widget.state.StateLayout;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class StateDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passing an Activity to the Dialog constructor also records it as the owner activity, which
     * show and dismiss read back.
     */
    public StateDialog(Activity ownerActivity) {
        super(ownerActivity, R.style.Dialog_Theme_Alpha_Light);
    }

    public StateLayout stateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 72033).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initStateLayout();
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 72036).isSupported) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity != null && !activity.isFinishing()) {
            super.show();
            // On the first show, onCreate runs inside super.show, so the layout usually exists by
            // the time of this check.
            if (stateLayout != null) {
                stateLayout.setState(ViewState.LOADING);
            }
        }
    }
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 72035).isSupported) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity != null && !activity.isFinishing()) {
            // Exceptions from super.dismiss are dropped, and the layout is still hidden and reset
            // afterwards.
            try {
                super.dismiss();
            } catch (Exception e) { }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setState(ViewState.NONE);
            }
        }
    }

    private void initStateLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 72034).isSupported) {
            return;
        }
        // NONE has no factory in this map; it is also the state the layout starts in.
        Map viewMaps = MapsKt.mapOf(TuplesKt.to(ViewState.LOADING, LoadingViewCreator.INSTANCE),
                TuplesKt.to(ViewState.EMPTY, EmptyViewCreator.INSTANCE),
                TuplesKt.to(ViewState.ERROR, ErrorViewCreator.INSTANCE));
        stateLayout = new StateLayout(getContext(), viewMaps, ViewState.NONE);
        setContentView(stateLayout);
    }
}
