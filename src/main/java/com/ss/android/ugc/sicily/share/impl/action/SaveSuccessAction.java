/*
 * Completion action for an image save. It reports share stats for the saved item's aweme id and
 * then shows the save-success toast on the bottom activity. SaveImageAction creates one for each
 * save, passing the struct it saved.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.status.ShareStatusReporter;

import kotlin.Metadata;

@Metadata
public final class SaveSuccessAction implements io.reactivex.functions.Action {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The saved item; only its aweme id is read, for the stats report.
     */
    public final SicilyStruct sicilyStruct;

    public SaveSuccessAction(SicilyStruct sicilyStruct) {
        this.sicilyStruct = sicilyStruct;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null aweme id into the text "null", so a report is still sent in
        // that case.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66830).isSupported) {
            return;
        }
        // Mask 6 leaves the last two arguments at their defaults
        ShareStatusReporter.reportStats$default(ShareStatusReporter.INSTANCE,
                String.valueOf(FeedStructKt.getAwemeId(this.sicilyStruct)), null, 0, 6, null);
        // The toast goes to the current bottom activity, and its text is read from resources
        // through DisplayUtils.
        Activity bottomActivity = ActivityTracker.Companion.getInstance().getBottomActivity();
        String string = DisplayUtils.getString(R.string.share_save_image_success);
        ToastUtils.show(bottomActivity, string);
    }
}
