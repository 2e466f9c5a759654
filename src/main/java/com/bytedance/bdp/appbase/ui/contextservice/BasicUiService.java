/*
 * Routes an app context's toasts and dialogs to the host's BdpHostBaseUIService, obtained from
 * BdpManager. Toast calls are posted to the UI thread and return nothing. Action sheets and modals
 * run on the calling thread and need a current activity. They return a BaseOperateResult saying
 * whether the request was handed off, and the user's choices come back only through the supplied
 * callbacks.
 */
package com.bytedance.bdp.appbase.ui.contextservice;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.service.protocol.operate.sync.BaseOperateResult;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ActionSheetCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ModalCallback;

import kotlin.Metadata;

@Metadata
public class BasicUiService extends ContextService<BaseAppContext> {
    /**
     * Nothing to release here, since the service keeps no state of its own.
     */
    @Override
    public void onDestroy() {
    }

    public BasicUiService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    /**
     * The activity is looked up when the posted runnable runs, not when showToast is called, so
     * the toast attaches to whatever activity is in front at that moment.
     */
    public void showToast(final String title, final String icon, final long duration, final String imagePath) {
        BdpThreadUtil.runOnUIThread(new Runnable() {
            public final void run() {
                BdpHostBaseUIService bdpHostBaseUIService = BdpManager.getInst().getService(BdpHostBaseUIService.class);
                // Fall back to the application context when no activity is in front
                Context context = BasicUiService.this.getContext().getCurrentActivity();
                if (context == null) {
                    context = BasicUiService.this.getContext().getApplicationContext();
                }
                bdpHostBaseUIService.showToast(context, title, icon, duration, imagePath);
            }
        });
    }

    /**
     * Returns OK as soon as the sheet is handed to the host, before the user picks anything; with
     * no current activity the sheet is not shown and an internal error result is returned instead.
     */
    public BaseOperateResult showActionSheet(String title, String[] items, ActionSheetCallback actionSheetCallback) {
        Activity currentActivity = getContext().getCurrentActivity();
        if (currentActivity != null) {
            BdpManager.getInst().getService(BdpHostBaseUIService.class).showActionSheet(currentActivity, title, items, actionSheetCallback);
            return BaseOperateResult.Companion.createOK();
        }
        return BaseOperateResult.Companion.createInternalError("Activity is null, can't get current activity");
    }

    /**
     * Follows the same activity rule as showActionSheet; the host receives the arguments in order,
     * with a fixed true inserted after showCancel.
     */
    public BaseOperateResult showModal(String title, String content, String editHint, boolean showCancel, String cancelText, String cancelColor, String confirmText, String confirmColor, ModalCallback modalCallback) {
        Activity currentActivity = getContext().getCurrentActivity();
        if (currentActivity != null) {
            BdpManager.getInst().getService(BdpHostBaseUIService.class).showModal(currentActivity, title, content, editHint, showCancel, true, cancelText, cancelColor, confirmText, confirmColor, modalCallback);
            return BaseOperateResult.Companion.createOK();
        }
        return BaseOperateResult.Companion.createInternalError("Activity is null, can't get current activity");
    }

    /**
     * Reuses the stateless HideToast singleton instead of allocating a new runnable on each call.
     */
    public void hideToast() {
        BdpThreadUtil.runOnUIThread(HideToast.INSTANCE);
    }
}
