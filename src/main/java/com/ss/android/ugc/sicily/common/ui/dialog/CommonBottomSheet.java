/*
 * Material bottom sheet that asks the user to confirm an action, built from a BottomSheetConfig
 * holding the message, confirm label, corner radius and confirm callback. display inflates the
 * content once, binds text and styling, and wires the buttons before showing. The confirm button
 * runs the callback and then dismisses, while cancel only dismisses. The companion's show creates
 * a new sheet on each call.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.ui.drawable.GradientBuilder;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonBottomSheet extends BottomSheetDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards inflateContent so that repeated display calls on one sheet reuse the bound content
     * instead of inflating and binding it again.
     */
    public boolean contentInflated;

    public final BottomSheetConfig config;
    /**
     * Found in bindViews and used by bindListeners. Each stays null if the layout lacks that id,
     * and the code using it then skips it.
     */
    public TextView confirmView, cancelView, messageView;

    /**
     * Text and radius are read once, when the content is bound. onConfirm is read at click time,
     * so it is the only setting that still takes effect after the first display.
     */
    public static final class BottomSheetConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Function0<Unit> onConfirm;
        public String message, confirmText;
        /**
         * Defaults to 20 and is passed through ViewUtilsKt.dpToPxFloat before use.
         */
        public float cornerRadius;

        public BottomSheetConfig(Function0<Unit> onConfirm) {
            this.onConfirm = onConfirm;
            // Message and confirm label default to string resources; setMessage and setConfirmText
            // replace them.
            this.message = DisplayUtils.getString(R.string.edit_lose_editing_tip);
            confirmText = DisplayUtils.getString(R.string.confirm);
            this.cornerRadius = 20f;
        }

        /**
         * Resolves the string resource at call time and returns this config for chaining.
         */
        public final BottomSheetConfig setConfirmText(int stringRes) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{stringRes}, this, changeQuickRedirect, false, 48646);
            if (result.isSupported) {
                return (BottomSheetConfig) result.result;
            }
            this.confirmText = DisplayUtils.getString(stringRes);
            return this;
        }

        public final BottomSheetConfig setMessage(String message) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 48649);
            if (result.isSupported) {
                return (BottomSheetConfig) result.result;
            }
            this.message = message;
            return this;
        }
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48656).isSupported) {
            return;
        }
        confirmView = findViewById(R.id.confirmTv);
        cancelView = findViewById(R.id.cancelTv);
        messageView = findViewById(R.id.contentTv);
        View contentWrapper = findViewById(R.id.contentWrapper);

        if (contentWrapper != null) {
            // The first two corner arguments get the radius and the last two get 0, so two corners
            // are rounded and two stay square on a shadeWhite fill.
            float cornerRadius = ViewUtilsKt.dpToPxFloat(config.cornerRadius);
            GradientBuilder.factory.create(contentWrapper)
                    .color(DisplayUtils.getColor2(R.color.shadeWhite))
                    .cornerRadii(cornerRadius, cornerRadius, 0, 0)
                    .applyBackground();
        }

        if (confirmView != null) {
            confirmView.setText(config.confirmText);
        }

        if (messageView != null) {
            messageView.setText(config.message);
        }
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48654).isSupported) {
            return;
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48651).isSupported) {
                        return;
                    }
                    // The callback runs before dismiss, while the sheet is still showing, and
                    // onConfirm must be non-null for the click to complete.
                    config.onConfirm.invoke();
                    dismiss();
                }
            });
        }
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48652).isSupported) {
                        return;
                    }
                    dismiss();
                }
            });
        }
    }

    private void inflateContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48655).isSupported) {
            return;
        }
        if (contentInflated) {
            return;
        }
        // The content must be set before the findViewById calls below, which search this layout.
        setContentView(R.layout.sheet_submit_confirm);
        // The sheet's own container is made transparent so that only the rounded wrapper
        // background shows.
        ViewGroup bg = findViewById(R.id.design_bottom_sheet);
        if (bg != null) {
            bg.setBackgroundResource(android.R.color.transparent);
        }

        // bindViews must run before bindListeners, which attaches handlers to the views it found.
        bindViews();
        bindListeners();
        // Set only after binding completes; if binding throws, the next display call tries again.
        contentInflated = true;
    }

    public CommonBottomSheet(Context context, BottomSheetConfig config) {
        super(context);
        this.config = config;
    }

    public final void display() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48653).isSupported) {
            return;
        }
        // Inflation happens here rather than in the constructor, so a sheet that is never
        // displayed never inflates its layout.
        inflateContent();
        show();
    }

    public static final class BottomSheetCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void show(Context context, BottomSheetConfig config) {
            if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 48643).isSupported) {
                return;
            }
            // Each call builds and shows a new sheet and keeps no reference to it.
            new CommonBottomSheet(context, config).display();
        }
    }

    /**
     * Shared instance through which callers reach show.
     */
    public static final BottomSheetCompanion Companion = new BottomSheetCompanion();
}
