/*
 * Extends the send-status view helper with a read-receipt text label and a live read-state
 * subscription. The parent's bind and attach refreshes call refreshStatus, and its failure branch
 * calls showFailed; both are overridden here, so they also update the label. When the A/B switch
 * allows it, attaching the label to a window subscribes this object to the activity's
 * ReadStateViewModel, and detaching unsubscribes, so events arrive only while the label is on
 * screen. A matching event with readState 0 is routed to showFailed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSwitch;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ReadStatusHelper extends SendStatusHelper implements View.OnAttachStateChangeListener, ReadStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Label that shows the read text; it may be null, and every use here checks for that.
     */
    public final DmtTextView statusText;

    /**
     * Runs the parent's failure handling first, which stops the retry icon, cancels the upload and
     * resets the other icons, then also hides the read label.
     */
    @Override
    public void showFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14390).isSupported) {
            return;
        }
        super.showFailed();
        DmtTextView dmtTextView = statusText;
        if (dmtTextView != null) {
            dmtTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the activity that hosts the label through ActivityUtils and returns null when it is
     * not a FragmentActivity, because the view-model lookup and the lifecycle-bound observe need
     * one; callers skip the subscription on null.
     */
    private FragmentActivity getFragmentActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14395);
        if (proxyResult.isSupported) {
            return (FragmentActivity) proxyResult.result;
        }
        Activity activity = ActivityUtils.getActivity(statusText);
        return (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
    }

    @Override
    public void refreshStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14394).isSupported) {
            return;
        }
        // After the parent updates the icons, statuses 0 and 1 also show the read text; for
        // statuses 2 and 5 the parent calls the overridden showFailed, which hides the label, and
        // status 3 leaves it as it was.
        super.refreshStatus();
        if (message != null) {
            int status = message.getMsgStatus();
            switch (status) {
                case 0:
                case 1:
                    DmtTextView dmtTextView = this.statusText;
                    if (dmtTextView != null) {
                        dmtTextView.setText(dmtTextView.getResources().getString(R.string.im_message_read));
                        dmtTextView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * The parent constructor already hooks the progress view; the label's attach listener is added
     * only when ImAbTestSwitch.instance.allowFirst() is true, so otherwise this helper never
     * subscribes to read-state events.
     */
    public ReadStatusHelper(final CircleProgressTextView progressView, ImageView readIcon, ImageView retryIcon,
                            DmtTextView statusText) {
        super(progressView, readIcon, retryIcon);
        this.statusText = statusText;
        if (ImAbTestSwitch.instance.allowFirst()) {
            DmtTextView dmtTextView = this.statusText;
            if (dmtTextView != null) {
                dmtTextView.addOnAttachStateChangeListener(this);
            }
        }
    }

    /**
     * Entry point for the view model's observer; the value is cast to SpotReadState, so any other
     * type delivered here throws ClassCastException.
     */
    @Override
    public void onChanged(Object value) {
        notifyReadState((SpotReadState) value);
    }

    public void notifyReadState(SpotReadState value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 14393).isSupported) {
            return;
        }
        // Delegates to the Kotlin default implementation of ReadStateListener.onChanged for this
        // instance.
        ReadStateListener.DefaultImpls.onChanged(this, value);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14391).isSupported) {
            return;
        }
        FragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            // Subscribes through the activity's shared view model, with the activity as the
            // lifecycle owner.
            ReadStateViewModel.Companion.get(activity).observe(activity, this, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14392).isSupported) {
            return;
        }
        FragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            // Mirrors the attach handler so no events are received while the label is off the
            // window; nothing happens if no FragmentActivity is found.
            ReadStateViewModel.Companion.get(activity).removeObserver(this);
        }
    }

    @Override
    public void onSpotReadStateChanged(SpotReadState event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14396).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        // Intrinsics.areEqual compares null-safely, so only events for the bound message's uuid
        // pass, and two null uuids also count as equal; readState 0 then goes through showFailed,
        // and any other value is ignored.
        if (Intrinsics.areEqual(event.message.getUuid(), message == null ? null : message.getUuid())) {
            if (event.readState == 0) {
                showFailed();
            }
        }
    }
}
