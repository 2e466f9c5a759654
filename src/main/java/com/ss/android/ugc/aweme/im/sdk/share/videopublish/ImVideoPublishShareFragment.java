/*
 * Bottom-sheet dialog fragment that hosts the video-publish share panel. onCreateView inflates the
 * layout. onViewCreated builds a callback that dismisses the dialog and forwards any non-null
 * result, then creates ImVideoPublishShareWidget on the panel container only when both
 * hostActivity and shareIntent are set. onStart sets the sheet's peek height, and onDestroyView
 * destroys the widget and clears the map that caches view lookups by id.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.GifSearchDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImVideoPublishShareFragment extends GifSearchDialog {
    public static ChangeQuickRedirect changeQuickRedirect41;
    public static final Companion Companion = new Companion(null);
    /**
     * Outer listener notified after the dialog dismisses; may be null.
     */
    public ResultCallback2<Boolean> resultCallback;
    public ImVideoPublishShareWidget shareWidget;
    /**
     * Inner callback built in onViewCreated and handed to the widget.
     */
    public ResultCallback2<Boolean> callback;
    /**
     * hostActivity and shareIntent must both be non-null before onViewCreated, or no widget is
     * created.
     */
    public FragmentActivity hostActivity;
    public Intent shareIntent;
    /**
     * Passed to the widget unchanged; may be null.
     */
    public String sessionId;
    /**
     * Maps view id to view. Created on the first lookup and cleared when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect41, false, 28540).isSupported) {
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect41, false, 28542);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Returns the default Object toString, so describeFragment can include it without recursing
     * into the overridden toString below.
     */
    public String bindCloseButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect41, false, 28547);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect41, false, 28548);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return layoutInflater.inflate(R.layout.im_video_publish_share_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect41, false, 28545).isSupported) {
            return;
        }
        super.onDestroyView();
        // Null when hostActivity or shareIntent was missing while the view was being created.
        ImVideoPublishShareWidget widget = this.shareWidget;
        if (widget != null) {
            widget.destroy();
        }
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect41, false, 28541).isSupported) {
            return;
        }
        super.onStart();
        BottomSheetBehavior<View> behavior = getBehavior();
        if (behavior != null) {
            // 420 dp converted to pixels; for example, about 1260 px at 3x density.
            behavior.setPeekHeight((int) UIUtils2.dip2Px(getContext(), 420.0f));
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect41, false, 28543);
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }

    public static String describeFragment(ImVideoPublishShareFragment imVideoPublishShareFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imVideoPublishShareFragment}, null, changeQuickRedirect41, true, 28546);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = imVideoPublishShareFragment.bindCloseButton();
        FragmentActivity activity = imVideoPublishShareFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        // For a detached fragment, the activity part reads activity(null).
        return "fragment(" + imVideoPublishShareFragment.getClass().getName() + "), activity(" + name + "), toString(" + str + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect41, false, 28544).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.video_publish_share_panel);
        // Closes the panel once a share result arrives and forwards it to the outer callback.
        this.callback = new ResultCallback2<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run(Boolean result) {
                onResult(result);
            }

            public final void onResult(Boolean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28539).isSupported) {
                    return;
                }
                // A null result leaves the dialog open and notifies nobody.
                if (result != null) {
                    // Dismisses first, then forwards the result to the outer listener.
                    ImVideoPublishShareFragment.this.dismiss();
                    ResultCallback2<Boolean> outerCallback = ImVideoPublishShareFragment.this.resultCallback;
                    if (outerCallback != null) {
                        outerCallback.run(result);
                    }
                }
            }
        };
        FragmentActivity fragmentActivity = this.hostActivity;
        if (fragmentActivity != null) {
            Intent intent = this.shareIntent;
            if (intent != null) {
                this.shareWidget = new ImVideoPublishShareWidget(fragmentActivity, linearLayout, this.sessionId, this.callback, intent);
            }
        }
    }
}
