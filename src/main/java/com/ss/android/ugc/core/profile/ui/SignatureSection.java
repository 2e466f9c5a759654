/*
 * Profile section that shows the bound user's signature in an expandable text view and expands it
 * when tapped. onUserBound binds the view and sets the tap handler once. On each refresh,
 * onLoadStateChanged resets the view when the user changed and then shows or hides the signature.
 */
package com.ss.android.ugc.core.profile.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.text.ExpandMentionTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;

@Metadata
public final class SignatureSection extends ProfileBaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Bound in onUserBound; onLoadStateChanged and the tap handler both depend on it being set.
     */
    public ExpandMentionTextView signatureView;

    /**
     * Static accessor the tap listener uses to reach signatureView.
     */
    public static final ExpandMentionTextView access$getSignatureView(SignatureSection signatureSection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{signatureSection}, null, patchRedirect, true, 43142);
        return proxy.isSupported ? (ExpandMentionTextView) proxy.result : signatureSection.signatureView;
    }

    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, patchRedirect, false, 43143).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        // Only CHANGE_USER calls resetView(false), so a refresh for the same user keeps the view's
        // current state.
        if (refreshType == RefreshType.CHANGE_USER) {
            this.signatureView.resetView(false);
        }
        // A banned user who is not the current user never has their signature shown. The current
        // user always sees their own signature unless it is null or empty.
        if (!isCurrentUser() && UserStructUtilsKt.isBanned(getUser())) {
            ViewUtilsKt.setGone(this.signatureView);
        } else if (TextUtils.isEmpty(getUser().getSignature())) {
            ViewUtilsKt.setGone(this.signatureView);
        } else {
            ViewUtilsKt.show(this.signatureView);
            this.signatureView.setText(getUser().getSignature());
        }
    }

    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43141).isSupported) {
            return;
        }
        super.onUserBound();
        this.signatureView = (ExpandMentionTextView) findView(R.id.tv_signature);
        this.signatureView.setJustSpanClick(false);
        ViewClickKt.setDebouncedClickListener$default(this.signatureView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43140).isSupported) {
                    return;
                }
                // A tap starts the expand animation only while the view is not yet expanded;
                // tapping an expanded signature does nothing here.
                if (!SignatureSection.access$getSignatureView(SignatureSection.this).isExpanded()) {
                    SignatureSection.access$getSignatureView(SignatureSection.this).startExpandAnimation();
                }
            }
        }, 1, null);
    }
}
