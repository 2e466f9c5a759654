/*
 * Modal loading dialog that shows an indeterminate progress bar, an optional message, and a
 * fade-in of its container on show. onCreate inflates the layout and binds container, progressBar
 * and messageView, so these fields stay null until the dialog is first created. message is read
 * only in onCreate, so it must be set, as the second constructor does, before the dialog is first
 * shown.
 */
package com.ss.android.ugc.aweme.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

public class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect quickRedirect;
    public LinearLayout container;
    public ProgressBar progressBar;
    public String message;
    public DmtTextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.ProgressLoadingDialog);
    }

    public LoadingDialog(Context context, String message) {
        this(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 41721).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        container = findViewById(R.id.ll_container);
        progressBar = findViewById(R.id.progress);
        messageView = findViewById(R.id.tv_message);
        // Tints the spinner by multiplying its indeterminate drawable with a color resource.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.f9), PorterDuff.Mode.MULTIPLY);
        // Taps outside the dialog do not close it; the back key keeps Dialog's default behaviour.
        setCanceledOnTouchOutside(false);
        // A null or empty message leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            p.a(messageView, message);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41722).isSupported) {
            return;
        }
        super.dismiss();
        // container is still null if the dialog was never created, so the alpha step is skipped in
        // that case.
        if (container == null) {
            return;
        }
        ObjectAnimator.ofFloat(container, "alpha", container.getAlpha(), 0F)
                .setDuration(300)
                .addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41723).isSupported) {
            return;
        }
        // super.show() creates the dialog on first use, which binds container before its alpha
        // animates from 0 to 1 over 300 ms.
        super.show();
        ObjectAnimator.ofFloat(container, "alpha",
                0F, 1F).setDuration(300).start();
    }
}
