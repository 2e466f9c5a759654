/*
 * Platform dialog with a message line and positive and negative buttons from a fixed layout.
 * Setting a button's text reveals the button and gives it a click handler that first calls the
 * caller's listener with the matching DialogInterface button constant and then dismisses through
 * dismissIfCancelable. Views are looked up once in the constructor, and the window background is
 * made transparent so the layout draws its own shape.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.R;

public final class ConfirmDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Decides whether button clicks dismiss the dialog. It starts true and is separate from the
     * platform flag set through Dialog.setCancelable.
     */
    public boolean cancelable = true;

    public TextView messageView;
    public Button positiveButton, negativeButton;

    public ConfirmDialog(Context context) {
        super(context);

        // The layout is set before the lookups below so that they find its views.
        setContentView(R.layout.dialog_confirm);

        messageView = findViewById(R.id.messageTv);
        positiveButton = findViewById(R.id.positiveBtn);
        negativeButton = findViewById(R.id.negativeBtn);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Static entry point used by both click handlers; dialog must be non-null.
     */
    public static final void dismissIfCancelable(ConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 48660).isSupported) {
            return;
        }
        dialog.tryDismiss();
    }

    private final void tryDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48663).isSupported) {
            return;
        }
        // When the field is false the click does not dismiss, and the dialog stays open.
        if (!cancelable) {
            return;
        }
        dismiss();
    }

    public final void setMessage(CharSequence value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48662).isSupported) {
            return;
        }
        TextView message = messageView;
        if (message != null) {
            // The message view is made visible on every call, even for empty text passed directly.
            message.setVisibility(View.VISIBLE);
            message.setText(value);
        }
    }

    public final void setPositiveButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{buttonText, listener}, this, changeQuickRedirect, false, 48659).isSupported) {
            return;
        }
        Button button = positiveButton;
        if (button != null) {
            // Each call replaces the button's text and click handler. With a null listener, a
            // click still runs the dismiss step.
            button.setText(buttonText);

            button.setVisibility(View.VISIBLE);

            button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48657).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        // The listener runs before dismissal and receives this dialog and
                        // BUTTON_POSITIVE.
                        listener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    ConfirmDialog.dismissIfCancelable(ConfirmDialog.this);
                }
            });
        }
    }

    public final void setNegativeButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{buttonText, listener}, this, changeQuickRedirect, false, 48661).isSupported) {
            return;
        }
        Button button = negativeButton;
        if (button != null) {
            // Mirrors setPositiveButton for the negative button, passing BUTTON_NEGATIVE to the
            // listener.
            button.setText(buttonText);

            button.setVisibility(View.VISIBLE);

            button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48658).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    // As on the positive side, dismissal depends only on the cancelable field, not
                    // on what the listener did.
                    ConfirmDialog.dismissIfCancelable(ConfirmDialog.this);
                }
            });
        }
    }
}
