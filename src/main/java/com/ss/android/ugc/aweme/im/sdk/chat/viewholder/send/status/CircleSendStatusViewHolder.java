/*
 * Builds the status helpers for a message row in the circle layout and shows the failed-send icon
 * and text, all through view fields inherited from SendStatusViewHolder. createStateHolder and
 * createProgressHolder first ask LeftStatusExperiment; when it is enabled they return helpers with
 * no icon or text view and leave the stub alone. Otherwise they share readStub, so whichever runs
 * first inflates im_send_status_stub and stores its icon and text, and the other reuses them.
 * updateStatusIcon writes to those same fields, so it shows the primary icon and text only after a
 * create method or initLoadingStatus has filled them, and uses fallbackIcon before that.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.SendStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.MessageSendStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ReadStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CircleSendStatusViewHolder extends SendStatusViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the view-holder-package ReadStatusHelper wrapping the progress text view, plus the
     * inflated icon and text when the experiment is off.
     */
    public final MessageSendStatusHelper createStateHolder(View view, CircleProgressTextView circleProgressTextView) {
        // A supported patch result replaces the whole method and is returned as is; the other two
        // methods here open with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, circleProgressTextView}, this, changeQuickRedirect, false, 16212);
        if (result.isSupported) {
            return (MessageSendStatusHelper) result.result;
        }
        if (LeftStatusExperiment.INSTANCE.isExperimentEnabled(view.getContext())) {
            return new ReadStatusHelper(circleProgressTextView, null, null);
        }
        // readStub doubles as the inflated-once flag: a ViewStub can be inflated only once, so a
        // second call skips this block and reuses the stored views.
        if (super.readStub == null) {
            super.readStub = (ViewStub) view.findViewById(R.id.im_send_status_stub);
            ViewStub viewStub = super.readStub;
            if (viewStub == null) {
                // Throws when the row layout has no im_send_status_stub, so this path requires
                // that stub to be present.
                Intrinsics.throwNpe();
            }
            View inflate = viewStub.inflate();
            // statusLayout is assigned here but not in createProgressHolder.
            super.statusLayout = (LinearLayout) inflate.findViewById(R.id.im_send_status_layout);
            super.primaryIcon = (ImageView) inflate.findViewById(R.id.im_send_status_icon);
            super.statusText = (DmtTextView) inflate.findViewById(R.id.im_send_status_text);
        }
        return new ReadStatusHelper(circleProgressTextView, super.primaryIcon, super.statusText);
    }

    /**
     * Shows the failed-send indicator for msgStatus 3 and hides it for every other status; with
     * the experiment enabled it changes nothing.
     */
    public final void updateStatusIcon(Message2 message2, Context context) {
        if (PatchProxy.proxy(new Object[]{message2, context}, this, changeQuickRedirect, false, 16211).isSupported) {
            return;
        }
        if (!LeftStatusExperiment.INSTANCE.isExperimentEnabled(context)) {
            if (message2.getMsgStatus() == 3) {
                // Until the stub views exist the icon goes on fallbackIcon, which must already be
                // set (initLoadingStatus assigns it) or throwNpe runs; no text is shown on this
                // path.
                if (super.primaryIcon == null || super.statusText == null) {
                    ImageView fallback = super.fallbackIcon;
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                    }
                    fallback.setImageResource(2131232209);
                    // The same image, the tag value 6 and the message under the same two tag keys
                    // are written on both paths, so code reading the tags back gets the same data
                    // whichever icon carries them.
                    fallback.setTag(50331648, Integer.valueOf(6));
                    fallback.setTag(67108864, message2);
                    fallback.setVisibility(View.VISIBLE);
                    return;
                }
                ImageView imageView = super.primaryIcon;
                if (imageView != null) {
                    imageView.setImageResource(2131232209);
                    imageView.setTag(50331648, Integer.valueOf(6));
                    imageView.setTag(67108864, message2);
                    imageView.setVisibility(View.VISIBLE);
                    // The content description and the status text below use one string resource.
                    imageView.setContentDescription(imageView.getResources().getString(2131755524));
                }
                DmtTextView dmtTextView = super.statusText;
                if (dmtTextView != null) {
                    dmtTextView.setVisibility(View.VISIBLE);
                    dmtTextView.setText(dmtTextView.getResources().getString(2131755524));
                    return;
                }
                return;
            }
            // fallbackIcon is hidden here too, so an icon shown earlier through the fallback
            // path does not stay visible.
            ImageView fallbackIcon2 = super.fallbackIcon;
            if (fallbackIcon2 != null) {
                fallbackIcon2.setVisibility(View.GONE);
            }
            ImageView imageView2 = super.primaryIcon;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
            DmtTextView dmtTextView2 = super.statusText;
            if (dmtTextView2 != null) {
                dmtTextView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as createStateHolder, but returns the net.progress ReadStatusHelper, a different
     * class with the same simple name, hence the full name; the imageView argument is passed
     * through on both branches.
     */
    public final SendStatusHelper createProgressHolder(View view, CircleProgressTextView circleProgressTextView, ImageView imageView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, circleProgressTextView, imageView}, this, changeQuickRedirect, false, 16210);
        if (result.isSupported) {
            return (SendStatusHelper) result.result;
        }
        if (LeftStatusExperiment.INSTANCE.isExperimentEnabled(view.getContext())) {
            return new com.ss.android.ugc.aweme.im.sdk.chat.net.progress.ReadStatusHelper(circleProgressTextView, imageView, null, null);
        }
        // Unlike createStateHolder this leaves statusLayout unset, and once readStub is set a
        // later createStateHolder call skips its block, so statusLayout stays null when this
        // method inflates first.
        if (super.readStub == null) {
            super.readStub = (ViewStub) view.findViewById(R.id.im_send_status_stub);
            ViewStub viewStub = super.readStub;
            if (viewStub == null) {
                Intrinsics.throwNpe();
            }
            View inflate = viewStub.inflate();
            super.primaryIcon = (ImageView) inflate.findViewById(R.id.im_send_status_icon);
            super.statusText = (DmtTextView) inflate.findViewById(R.id.im_send_status_text);
        }
        return new com.ss.android.ugc.aweme.im.sdk.chat.net.progress.ReadStatusHelper(circleProgressTextView, imageView, super.primaryIcon, super.statusText);
    }
}
