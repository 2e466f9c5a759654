/*
 * Layout manager for the stranger list. Any Exception from the standard child layout is caught and
 * sent to EventReporter as a single event, so that layout pass ends early instead of propagating
 * the failure. Errors, unlike Exceptions, are not caught.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatStateGate;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata
public final class StrangerSafeLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect patchRedirect;

    public StrangerSafeLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, patchRedirect, false, 23311)
                .isSupported) {
            return;
        }
        // Layout failures are reported instead of crashing
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Builds three string pairs. A null message or cause becomes an empty string, and a
            // cause that is present is recorded through its toString.
            Pair[] pairs = new Pair[3];
            String message = e.getMessage();
            pairs[0] = TuplesKt.to("message", String.valueOf(message == null ? "" : message));
            Object cause = e.getCause();
            pairs[1] = TuplesKt.to("cause", String.valueOf(cause == null ? "" : cause));
            // Records ChatStateGate's current value under stranger_abtest_open.
            pairs[2] = TuplesKt.to("stranger_abtest_open", String.valueOf(ChatStateGate.instance.getValue()));
            EventReporter.onEvent("event_stranger_layoutmanager_excp", MapsKt.mapOf(pairs));
        }
    }
}
