/*
 * Shows a dismissible coupon prompt for one group, inflated through the StubBackedView base from a
 * ViewStub and a VisibilityGate. The constructor fixes the group id, read index and source.
 * bindView then wires the close and collect buttons, and updateCountText keeps the shared count
 * field and its label in step. Both buttons hide the view and log the action with the current
 * count. Collect also opens the coupon list for the group. Every method first offers its call to
 * PatchProxy.proxy, and when the result reports isSupported the method body is skipped.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.view;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.CouponListActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.view.StubBackedView;
import com.ss.android.ugc.aweme.im.sdk.chat.view.VisibilityGate;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansGroupCouponView extends StubBackedView {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public ImageView closeView;
    public DmtButton collectButton;
    public DmtTextView countText;
    /**
     * Last value given to updateCountText, starting at 0 from the constructor; click handlers log
     * it, treating null as 0.
     */
    public Long count;
    public final String groupId;
    /**
     * Divided by 1000 with integer division before it is handed to the coupon list, so 2500
     * becomes 2.
     */
    public final long readIndex;
    public final String source;

    /**
     * Stores the new count before choosing a label, so the logged count changes even when the
     * label does not. For example, 150 takes the fixed label, 42 formats the string resource with
     * "42", and 0 or a negative value leaves the existing text untouched.
     */
    public final void updateCountText(long newCount) {
        String text = null;
        if (PatchProxy.proxy(new Object[]{Long.valueOf(newCount)}, this, changeQuickRedirect, false, 12537).isSupported) {
            return;
        }
        this.count = newCount;
        // Counts of 100 or more use a fixed label, 1..99 show the number.
        if (newCount >= 100) {
            DmtTextView textView = this.countText;
            if (textView != null) {
                if (textView != null) {
                    Context context = textView.getContext();
                    if (context != null) {
                        // If the view has no context, text stays null and the label is cleared by
                        // setText(null).
                        text = context.getString(2131756110);
                    }
                }
                textView.setText(text);
            }
        } else if (1 <= newCount && 99 >= newCount) {
            DmtTextView textView = this.countText;
            if (textView != null) {
                if (textView != null) {
                    Context context = textView.getContext();
                    if (context != null) {
                        text = context.getString(2131756109, String.valueOf(newCount));
                    }
                }
                textView.setText(text);
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public void bindView(View view) {
        // The finds must run before the listener setup below; if an id is missing, its field stays
        // null and that button gets no listener.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12538).isSupported) {
            this.closeView = (ImageView) view.findViewById(R.id.close_button);
            this.collectButton = (DmtButton) view.findViewById(2131298380);
            this.countText = (DmtTextView) view.findViewById(2131296791);
            ImageView imageView = this.closeView;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12535).isSupported) {
                            // Both handlers hide the prompt first and then log, reading count at
                            // click time.
                            FansGroupCouponView.this.setVisibility(View.GONE);
                            String groupId = FansGroupCouponView.this.groupId;
                            Long count = FansGroupCouponView.this.count;
                            ImEventTracker.logCouponAction(groupId, "close", count != null ? count.longValue() : 0, FansGroupCouponView.this.source);
                        }
                    }
                });
            }
            DmtButton dmtButton = this.collectButton;
            if (dmtButton != null) {
                dmtButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12536).isSupported) {
                            FansGroupCouponView.this.setVisibility(View.GONE);
                            String groupId = FansGroupCouponView.this.groupId;
                            Long count = FansGroupCouponView.this.count;
                            ImEventTracker.logCouponAction(groupId, "collect", count != null ? count.longValue() : 0, FansGroupCouponView.this.source);
                            // Long.parseLong throws NumberFormatException when groupId is not a
                            // decimal number, so the activity would not start after the prompt has
                            // already been hidden and logged.
                            CouponListActivity.Launcher.start(view.getContext(), Long.parseLong(FansGroupCouponView.this.groupId), FansGroupCouponView.this.readIndex / ((long) 1000));
                        }
                    }
                });
            }
        }
    }

    /**
     * count starts at 0, so a click before any updateCountText logs 0 rather than null.
     */
    public FansGroupCouponView(ViewStub viewStub, String groupId, long readIndex, String source, VisibilityGate visibilityGate) {
        super(viewStub, visibilityGate);
        this.groupId = groupId;
        this.readIndex = readIndex;
        this.source = source;
        this.count = 0L;
        ImLog.logInfo("FansGroupCouponViewStub", "groupId " + this.groupId + " readIndex " + this.readIndex);
    }
}
