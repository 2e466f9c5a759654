/*
 * Shows a centred block confirmation with a title, message, user avatar and two text buttons,
 * fading and sliding its content in. BlockDialogBuilder collects texts, user and listeners; build
 * passes them to the constructor, which inflates R.layout.dialog_block and looks up its views.
 * create then fills those views, wires the buttons and shows an AlertDialog around the content
 * view. The primary button reports -2 and the secondary -1 to the given listeners before
 * dismissing, and a cancel goes to cancelListener.
 */
package com.ss.android.ugc.aweme.profile.blockdialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.animation.DmtInterpolator;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.UrlUtils;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.aweme.profile.model.User;

public class BlockDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public String title;

    public String message;

    public String positiveText;

    public String negativeText;

    public User user;

    public DialogInterface.OnClickListener positiveListener;

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnCancelListener cancelListener;

    /**
     * Shared by every instance; showDialog copies it into the window's dimAmount, so 0.5 sets the
     * strength of the dimming behind the dialog.
     */
    public static float DIM_AMOUNT = 0.5F;

    public TextView titleView;

    public SmartAvatarImageView avatarView;

    public TextView messageView;

    public TextView primaryButton;

    public TextView secondaryButton;

    /**
     * Inflated once per BlockDialog in the constructor; all view fields below are looked up inside
     * it.
     */
    public View contentView;

    /**
     * Must run after contentView is inflated and before create, which dereferences every view
     * found here; a layout lacking one of these ids leaves that field null.
     */
    private void findViews() {
        PatchProxyResult patchProxyResult = null;
        Object[] objs = new Object[] {};
        patchProxyResult = PatchProxy.proxy(objs, this, changeQuickRedirect, false, 36222);
        if (patchProxyResult.isSupported) {
            return;
        }
        this.titleView = (TextView) this.contentView.findViewById(R.id.prompt_dialog_title);
        this.messageView = (TextView) this.contentView.findViewById(R.id.block_dialog_message);
        this.avatarView = (SmartAvatarImageView) this.contentView.findViewById(R.id.user_avatar_view);
        this.primaryButton = (TextView) this.contentView.findViewById(R.id.block_dialog_primary);
        this.secondaryButton = (TextView) this.contentView.findViewById(R.id.block_dialog_secondary);
    }

    public Dialog create() {
        PatchProxyResult patchProxyResult = null;
        Object[] objs = new Object[] {};
        patchProxyResult = PatchProxy.proxy(objs, this, changeQuickRedirect, false, 36226);
        if (patchProxyResult.isSupported) {
            return (Dialog) patchProxyResult.result;
        }
        // Starts fully transparent so nothing is seen until animateSlide fades the content in
        // after show.
        contentView.setAlpha(0.0f);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(this.contentView);
        this.titleView.setText(title);
        this.messageView.setText(message);
        // The negative text goes on the primary button and the positive text on the secondary one,
        // matching the click handlers wired below.
        this.primaryButton.setText(negativeText);
        this.secondaryButton.setText(positiveText);
        loadAvatar();
        // This no-op listener is replaced on the built dialog by dispatchCancel a few lines down,
        // so cancels still reach cancelListener.
        builder.setOnCancelListener(BlockDialog::noopCancel);
        AlertDialog build = builder.create();
        // The listeners capture the built dialog, so they can only be set after builder.create().
        this.primaryButton.setOnClickListener(view -> onNegativeClick(build, view));
        this.secondaryButton.setOnClickListener(view -> onPositiveClick(build, view));
        build.setOnCancelListener(this::dispatchCancel);
        // Shows and styles the dialog here, so callers of create get a dialog that is already on
        // screen.
        showDialog(build);
        return build;
    }

    /**
     * Forwards a cancel to cancelListener, which stays null when the builder was never given one.
     */
    private void dispatchCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[] { dialogInterface }, this, changeQuickRedirect, false, 36227).isSupported) {
            return;
        }
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    /**
     * Fades the view and slides it by 7.5% of its height. Example: height 400 gives y = 30; on
     * show, alpha goes 0 to 1 over 300 ms while translationY falls from 30 to 0, truncated to
     * whole pixels; on hide, alpha goes 1 to 0 over 100 ms while translationY moves from 0 to -30.
     */
    public static void animateSlide(View view, boolean isShow) {
        PatchProxyResult patchProxyResult = null;
        Object[] objs = new Object[] {
            view,
            Byte.valueOf(isShow ? (byte) 1 : (byte) 0)
        };
        patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36230);
        if (patchProxyResult.isSupported) {
            return;
        }
        int y = (int) (view.getHeight() * 0.075f);
        long duration = (long) (isShow ? 300 : 100);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", isShow ? 0f : 1f, isShow ? 1f : 0f);
        alpha.setDuration(duration);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PatchProxyResult patchProxyResult2 = null;
                Object[] objs2 = new Object[] {
                    valueAnimator
                };
                patchProxyResult2 = PatchProxy.proxy(objs2, this, changeQuickRedirect, false, 36220);
                if (patchProxyResult2.isSupported) {
                    return;
                }
                // Position is driven from the same animator as alpha, so the slide and the fade
                // stay in step.
                float fraction = valueAnimator.getAnimatedFraction();
                if (isShow) {
                    view.setTranslationY((float) ((int) (y - (y * fraction))));
                } else {
                    view.setTranslationY(fraction * ((float) -y));
                }
            }
        });
        alpha.setInterpolator(new DmtInterpolator());
        alpha.start();
    }

    /**
     * Posts the slide to the view's queue instead of running it now, so getHeight is read later
     * rather than before the view is laid out; a null view is ignored.
     */
    public static void animateView(boolean isShow, View view) {
        PatchProxyResult patchProxyResult = null;
        Object[] objs = new Object[] {
            Byte.valueOf(isShow ? (byte) 1 : (byte) 0),
            view
        };
        patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36225);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        view.post(() -> animateSlide(view, isShow));
    }

    /**
     * Loads the larger avatar through Lighten only when user and its uid are present; otherwise
     * the avatar view is left as inflated.
     */
    private void loadAvatar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36223).isSupported) {
            return;
        }
        if (this.user != null && this.user.getUid() != null) {
            Lighten.load(UrlUtils.convert(this.user.getAvatarLarger())).intoTarget(this.avatarView).display();
        }
    }

    /**
     * Restyles the window after show: background colour, dim amount, horizontal centring, a 280 dp
     * width and zero decor padding.
     */
    private void showDialog(Dialog dialog) {
        if (PatchProxy.proxy(new Object[] { dialog }, this, changeQuickRedirect, false, 36229).isSupported) {
            return;
        }
        // Any exception while showing or styling is caught and ignored, so create still returns
        // the dialog.
        try {
            // The animation is only posted here, so starting it before show still lets it run once
            // the dialog is up.
            animateView(true, this.contentView);
            dialog.show();
            Window window = dialog.getWindow();
            // A dialog without a window keeps its default styling.
            if (window == null) {
                return;
            }
            window.setBackgroundDrawableResource(R.color.dialog_window_bg);
            WindowManager.LayoutParams atts = window.getAttributes();
            atts.dimAmount = DIM_AMOUNT;
            // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes the
            // dimAmount set above take effect.
            window.addFlags(2);
            atts.gravity = Gravity.CENTER_HORIZONTAL;
            // 280 dp is converted to pixels with the dialog's context, for example 840 px at
            // density 3.
            atts.width = (int) UIUtils2.dip2Px(dialog.getContext(), 280.0f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(atts);
        } catch (Exception err) {
        }
    }

    /**
     * Empty cancel listener handed to the builder; create replaces it on the built dialog.
     */
    public static void noopCancel(DialogInterface dialogInterface) {
    }

    /**
     * Calls positiveListener with -1, the BUTTON_POSITIVE value, then dismisses whether or not a
     * listener was set.
     */
    private void onPositiveClick(AlertDialog alertDialog, View view) {
        if (PatchProxy.proxy(new Object[] { alertDialog, view }, this, changeQuickRedirect, false, 36224).isSupported) {
            return;
        }
        if (this.positiveListener != null) {
            this.positiveListener.onClick(alertDialog, -1);
        }
        alertDialog.dismiss();
    }

    /**
     * Calls negativeListener with -2, the BUTTON_NEGATIVE value, then dismisses whether or not a
     * listener was set.
     */
    private void onNegativeClick(AlertDialog alertDialog, View view) {
        if (PatchProxy.proxy(new Object[] { alertDialog, view }, this, changeQuickRedirect, false, 36228).isSupported) {
            return;
        }
        if (this.negativeListener != null) {
            this.negativeListener.onClick(alertDialog, -2);
        }
        alertDialog.dismiss();
    }

    /**
     * Copies every builder field, then inflates the layout with no parent and runs findViews, so
     * the views exist before create uses them.
     */
    public BlockDialog(BlockDialogBuilder blockDialogBuilder) {
        this.context = blockDialogBuilder.context;
        this.title = blockDialogBuilder.title;
        this.message = blockDialogBuilder.message;
        this.positiveText = blockDialogBuilder.positiveText;
        this.negativeText = blockDialogBuilder.negativeText;
        this.user = blockDialogBuilder.user;
        this.positiveListener = blockDialogBuilder.positiveListener;
        this.negativeListener = blockDialogBuilder.negativeListener;
        this.cancelListener = blockDialogBuilder.cancelListener;
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_block, null);
        findViews();
    }

    /**
     * Collects options through chained setters; the constructor fixes context and user, and any
     * text or listener left unset stays null.
     */
    public static class BlockDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;

        public String title;

        public String message;

        public String positiveText;

        public String negativeText;

        public User user;

        public DialogInterface.OnClickListener positiveListener;

        public DialogInterface.OnClickListener negativeListener;

        public DialogInterface.OnCancelListener cancelListener;

        public BlockDialogBuilder(Context context, User user) {
            this.context = context;
            this.user = user;
        }

        public BlockDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call returns a new BlockDialog, which inflates its own fresh layout.
         */
        public BlockDialog build() {
            PatchProxyResult patchProxyResult3 = null;
            Object[] objs4 = new Object[] {};
            patchProxyResult3 = PatchProxy.proxy(objs4, this, changeQuickRedirect, false, 36221);
            if (patchProxyResult3.isSupported) {
                return (BlockDialog) patchProxyResult3.result;
            }
            return new BlockDialog(this);
        }

        public BlockDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public BlockDialogBuilder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public BlockDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public BlockDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }
    }
}
