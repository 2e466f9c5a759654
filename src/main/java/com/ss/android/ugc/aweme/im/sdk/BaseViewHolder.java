/*
 * RecyclerView holder base for rows showing DATA: either constructor takes or inflates the item
 * view, then onBind runs onInit and applies press feedback to the whole item. Subclasses fill the
 * bind, bindAt and onInit hooks and fetch children through findView.
 */
package com.ss.android.ugc.aweme.im.sdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

public class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public void bind(DATA data) {
    }

    public void bindAt(DATA data, int i) {
    }

    public void onInit() {
    }

    /**
     * Called from both constructors, so onInit overrides run before the subclass's own fields are
     * initialized.
     */
    public void onBind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10087).isSupported) {
            return;
        }
        onInit();
        bindItemView();
    }

    public void bindItemView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10086).isSupported) {
            return;
        }
        TouchFeedbackUtils.applyPressFeedback(this.itemView);
    }

    public FragmentActivity getFragmentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10089);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        // Returns null when the activity found for the item view is not a FragmentActivity.
        Activity findActivity = ActivityUtils.findActivity(this.itemView);
        if (findActivity instanceof FragmentActivity) {
            return (FragmentActivity) findActivity;
        }
        return null;
    }

    public BaseViewHolder(View view) {
        super(view);
        onBind();
    }

    /**
     * Unchecked cast: the caller's expected type must match the found view, or a
     * ClassCastException surfaces at the caller; an id with no view yields null.
     */
    public <T> T findView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 10088);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        View findViewById = this.itemView.findViewById(i);
        if (findViewById == null) {
            return null;
        }
        return (T) findViewById;
    }

    public BaseViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the context and layout params.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
        onBind();
    }

}
