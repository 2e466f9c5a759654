/*
 * Drives the send and read status indicators of an outgoing chat message, either through a
 * SendStatusManager delegate or through views inflated from two ViewStubs. initLoadingStatus and
 * initReadStatus run first: when LeftStatusExperiment is enabled and the factory returns a
 * delegate they stop there; otherwise the first inflates im_send_status_stub into primaryIcon,
 * statusText and readStatusHolder, and the second inflates im_read_state_stub into statusHolder.
 * Later calls such as bindSendStatus, updateProgress and setRetryListener go to the delegate when
 * one exists and fall back to these views otherwise, while the MessageStatusListener callbacks go
 * only to statusHolder. Subclasses read and fill the same fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.MessageStatusHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.MessageStatusListener;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ReadStateViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ReadStatusHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmIconView;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils.PressFeedbackListener;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class SendStatusViewHolder implements MessageStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * 15dp in pixels, used as the status text height in the compact layout chosen by
     * isFirstThreeModes.
     */
    public static final int ICON_HEIGHT = DisplayUtils.dpToPx(15);
    /**
     * 22dp in pixels; read from outside through Companion.getIconSize and not used by this class's
     * methods.
     */
    public static final int ICON_SIZE = DisplayUtils.dpToPx(22);
    /**
     * Top margin given to the status text in the compact layout.
     */
    public static final int MARGIN_TOP = DisplayUtils.dpToPx(8);
    /**
     * Left and right padding of the send status text in the compact layout; the read-state text
     * gets none.
     */
    public static final int PADDING_SMALL = DisplayUtils.dpToPx(2);
    /**
     * Set by ensureDelegate; when non-null it takes binding, progress, loading and the retry
     * listener, and those calls leave the legacy views alone.
     */
    public SendStatusManager delegate;
    /**
     * Icon outside the stub, looked up and hidden in initLoadingStatus; a target for the retry
     * listener and for subclasses when the stub views are absent.
     */
    public ImageView fallbackIcon;
    /**
     * Non-null once im_send_status_stub has been looked up and inflated; checked here and in
     * subclasses so the stub is inflated only once.
     */
    public ViewStub readStub;
    /**
     * Built from the send status icon and text; bindSendStatus falls back to it when there is no
     * delegate, and it gets this object as listener.
     */
    public MessageStatusHolder readStatusHolder;
    /**
     * Non-null once initReadStatus has inflated im_read_state_stub.
     */
    public ViewStub stub;
    public LinearLayout statusLayout;
    public ImageView primaryIcon;
    public DmtTextView statusText;
    /**
     * Built by initReadStatus; receives the MessageStatusListener callbacks and the legacy
     * updateProgress call.
     */
    public ReadStateViewHolder statusHolder;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getIconSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16176);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return SendStatusViewHolder.ICON_SIZE;
        }
    }

    /**
     * Acts only through the delegate by calling resetState; without a delegate it does nothing, so
     * the legacy views are unchanged.
     */
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16191).isSupported) {
            return;
        }
        SendStatusManager sendStatusManager = this.delegate;
        if (sendStatusManager != null) {
            sendStatusManager.resetState();
        }
    }

    /**
     * Counterpart of showLoading: calls hideState on the delegate and otherwise does nothing.
     */
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16181).isSupported) {
            return;
        }
        SendStatusManager sendStatusManager = this.delegate;
        if (sendStatusManager != null) {
            sendStatusManager.hideState();
        }
    }

    /**
     * Forwards the message to statusHolder for rebinding; a no-op until initReadStatus has built
     * it.
     */
    @Override
    public void onStatusSending(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 16179).isSupported) {
            return;
        }
        ReadStateViewHolder readStateViewHolder = this.statusHolder;
        if (readStateViewHolder != null) {
            readStateViewHolder.rebindMessage(message2);
        }
    }

    /**
     * Returns true when a delegate took the message, telling callers to stop; false means they
     * must use the legacy views.
     */
    private final boolean dispatchToDelegate(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 16182);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SendStatusManager sendStatusManager = this.delegate;
        if (sendStatusManager == null) {
            return false;
        }
        sendStatusManager.bindMessage(message2);
        return true;
    }

    /**
     * Applies one visibility value to the read-state holder and to both stubs, skipping whichever
     * is still null; an inflated ViewStub passes setVisibility on to the layout it was replaced
     * by.
     */
    public final void setStatusVisibility(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16189).isSupported) {
            return;
        }
        ReadStateViewHolder readStateViewHolder = this.statusHolder;
        if (readStateViewHolder != null) {
            readStateViewHolder.setVisibilityFlag(i);
        }
        ViewStub viewStub = this.stub;
        if (viewStub != null) {
            viewStub.setVisibility(i);
        }
        ViewStub viewStub2 = this.readStub;
        if (viewStub2 != null) {
            viewStub2.setVisibility(i);
        }
    }

    /**
     * Calls setCurrentMessage rather than setMessageAndRefresh as onStatusSucceeded does; nothing
     * happens without statusHolder.
     */
    @Override
    public void onStatusRetry(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 16180).isSupported) {
            return;
        }
        ReadStateViewHolder readStateViewHolder = this.statusHolder;
        if (readStateViewHolder != null) {
            readStateViewHolder.setCurrentMessage(message2);
        }
    }

    @Override
    public void onStatusSucceeded(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 16184).isSupported) {
            return;
        }
        ReadStateViewHolder readStateViewHolder = this.statusHolder;
        if (readStateViewHolder != null) {
            readStateViewHolder.setMessageAndRefresh(message2);
        }
    }

    /**
     * Delegate first; otherwise readStatusHolder from initLoadingStatus binds the message, and
     * with neither the call does nothing.
     */
    public final void bindSendStatus(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 16178).isSupported) {
            return;
        }
        if (dispatchToDelegate(message2)) {
            return;
        }
        MessageStatusHolder messageStatusHolder = this.readStatusHolder;
        if (messageStatusHolder != null) {
            messageStatusHolder.bindMessage(message2);
        }
    }

    /**
     * Attaches the click and press-feedback listeners to one target in this order: delegate, then
     * primaryIcon, then fallbackIcon; with none set nothing is attached. pressFeedbackListener
     * must be non-null on the icon branches, since attach is called on it.
     */
    public final void setRetryListener(View.OnClickListener onClickListener, PressFeedbackListener pressFeedbackListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener, pressFeedbackListener}, this, changeQuickRedirect, false, 16185).isSupported) {
            return;
        }
        SendStatusManager sendStatusManager = this.delegate;
        if (sendStatusManager != null) {
            sendStatusManager.bindClickListener(onClickListener, pressFeedbackListener);
        } else if (this.primaryIcon != null) {
            ImageView imageView = this.primaryIcon;
            if (imageView == null) {
                Intrinsics.throwNpe();
            }
            imageView.setOnClickListener(onClickListener);
            pressFeedbackListener.attach(this.primaryIcon);
        } else if (this.fallbackIcon != null) {
            ImageView imageView2 = this.fallbackIcon;
            if (imageView2 == null) {
                Intrinsics.throwNpe();
            }
            imageView2.setOnClickListener(onClickListener);
            pressFeedbackListener.attach(this.fallbackIcon);
        }
    }

    /**
     * Creates the delegate at most once and returns whether one exists. If the factory returns
     * null the result is false and the next call tries again; the fallback icon view is hidden on
     * every attempt, including a failed one.
     */
    public final boolean ensureDelegate(View view, BaseChatViewHolder<?> baseChatViewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, baseChatViewHolder}, this, changeQuickRedirect, false, 16183);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.delegate == null) {
            this.delegate = SendStatusManager.factory.create(view, baseChatViewHolder);
            View findViewById = view.findViewById(R.id.im_send_status_fallback_icon);
            if (findViewById != null) {
                findViewById.setVisibility(View.GONE);
            }
            if (this.delegate != null) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Sets the gravity of a view inside a LinearLayout; a null view or null layout params is
     * skipped, and params of another type make the cast throw ClassCastException.
     */
    public final void setIconGravity(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16187).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.gravity = i;
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * With the experiment enabled and a delegate available the legacy views are never inflated; if
     * the factory yields none, the method falls through and inflates them anyway.
     */
    public void initLoadingStatus(View view, BaseChatViewHolder<?> baseChatViewHolder) {
        if (PatchProxy.proxy(new Object[]{view, baseChatViewHolder}, this, changeQuickRedirect, false, 16188).isSupported) {
            return;
        }
        if (LeftStatusExperiment.INSTANCE.isExperimentEnabled(view.getContext()) && ensureDelegate(view, baseChatViewHolder)) {
            return;
        }
        // Inflates once; a repeat call keeps the existing views and only re-sets the listener
        // below.
        if (this.readStub == null) {
            this.readStub = (ViewStub) view.findViewById(R.id.im_send_status_stub);
            ViewStub viewStub = this.readStub;
            if (viewStub == null) {
                Intrinsics.throwNpe();
            }
            View inflate = viewStub.inflate();
            this.statusLayout = (LinearLayout) inflate.findViewById(R.id.im_send_status_layout);
            // Compact layout: the icon gets gravity 80, and the text gets PADDING_SMALL on both
            // sides, a height of ICON_HEIGHT and a top margin of MARGIN_TOP.
            if (ImRetryPolicy.instance.isFirstThreeModes()) {
                setIconGravity(inflate.findViewById(R.id.im_send_status_icon), 80);
                DmtTextView dmtTextView = (DmtTextView) inflate.findViewById(R.id.im_send_status_text);
                dmtTextView.setPadding(PADDING_SMALL, 0, PADDING_SMALL, 0);
                dmtTextView.getLayoutParams().height = ICON_HEIGHT;
                ViewGroup.LayoutParams layoutParams = dmtTextView.getLayoutParams();
                if (layoutParams != null) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = MARGIN_TOP;
                    dmtTextView.requestLayout();
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            this.primaryIcon = (ImageView) inflate.findViewById(R.id.im_send_status_icon);
            this.statusText = (DmtTextView) inflate.findViewById(R.id.im_send_status_text);
            ImageView imageView2 = this.primaryIcon;
            DmtTextView dmtTextView2 = this.statusText;
            // The holder gets the same icon and text views stored in the fields, so the holder and
            // subclasses draw into shared views.
            this.readStatusHolder = new ReadStatusHolder(imageView2, dmtTextView2);
            // fallbackIcon is looked up in the row view, not the inflated stub, and must exist or
            // throwNpe runs; it starts hidden.
            this.fallbackIcon = (ImageView) view.findViewById(R.id.im_send_status_fallback_icon);
            ImageView imageView = this.fallbackIcon;
            if (imageView == null) {
                Intrinsics.throwNpe();
            }
            imageView.setVisibility(View.GONE);
        }
        // Runs on every call, including repeats after inflation, so this object stays the holder's
        // listener; skipped when the delegate path returned early.
        MessageStatusHolder messageStatusHolder = this.readStatusHolder;
        if (messageStatusHolder != null) {
            messageStatusHolder.listener = this;
        }
    }

    /**
     * Mirrors initLoadingStatus for the read-state stub, but sets no listener and touches no
     * fallback icon.
     */
    public void initReadStatus(View view, BaseChatViewHolder<?> baseChatViewHolder) {
        if (PatchProxy.proxy(new Object[]{view, baseChatViewHolder}, this, changeQuickRedirect, false, 16190).isSupported) {
            return;
        }
        if (LeftStatusExperiment.INSTANCE.isExperimentEnabled(view.getContext()) && ensureDelegate(view, baseChatViewHolder)) {
            return;
        }
        if (this.stub == null) {
            this.stub = (ViewStub) view.findViewById(R.id.im_read_state_stub);
            ViewStub viewStub = this.stub;
            if (viewStub == null) {
                Intrinsics.throwNpe();
            }
            // The inflated stub must contain im_read_state_layout, else throwNpe runs.
            View findViewById = viewStub.inflate().findViewById(R.id.im_read_state_layout);
            if (findViewById == null) {
                Intrinsics.throwNpe();
            }
            LinearLayout linearLayout = (LinearLayout) findViewById;
            if (ImRetryPolicy.instance.isFirstThreeModes()) {
                setIconGravity(linearLayout.findViewById(R.id.im_read_state_icon), 80);
                // The compact layout bottom-aligns both the read-state icon and a second view
                // found by numeric id, then sets the text height and top margin without the
                // padding used for the send status text.
                setIconGravity(linearLayout.findViewById(2131296807), 80);
                DmtTextView dmtTextView = (DmtTextView) linearLayout.findViewById(R.id.im_read_state_text);
                dmtTextView.getLayoutParams().height = ICON_HEIGHT;
                ViewGroup.LayoutParams layoutParams = dmtTextView.getLayoutParams();
                if (layoutParams != null) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = MARGIN_TOP;
                    dmtTextView.requestLayout();
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            DmIconView dmIconView = (DmIconView) linearLayout.findViewById(R.id.im_read_state_icon);
            DmtTextView dmtTextView2 = (DmtTextView) linearLayout.findViewById(R.id.im_read_state_text);
            // statusHolder keeps the layout, the owning chat view holder and the icon and text
            // views for later updates.
            this.statusHolder = new ReadStateViewHolder(linearLayout, baseChatViewHolder, dmIconView, dmtTextView2);
        }
    }

    /**
     * The delegate receives only the message, so i reaches only statusHolder.updateForSelfMessage
     * on the legacy path; with neither set nothing happens.
     */
    public final void updateProgress(Message2 message2, int i) {
        if (PatchProxy.proxy(new Object[]{message2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16186).isSupported) {
            return;
        }
        if (dispatchToDelegate(message2)) {
            return;
        }
        ReadStateViewHolder readStateViewHolder = this.statusHolder;
        if (readStateViewHolder != null) {
            if (readStateViewHolder == null) {
                Intrinsics.throwNpe();
            }
            readStateViewHolder.updateForSelfMessage(message2, i);
        }
    }
}
