/*
 * A loading dialog built on ProgressDialog, with a transparent, undimmed window whose layout holds
 * a progress view, a message and a close button. The constructor stores the message text and
 * requests a window feature. onCreate then sets the layout, looks up the three views and uses the
 * stored message to either show the message with the close button or hide both. setMessage and
 * setCancelable only record values, so the message must be set before the dialog is first created
 * for it to appear.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;

@Metadata
public final class LoadingDialog extends ProgressDialog {
    public static ChangeQuickRedirect patchRedirect;
    public View cancelView;
    /**
     * Holds the value last passed to setCancelable; the constructor starts it at true.
     */
    public boolean cancelable;
    public TextView messageView;
    public String message;
    public View progressView;

    public final void reset() {
    }

    /**
     * This String overload only stores the text. The views read it once in onCreate, so a call
     * after the dialog has been created does not change what is on screen.
     */
    public final void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 48511).isSupported) {
            return;
        }
        this.message = message;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 48512).isSupported) {
            return;
        }
        this.cancelable = cancelable;
        // The superclass call is what lets back presses and outside touches cancel the dialog.
        super.setCancelable(cancelable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 48510).isSupported) {
            return;
        }
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The message, progress and close views exist only once the layout is set, so the lookups
        // below must come after this call.
        setContentView(R.layout.dialog_loading);
        setIndeterminate(false);
        setMax(100);
        this.messageView = (TextView) findViewById(R.id.toast_message);
        this.progressView = findViewById(R.id.loading_progress);
        this.cancelView = findViewById(R.id.close_button);
        Window window3 = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window3 != null) {
            layoutParams = window3.getAttributes();
        }
        if (layoutParams != null) {
            // A dim amount of zero leaves the content behind the dialog undarkened.
            layoutParams.dimAmount = 0.0f;
        }
        View view = this.cancelView;
        // Tapping the close button dismisses the dialog regardless of the cancelable setting.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 48509).isSupported) {
                    return;
                }
                LoadingDialog.this.dismiss();
            }
        });
        // An empty message hides both the text and the close button, leaving only the progress
        // view. Any non-empty text, even a single space, shows both.
        boolean z = false;
        if (this.message.length() > 0) {
            z = true;
        }
        if (z) {
            TextView textView = this.messageView;
            textView.setText(this.message);
            TextView textView2 = this.messageView;
            ViewUtilsKt.show(textView2);
            View view2 = this.cancelView;
            ViewUtilsKt.show(view2);
            return;
        }
        TextView textView3 = this.messageView;
        ViewUtilsKt.setGone(textView3);
        View view3 = this.cancelView;
        ViewUtilsKt.setGone(view3);
    }

    public LoadingDialog(Activity activity, String str) {
        super(activity, 3);
        this.message = str;
        // Window features must be requested before content is set, which happens later in
        // onCreate.
        requestWindowFeature(1);
        this.cancelable = true;
    }
}
