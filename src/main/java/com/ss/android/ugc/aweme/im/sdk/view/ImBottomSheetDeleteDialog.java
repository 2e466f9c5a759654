/*
 * A bottom-sheet confirmation with a message and two text buttons. Callers set the message, the
 * positive text and a DialogInterface.OnClickListener. onContentReady then finds the three text
 * views, clears their backgrounds, wires both buttons to that listener and shows each view only
 * when its text is non-empty. Texts are read only in onContentReady, so setters called later do
 * not change views already shown. Each instance registers with the IM SDK proxy as an
 * AppStateCallback when it is built, and its ON_DESTROY handler dismisses it.
 */
package com.ss.android.ugc.aweme.im.sdk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.view.BaseBottomShareDialog;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.Metadata;

/**
 * A dialog confirm delete action for any instance.
 */
@Metadata
public final class ImBottomSheetDeleteDialog extends BaseBottomShareDialog implements AppStateCallback {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Empty by default, which hides the message view.
     */
    public String message = "";

    public DmtTextView messageView;
    public DmtTextView positiveButton;
    public DmtTextView negativeButton;

    /**
     * Defaults to a string resource; null or empty hides the positive button.
     */
    public String positiveText = RedPacketErrorsKt.getString(R.string.im_delete_dialog_confirm);

    /**
     * Has no setter here, so it can only be changed through this public field; null or empty hides
     * the negative button.
     */
    public String negativeText = RedPacketErrorsKt.getString(R.string.common_cancel);

    /**
     * May stay null, in which case clicking either button does nothing.
     */
    public DialogInterface.OnClickListener onButtonClickListener;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30285).isSupported) {
            return;
        }
        dismiss();
    }

    /**
     * Registers this instance with the SDK proxy as an AppStateCallback before any view exists.
     */
    public ImBottomSheetDeleteDialog(Context context) {
        super(context);
        ImSdkCore.getInstance().getProxy().registerAppStateCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_dialog_bottom_sheet_delete;
    }

    /**
     * Views missing from the layout come back null from findViewById, and every later step on them
     * is skipped by its null check.
     */
    @Override
    public void onContentReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30281).isSupported) {
            return;
        }
        super.onContentReady();
        this.messageView = (DmtTextView) findViewById(R.id.bullet_title_bar_title);
        this.positiveButton = (DmtTextView) findViewById(R.id.im_delete_dialog_positive);
        this.negativeButton = (DmtTextView) findViewById(R.id.im_delete_dialog_negative);
        // mutate() gives this view its own drawable state, so setting alpha to 0 hides only this
        // background and not others that share the same drawable.
        DmtTextView dmtTextView = this.messageView;
        if (dmtTextView != null) {
            Drawable background = dmtTextView.getBackground();
            if (background != null) {
                Drawable mutate = background.mutate();
                if (mutate != null) {
                    mutate.setAlpha(0);
                }
            }
        }
        DmtTextView dmtTextView2 = this.positiveButton;
        if (dmtTextView2 != null) {
            Drawable background2 = dmtTextView2.getBackground();
            if (background2 != null) {
                Drawable mutate2 = background2.mutate();
                if (mutate2 != null) {
                    mutate2.setAlpha(0);
                }
            }
        }
        DmtTextView dmtTextView3 = this.negativeButton;
        if (dmtTextView3 != null) {
            Drawable background3 = dmtTextView3.getBackground();
            if (background3 != null) {
                Drawable mutate3 = background3.mutate();
                if (mutate3 != null) {
                    mutate3.setAlpha(0);
                }
            }
        }
        DmtTextView dmtTextView4 = this.positiveButton;
        if (dmtTextView4 != null) {
            dmtTextView4.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener onClickListener;
                    // The listener is read at click time, so one set after onContentReady still
                    // receives clicks; -1 is DialogInterface.BUTTON_POSITIVE.
                    if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 30279).isSupported && (onClickListener = ImBottomSheetDeleteDialog.this.onButtonClickListener) != null) {
                        onClickListener.onClick(ImBottomSheetDeleteDialog.this, -1);
                    }
                }
            });
        }
        DmtTextView dmtTextView5 = this.negativeButton;
        if (dmtTextView5 != null) {
            dmtTextView5.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener onClickListener;
                    // -2 is DialogInterface.BUTTON_NEGATIVE, so one listener can tell the buttons
                    // apart by its which argument.
                    if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 30280).isSupported && (onClickListener = ImBottomSheetDeleteDialog.this.onButtonClickListener) != null) {
                        onClickListener.onClick(ImBottomSheetDeleteDialog.this, -2);
                    }
                }
            });
        }
        // TextUtils.isEmpty is true for both null and "", and GONE removes the view from layout
        // instead of leaving a blank gap.
        if (!TextUtils.isEmpty(this.message)) {
            DmtTextView dmtTextView6 = this.messageView;
            if (dmtTextView6 != null) {
                dmtTextView6.setText(this.message);
            }
            DmtTextView dmtTextView7 = this.messageView;
            if (dmtTextView7 != null) {
                dmtTextView7.setVisibility(View.VISIBLE);
            }
        } else {
            DmtTextView dmtTextView8 = this.messageView;
            if (dmtTextView8 != null) {
                dmtTextView8.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(this.positiveText)) {
            DmtTextView dmtTextView9 = this.positiveButton;
            if (dmtTextView9 != null) {
                dmtTextView9.setText(this.positiveText);
            }
            DmtTextView dmtTextView10 = this.positiveButton;
            if (dmtTextView10 != null) {
                dmtTextView10.setVisibility(View.VISIBLE);
            }
        } else {
            DmtTextView dmtTextView11 = this.positiveButton;
            if (dmtTextView11 != null) {
                dmtTextView11.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(this.negativeText)) {
            DmtTextView dmtTextView12 = this.negativeButton;
            if (dmtTextView12 != null) {
                dmtTextView12.setText(this.negativeText);
            }
            DmtTextView dmtTextView13 = this.negativeButton;
            if (dmtTextView13 != null) {
                dmtTextView13.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Reached only when negativeText is null or empty, because the branch above returns in
        // every case.
        DmtTextView dmtTextView14 = this.negativeButton;
        if (dmtTextView14 != null) {
            dmtTextView14.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; it is shown only if it is set before onContentReady runs.
     */
    public final void setMessage(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 30284).isSupported) {
            this.message = str;
        }
    }

    public final void setPositiveText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 30286).isSupported) {
            this.positiveText = str;
        }
    }

    /**
     * Takes effect even after the dialog is shown, since each click reads the field anew.
     */
    public final void setOnButtonClickListener(DialogInterface.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, quickRedirect, false, 30287).isSupported) {
            this.onButtonClickListener = onClickListener;
        }
    }
}
