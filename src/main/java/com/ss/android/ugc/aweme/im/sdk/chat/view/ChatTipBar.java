/*
 * A dismissable tip bar shown from a stub. bindView looks up its message text, close button and
 * action button, and the setters attach text and click handlers to them. A click on either button
 * first hides the bar through the gated setVisibility inherited from StubBackedView and then
 * passes the click to the caller's listener. The fields stay null until bindView runs, and each
 * setter does nothing while its field is null, so a handler set before binding is lost.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class ChatTipBar extends StubBackedView {
    /**
     * Separate from StubBackedView's own changeQuickRedirect; the methods of this class pass this
     * one to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect9;
    public DmtButton actionButton;
    public ImageView closeButton;
    public DmtTextView messageText;

    @Override
    public int getViewType() {
        return 4;
    }

    /**
     * Wraps the listener so the bar goes to View.GONE before the caller sees the click. A null
     * listener is not checked and throws on click, after the bar is already hidden.
     */
    public final void setActionClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect9, false, 14928).isSupported) {
            return;
        }
        DmtButton dmtButton = this.actionButton;
        if (dmtButton != null) {
            dmtButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14924).isSupported) {
                        ChatTipBar.this.setVisibility(View.GONE);
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * Follows the same pattern as the action button and replaces the no-op listener that bindView
     * installed.
     */
    public final void setCloseClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect9, false, 14927).isSupported) {
            return;
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14925).isSupported) {
                        ChatTipBar.this.setVisibility(View.GONE);
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * i is a string resource id, resolved against the text view's own context; str stays null,
     * clearing the text, only if that context is null.
     */
    public final void setMessage(int i) {
        Context context;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect9, false, 14926).isSupported) {
            DmtTextView dmtTextView = this.messageText;
            if (dmtTextView != null) {
                DmtTextView dmtTextView2 = this.messageText;
                String str = null;
                if (!(dmtTextView2 == null || (context = dmtTextView2.getContext()) == null)) {
                    str = context.getString(i);
                }
                dmtTextView.setText(str);
            }
        }
    }

    @Override
    public void bindView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect9, false, 14929).isSupported) {
            this.messageText = (DmtTextView) view.findViewById(R.id.tv_hint);
            this.closeButton = (ImageView) view.findViewById(R.id.close_button);
            ImageView imageView = this.closeButton;
            if (imageView != null) {
                // Setting a listener makes the close button clickable, so taps are consumed and do
                // nothing until setCloseClickListener installs a real handler.
                imageView.setOnClickListener(NoOpClickListener.instance);
            }
            // Stays null if the layout has no view with this id, and then setActionClickListener
            // has no effect.
            this.actionButton = (DmtButton) view.findViewById(R.id.copy_success_action_button);
        }
    }

    public ChatTipBar(ViewStub viewStub, VisibilityGate visibilityGate) {
        super(viewStub, visibilityGate);
    }
}
