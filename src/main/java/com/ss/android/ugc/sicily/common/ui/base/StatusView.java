/*
 * A status panel that inflates its own layout and fills it from a DialogParams: a title, a
 * subtitle, optional text colors, an optional button and optional click listeners. setStatus
 * stores the params and calls refreshViews. refreshViews reads each child through a lookup cache
 * keyed by view id, so repeated refreshes skip the view-tree search. Nothing from a params object
 * reaches the views until setStatus is called with a non-null value.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class StatusView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Lazily created map from view id to the child found for it; entries are never removed.
     */
    public HashMap _$_findViewCache;
    public DialogParams status;

    private final void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 48513).isSupported) {
            return;
        }
        DialogParams dialogParams = this.status;
        // With no params stored, the views keep whatever they last showed.
        if (dialogParams != null) {
            ((SimpleTextView) _$_findCachedViewById(R.id.privacy_policy_title)).setText(dialogParams.title);
            ((SimpleTextView) _$_findCachedViewById(R.id.subtitle)).setText(dialogParams.message);
            // The number in layoutResId is used as a color resource id for the title. When it is
            // null, the current title color stays.
            Number number = dialogParams.layoutResId;
            if (number != null) {
                int intValue = number.intValue();
                ((SimpleTextView) _$_findCachedViewById(R.id.privacy_policy_title)).setTextColor(ContextCompat.getColor(getContext(), intValue));
            }
            // The number in imageResId is used as a color resource id for the subtitle. When it is
            // null, the current subtitle color stays.
            Number number2 = dialogParams.imageResId;
            if (number2 != null) {
                int intValue2 = number2.intValue();
                ((SimpleTextView) _$_findCachedViewById(R.id.subtitle)).setTextColor(ContextCompat.getColor(getContext(), intValue2));
            }
            // TextUtils.isEmpty is true for both null and "", so either one makes the button gone
            // instead of showing an empty button.
            if (!TextUtils.isEmpty(dialogParams.buttonText)) {
                RoundStateButton roundStateButton = (RoundStateButton) _$_findCachedViewById(R.id.status_button);
                ViewUtilsKt.show(roundStateButton);
                ((RoundStateButton) _$_findCachedViewById(R.id.status_button)).setText(dialogParams.buttonText);
            } else {
                RoundStateButton roundStateButton2 = (RoundStateButton) _$_findCachedViewById(R.id.status_button);
                ViewUtilsKt.setGone(roundStateButton2);
            }
            // Listeners are only ever set, never cleared. A later status whose listeners are null
            // keeps the ones installed by an earlier status.
            View.OnClickListener onClickListener = dialogParams.clickListener;
            if (onClickListener != null) {
                setOnClickListener(onClickListener);
            }
            View.OnClickListener onClickListener2 = dialogParams.buttonClickListener;
            if (onClickListener2 != null) {
                ((RoundStateButton) _$_findCachedViewById(R.id.status_button)).setOnClickListener(onClickListener2);
            }
        }
    }

    public final void setStatus(DialogParams dialogParams) {
        // A null argument is ignored, so the previous status and its views stay as they were.
        if (PatchProxy.proxy(new Object[]{dialogParams}, this, patchRedirect, false, 48516).isSupported || dialogParams == null) {
            return;
        }
        this.status = dialogParams;
        refreshViews();
    }

    public StatusView(Context context) {
        super(context);
        // Inflating into this view makes the layout's children reachable through findViewById
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.view_status, this, true);
    }

    public View _$_findCachedViewById(int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48515);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A lookup result is stored even when findViewById returned null. A stored null reads like
        // a miss, so an id with no view is searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }
}
