/*
 * Builds a small dialog from an inflated layout that holds a cancel button, a confirm button and a
 * status text, all looked up once in the constructor. onCreate removes the title, installs the
 * inflated view, sizes the window to wrap its content and gives both buttons a shared press
 * listener. Callers set click behaviour through setConfirmAction and the status text through
 * setStatus. Every method first passes its arguments to PatchProxy.proxy and skips its own body
 * when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ActionDialog extends AppCompatDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated with no parent, so the layout root's own layout params are not applied until
     * setContentView attaches it.
     */
    public final View contentView;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;
    public final AppCompatTextView statusText;

    private final void applyPressFeedback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14968).isSupported) {
            setPressFeedback(this.cancelButton);
            setPressFeedback(this.confirmButton);
        }
    }

    private final void setPressFeedback(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14971).isSupported) {
            view.setOnTouchListener(PressAlphaTouchListener.instance);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14969).isSupported) {
            super.onCreate(bundle);
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
            // installs the content.
            requestWindowFeature(1);
            setContentView(this.contentView);
            Window window = getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT for both width and height, so the window takes the size of
                // the inflated layout.
                window.setLayout(-2, -2);
            }
            applyPressFeedback();
        }
    }

    /**
     * Each call replaces both listeners, so only the last callback is kept. Cancel only dismisses.
     * Confirm dismisses first and then runs the callback, so the callback sees the dialog already
     * dismissed.
     */
    public final void setConfirmAction(Function0<Unit> function0) {
        if (!PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 14972).isSupported) {
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14965).isSupported) {
                        ActionDialog.this.dismiss();
                    }
                }
            });
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14966).isSupported) {
                        ActionDialog.this.dismiss();
                        function0.invoke();
                    }
                }
            });
        }
    }

    public final void setStatus(boolean z) {
        // The boolean is passed to the proxy as a byte, 1 or 0.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14970).isSupported) {
            // Picks one of two string resources through RedPacketErrorsKt.getString. The views
            // exist from construction, so this works before or after the dialog is shown.
            if (z) {
                this.statusText.setText(RedPacketErrorsKt.getString(2131758005));
            } else {
                this.statusText.setText(RedPacketErrorsKt.getString(2131758004));
            }
        }
    }

    public ActionDialog(Context context) {
        // The second argument is the theme resource id handed to AppCompatDialog.
        super(context, 2131821445);
        this.contentView = LayoutInflater.from(context).inflate(2131493208, null);
        // The casts assume these ids hold AppCompatTextView views in the layout. Any other view
        // type fails construction with ClassCastException.
        this.cancelButton = (AppCompatTextView) this.contentView.findViewById(2131299035);
        this.confirmButton = (AppCompatTextView) this.contentView.findViewById(R.id.red_packet_open_text);
        this.statusText = (AppCompatTextView) this.contentView.findViewById(2131299207);
    }
}
