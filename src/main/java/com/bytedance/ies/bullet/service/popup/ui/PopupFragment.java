package com.bytedance.ies.bullet.service.popup.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.bullet.service.popup.ui.round.RoundFrameLayout;
import com.ss.android.ugc.sicily.R;

/**
 * Shows a page as a popup in the style of its host: the page sits in a rounded container, in the
 * host's dialog, and comes and goes with the host's animators.
 */
public class PopupFragment extends Fragment {
    public Dialog dialog;
    public final PopupHost host;
    private View popupView;

    public PopupFragment(PopupHost host) {
        this.host = host;
        host.fragment = this;
    }

    public PopupConfig getStyleConfig() {
        return host.config;
    }

    public Context getPopupContext() {
        return requireContext();
    }

    public View getPopupView() {
        return popupView;
    }

    /** Shows the page in the popup. */
    public void show(View content) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        RoundFrameLayout container = new RoundFrameLayout(context);
        container.setId(R.id.fl_container);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(container, new FrameLayout.LayoutParams(getStyleConfig().width, getStyleConfig().height));
        popupView = root;
        dialog = host.createDialog();
        dialog.setContentView(root);
        host.updateLayout();
        host.showDialog();
        host.createShowAnimator().start();
    }

    /** Plays the hide animation, then dismisses the dialog. */
    public void dismiss() {
        ObjectAnimator hide = host.createHideAnimator();
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                host.dismissDialog();
            }
        });
        hide.start();
    }
}
