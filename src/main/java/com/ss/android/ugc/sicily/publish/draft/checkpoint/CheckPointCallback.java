/*
 * Contract for a checkpoint handler. It saves a CreationModel as a checkpoint, either with a
 * workspace or asynchronously, and exposes the saved publish draft. It decides whether to show and
 * handles resuming, and it builds its dialogs for an Activity.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface CheckPointCallback {
    void onConfirm();

    boolean shouldShow(boolean shouldShow);

    void onResume();

    void saveCheckPoint(CreationModel creationModel, String workspace, int publishStep);

    void saveCheckPointAsync(CreationModel creationModel, int publishStep);

    PublishDraft getPublishParams();

    void showTimeDialog(Activity activity, long exitTimeStamp);

    /**
     * Both dialog builders take separate confirm and cancel listeners, which leaves the button
     * handling to the caller.
     */
    Dialog createSecondDialog(Activity activity, DialogInterface.OnClickListener onConfirmListener, DialogInterface.OnClickListener onCancelListener);

    Dialog createDraftDialog(Activity activity, DialogInterface.OnClickListener onConfirmListener, DialogInterface.OnClickListener onCancelListener);
}
