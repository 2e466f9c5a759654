/*
 * Bottom sheet that asks whether to turn off the screenshot sharing guide. show() logs a click
 * event. onCreate sizes the window to the screen height minus the status bar, anchors it to the
 * bottom, and wires up two buttons. The secondary button just closes the sheet. The other shows a
 * loading dialog and calls ImApiUtil.setPushSettingItem. On success it clears the guide flag in
 * ConversationSettingsManager, closes both dialogs and runs onConfirm; on failure it shows a toast
 * and closes only the loading dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.views.LoadingDialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ScreenshotGuideDialog extends BottomSheetDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String guideScene;
    public final Function0<Unit> onConfirm;

    @Override
    public void show() {
        // Every method here, including the listeners, begins with this PatchProxy check: when it
        // reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28495).isSupported) {
            return;
        }
        // The click event is logged each time the sheet is shown, before super.show() puts it on
        // screen.
        EventReporter.onEvent("screenshot_more_button", EventMapBuilder.newBuilder().appendParam("event_type", "click").map);
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28494).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view has to be in place before the findViewById lookups below, or they
        // return null and the listener calls throw.
        setContentView(2131493629);
        Window window = getWindow();
        // When there is no window the sizing and gravity steps are skipped, but both click
        // listeners are still attached.
        if (window != null) {
            Context context = window.getContext();
            // Height below the status bar; falls back to MATCH_PARENT when it comes out as zero.
            int sheetHeight = UIUtils2.getScreenHeight(context) - UIUtils2.getStatusBarHeight(window.getContext());
            window.setLayout(-1, sheetHeight == 0 ? -1 : sheetHeight);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowManager.LayoutParams attributes2 = window.getAttributes();
            attributes2.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            // design_bottom_sheet is the container BottomSheetDialog puts the content in; a
            // ColorDrawable of color 0 is fully transparent, so only the layout's own background
            // shows.
            View sheet = window.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundDrawable(new ColorDrawable(0));
            }
            setCanceledOnTouchOutside(true);
        }
        ((DmtTextView) findViewById(R.id.secondary_button)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28490).isSupported) {
                    return;
                }
                ScreenshotGuideDialog.this.dismiss();
            }
        });
        ((LinearLayout) findViewById(2131296674)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28493).isSupported) {
                    return;
                }
                Context context2 = view.getContext();
                String string = view.getContext().getResources().getString(2131756958);
                final LoadingDialog loadingDialog = new LoadingDialog(context2, string);
                loadingDialog.show();
                // The loading dialog stays up until one of the callbacks below runs; the fixed
                // guideScene string and the value 0 are passed as the setting.
                ImApiUtil.setPushSettingItem(ScreenshotGuideDialog.this.guideScene, 0, new ImApiUtil.ActionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int i, Object obj) {
                        if (PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, 28491).isSupported) {
                            return;
                        }
                        // The confirm event, the local guide flag and onConfirm happen only on
                        // success, and onConfirm runs after both dialogs have been dismissed.
                        EventReporter.onEvent("screenshot_more_button", EventMapBuilder.newBuilder().appendParam("event_type", "confirm").map);
                        ConversationSettingsManager.getInstance().setScreenshotGuideEnabled(false);
                        loadingDialog.dismiss();
                        ScreenshotGuideDialog.this.dismiss();
                        ScreenshotGuideDialog.this.onConfirm.invoke();
                    }

                    @Override
                    public void onException(int i, Exception exc) {
                        if (PatchProxy.proxy(new Object[]{new Integer(i), exc}, this, changeQuickRedirect, false, 28492).isSupported) {
                            return;
                        }
                        // On failure the guide dialog stays open and the local flag is left as it
                        // was, so the user can try again or close the sheet.
                        UIUtils2.displayToast(view.getContext(), 2131756954);
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    public ScreenshotGuideDialog(Context context, Function0<Unit> function0) {
        super(context, R.style.im_bottom_share_dialog);
        this.onConfirm = function0;
        // guideScene is the same for every instance and is the first argument given to
        // setPushSettingItem.
        this.guideScene = "screenshots_guide_sharing";
    }
}
