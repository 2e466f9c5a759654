/*
 * Saves the current creation as a per-user check point draft, decides whether to offer it again,
 * restores it, and builds the dialogs that prompt the user. Saves run on the draft executor under
 * the id "CHECK_POINT" plus the current uid, then write a scene number to CheckpointStore.
 * shouldShow checks restorability only when that scene is 1 or 2, and showTimeDialog restores only
 * for those two scenes. The restored flag and the dialog field are shared: shouldShow sets
 * restored and showTimeDialog clears it, while createDraftDialog stores the shown dialog that
 * onResume may dismiss. Each method first lets PatchProxy take over the call when a hotfix patch
 * supports it.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.publish.DebugChecker;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.DraftExecutors;
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper;
import com.ss.android.ugc.sicily.publish.draft.DraftRepository;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.JsonParamBuilder;
import com.ss.android.ugc.sicily.publish.publishcore.ui.DraftValidator;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

/**
 * Callback implementation kept in memory between calls; it holds the last loaded check point, a
 * weak activity handle, the current draft dialog and the restore flags.
 */
@Metadata
public final class CheckPointManager implements CheckPointCallback {
    /**
     * Last draft returned by getPublishParams, with draftId already replaced by its creation id;
     * it keeps its previous value when a later load finds nothing.
     */
    public PublishDraft checkPointDraft;
    /**
     * Set by both dialog builders; the weak reference does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Dialog shown by createDraftDialog; it is cleared when either of its buttons is clicked or
     * when onResume dismisses it. createSecondDialog never sets it.
     */
    public Dialog dialog;
    /**
     * Result of the last restorability check in shouldShow; showTimeDialog resets it to false.
     */
    public boolean restored;
    /**
     * Set to true on every unpatched call to shouldShow.
     */
    public boolean restoreAttempted;
    /**
     * Hotfix redirect that PatchProxy consults; while it has no supporting patch, each method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckPointManager() {
    }

    @Override
    public void saveCheckPoint(CreationModel model, String reorderType, int continueEditScene) {
        // When a patch supports the call, the save is skipped entirely.
        if (PatchProxy.proxy(new Object[]{model, reorderType, continueEditScene}, this, changeQuickRedirect, false, 55594).isSupported) {
            return;
        } else {
            // Final copies so the anonymous Runnable can capture them.
            final int scene = continueEditScene;
            final CreationModel source = model;
            // The save runs later on the draft executor, so it may finish after the reset of the
            // last shown id at the end of this method.
            DraftExecutors.INSTANCE.getExecutor().execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55573).isSupported) {
                        return;
                    }

                    // Start time for the duration field of the create report.
                    long createTime = System.currentTimeMillis();
                    try {
                        if (source != null) {
                            PublishDraft md = DraftModelMapper.toDraft(source);
                            // Publish type 50 marks drafts saved by this path; the id below gives
                            // each user a single fixed check point id.
                            md.setPublishType(50);
                            md.draftId = "CHECK_POINT" + AccountProxy2.shared.currentUid();
                            // A draft without a music model carries no music path either.
                            if (md.musicModel == null) {
                                md.musicPath = null;
                            }
                            PublishHolder.getPublishService().getDraftStore().setDraftFlag(md, false);
                        }

                        // The scene is recorded even when source is null and nothing is saved; a
                        // throw above skips it and leaves the previous scene.
                        CheckpointStore.setCheckpointScene(scene);
                        // The second argument is a status: 0 on this path, 1 in the catch below.
                        // Both paths measure from the same start time.
                        reportCreateFailure(createTime, 0, scene);
                    } catch (Throwable e) {
                        reportCreateFailure(createTime, 1, scene);
                    }

                }
            });
            // Runs at once on the calling thread. Clearing the id lets the next back press offer
            // the new check point, because isRestorable compares against this value.
            CheckpointStore.setLastShowPointId("");
        }
    }

    @Override
    public boolean shouldShow(boolean isBackPress) {
        // The boolean is passed to PatchProxy as byte 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isBackPress ? (byte) 1 : 0}, this, changeQuickRedirect, false, 55585);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Only scenes 1 and 2 recompute restored. Any other scene, such as 3 after onConfirm,
            // returns whatever restored already holds.
            int scene = CheckpointStore.getCheckpointScene();
            if (scene == 1 || scene == 2) {
                this.restored = this.isRestorable(isBackPress);
            }

            this.restoreAttempted = true;
            // On a back press that offers the check point, its creation id is remembered, so the
            // next back press is refused by isRestorable. A missing draft or id is stored as "".
            if (this.restored && isBackPress) {
                PublishDraft draft = this.getPublishParams();
                String pointId;
                if (draft == null || (pointId = draft.ensureCreationId()) == null) {
                    pointId = "";
                }
                CheckpointStore.setLastShowPointId(pointId);
            }

            return this.restored;
        }
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55596).isSupported) {
            return;
        } else {
            // Scene 3 is neither 1 nor 2, so shouldShow stops re-evaluating and showTimeDialog
            // restores nothing.
            CheckpointStore.setCheckpointScene(3);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55590).isSupported) {
            return;
        } else {
            // Only a dialog that is still showing is dismissed and dropped; a dialog that is not
            // showing stays referenced.
            Dialog current = this.dialog;
            if (current != null && current.isShowing()) {
                Dialog showing = this.dialog;
                if (showing != null) {
                    showing.dismiss();
                }
                this.dialog = (Dialog) null;
            }
        }
    }

    @Override
    public PublishDraft getPublishParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55582);
        if (proxyResult.isSupported) {
            return (PublishDraft) proxyResult.result;
        } else {
            PublishDraft draft = null;
            try {
                // Loads the fixed per-user check point id that both save paths write.
                PublishDraft stored = PublishHolder.getPublishService().getDraftStore().loadDraft("CHECK_POINT" + AccountProxy2.shared.currentUid());
                if (stored != null) {
                    // The returned draft's id becomes its creation id, so callers see the creation
                    // id rather than the check point key.
                    stored.draftId = stored.ensureCreationId();
                    this.checkPointDraft = stored;
                    draft = stored;
                }
            } catch (Throwable ignored) {

            }

            return draft;
        }
    }

    /**
     * Restorable when a draft exists, it was not already shown on this kind of back press, and
     * DraftValidator.checkMusic reports 0 as its first value. For example, with isBackPress false
     * only the music check decides.
     */
    private final boolean isRestorable(boolean isBackPress) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isBackPress ? (byte) 1 : 0}, this, changeQuickRedirect, false, 55581);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            PublishDraft draft = this.getPublishParams();
            if (draft != null) {
                try {
                    PublishHolder.getPublishService().getDraftStore().loadDraft(draft.ensureCreationId());
                } catch (Throwable ignored) {
                }

                // a check point already shown on back press is not offered again
                return isBackPress && TextUtils.equals(CheckpointStore.getLastShowPointId(),
                        draft.ensureCreationId())
                        ? false : ((Number) DraftValidator.checkMusic(draft).getFirst()).intValue() == 0;
            } else {
                // With no stored draft there is nothing to restore.
                return false;
            }
        }
    }

    @Override
    public void showTimeDialog(Activity activity, long createTime) {
        if (PatchProxy.proxy(new Object[]{activity, createTime}, this, changeQuickRedirect, false, 55589).isSupported) {
            return;
        }
        // The createTime argument is replaced, so reported durations are measured from this call.
        createTime = System.currentTimeMillis();
        int scene = CheckpointStore.getCheckpointScene();
        DebugChecker.INSTANCE.logEvent("enter checkPointScene is " + scene);
        // Cleared before restoring, so a later shouldShow starts from false unless scene 1 or 2
        // sets it again.
        this.restored = false;
        CheckPointHelper.CheckPointResult result;

        // Scene 1 restores into editing with openImagePage false.
        if (scene == 1) {
            DebugChecker.INSTANCE.logEvent("enter edit restore");
            PublishDraft draft = this.getPublishParams();
            // A missing draft is reported with status 1 and the reason "draft is null".
            if (draft == null) {
                reportRestoreFailure(createTime, 1, "draft is null");
                return;
            }

            // The draft's music is placed in the shared PublishState before the result is built.
            PublishState.getInstance().setMusic(draft.musicModel);
            result = CheckPointHelper.createResult(activity, draft, false);
            // When createResult returns null, the method returns without any report.
            if (result != null) {
                CreationModel creation = null;

                try {
                    // A conversion failure is reported with status 1 and the exception message as
                    // the reason.
                    creation = DraftModelMapper.fromDraft(draft);
                } catch (Exception e) {
                    reportRestoreFailure(createTime, 1, e.getMessage());
                    return;
                }

                DebugChecker.INSTANCE.logEvent("enter checkPointScene model finish");
                creation.setContinueEditScene(1);
                result.openImagePage = false;
                // Hands the draft and the prepared result to CheckPointHelper, stamped with the
                // current time.
                CheckPointHelper.prepareAndCheck(activity, draft, 0, System.currentTimeMillis(), result);
                // Success is reported with status 0 and an empty reason.
                reportRestoreFailure(createTime, 0, "");
                return;
            }

            return;
        }

        // Scene 2 follows the same steps but sets openImagePage to true. Any scene other than 1 or
        // 2 does nothing and reports nothing.
        if (scene == 2) {
            DebugChecker.INSTANCE.logEvent("enter publish restore");
            PublishDraft draft = this.getPublishParams();
            if (draft == null) {
                reportRestoreFailure(createTime, 1, "draft is null");
                return;
            }

            PublishState.getInstance().setMusic(draft.musicModel);
            result = CheckPointHelper.createResult(activity, draft, false);
            if (result != null) {
                CreationModel creation = null;

                try {
                    creation = DraftModelMapper.fromDraft(draft);
                } catch (Exception e) {
                    reportRestoreFailure(createTime, 1, e.getMessage());
                    return;
                }

                creation.setContinueEditScene(1);
                DebugChecker.INSTANCE.logEvent("enter checkPointScene publish model finish");
                result.openImagePage = true;
                CheckPointHelper.prepareAndCheck(activity, draft, 0, System.currentTimeMillis(), result);
                reportRestoreFailure(createTime, 0, "");
                return;
            }

            return;
        }
    }

    @Override
    public void saveCheckPointAsync(CreationModel model, int continueEditScene) {
        if (PatchProxy.proxy(new Object[]{model, continueEditScene}, this, changeQuickRedirect, false, 55583).isSupported) {
            return;
        } else {
            // Unlike saveCheckPoint, this path does not reset the last shown id and sends no
            // create report; the caller's scene becomes both the publish type and the recorded
            // scene.
            DraftExecutors.INSTANCE.getExecutor().execute(new SaveCheckPointTask(model, continueEditScene));
        }
    }

    /**
     * The parameter named scene is the status sent as reportEvent's second argument (0 on success,
     * 1 on failure). For example, a save that started 1200 ms earlier with continueEditScene 1
     * sends duration "1200" and scene "1".
     */
    private final void reportCreateFailure(long startTime, int scene, int continueEditScene) {
        if (PatchProxy.proxy(new Object[]{startTime, scene, continueEditScene}, this, changeQuickRedirect, false, 55587).isSupported) {
            return;
        } else {
            ApmReporter.instance.reportEvent("sicily_draft_create_fail_rate", scene, JsonParamBuilder.create().putString("duration", "" + (System.currentTimeMillis() - startTime)).putString("scene", "" + continueEditScene).toJsonObject());
        }
    }

    /**
     * Same shape as the create report, with status 0 or 1, the elapsed milliseconds as duration,
     * and the given description as reason.
     */
    private final void reportRestoreFailure(long startTime, int scene, String description) {
        if (PatchProxy.proxy(new Object[]{startTime, scene, description}, this, changeQuickRedirect, false, 55588).isSupported) {
            return;
        } else {
            ApmReporter.instance.reportEvent("sicily_draft_restore_fail_rate", scene, JsonParamBuilder.create().putString("duration", "" + (System.currentTimeMillis() - startTime)).putString("reason", "" + description).toJsonObject());
        }
    }

    @Override
    public Dialog createSecondDialog(Activity activity, DialogInterface.OnClickListener secondConfirmListener, DialogInterface.OnClickListener cancelListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, secondConfirmListener, cancelListener}, this, changeQuickRedirect, false, 55584);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        } else {
            this.activityRef = new WeakReference<>(activity);
            // The view is inflated without a parent, so its layout params are set by hand: -1 and
            // -2 mean match-parent width and wrap-content height.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_checkpoint_layout_two_button, (ViewGroup) null);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            // The three cover views are passed to CheckPointCoverLoader through weak references,
            // so a pending cover load does not keep the views alive.
            WeakReference cover = new WeakReference<>(view.findViewById(R.id.cover_left));
            WeakReference wref = new WeakReference<>(view.findViewById(R.id.cover_mid));
            WeakReference coverRight = new WeakReference<View>(view.findViewById(R.id.cover_right));
            CheckPointCoverLoader.INSTANCE.bindCover(cover, wref, coverRight);
            // The positive "leave" button calls cancelListener and the negative "continue edit"
            // button calls secondConfirmListener.
            DmtDialog mdialog = new DmtDialog.AlertDialogBuilder(activity).setView(view)
                    .setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_1_1))
                    .setPositiveButton(R.string.publish_checkpoint_leave, cancelListener)
                    .setNegativeButton(R.string.publish_checkpoint_continue_edit, secondConfirmListener)
                    .create();
            // The shown dialog is returned but not stored in dialog, so onResume never dismisses
            // it.
            return mdialog.showDialog();

        }
    }

    @Override
    public Dialog createDraftDialog(Activity activity, DialogInterface.OnClickListener secondConfirmListener, final DialogInterface.OnClickListener cancelListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, secondConfirmListener, cancelListener}, this, changeQuickRedirect, false, 55586);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        } else {
            this.activityRef = new WeakReference<>(activity);
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_checkpoint_layout_three_button, (ViewGroup) null);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            WeakReference wref = new WeakReference<>(view.findViewById(R.id.cover_left));
            WeakReference coverMid = new WeakReference<>(view.findViewById(R.id.cover_mid));
            WeakReference coverRight = new WeakReference<View>(view.findViewById(R.id.cover_right));
            CheckPointCoverLoader.INSTANCE.bindCover(wref, coverMid, coverRight);
            // The three-button layout gets its title text set here; the two-button one keeps the
            // title from its layout.
            DmtTextView dmttv = (DmtTextView) view.findViewById(R.id.checkpoint_title);
            dmttv.setText(R.string.checkpoint_publish_tips_title);
            DmtDialog mdialog = new DmtDialog.AlertDialogBuilder(activity).setView(view)
                    .setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_1_1))
                    .setPositiveButton(R.string.checkpoint_save_as_draft, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface di, int i) {
                            if (PatchProxy.proxy(new Object[]{di, Integer.valueOf(i)}, this, changeQuickRedirect, false, 55578).isSupported) {
                                return;
                            }

                            // The field is cleared before delegating, so a later onResume does not
                            // dismiss a dialog the user has already answered.
                            CheckPointManager.this.dialog = (Dialog) null;
                            cancelListener.onClick(di, i);
                        }
                    }).setNegativeButton(R.string.publish_checkpoint_continue_edit, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface di, int i) {
                            if (PatchProxy.proxy(new Object[]{di, Integer.valueOf(i)}, this, changeQuickRedirect, false, 55579).isSupported) {
                                return;
                            }

                            CheckPointManager.this.dialog = (Dialog) null;
                            secondConfirmListener.onClick(di, i);
                        }
                    }).create();
            // Stored so that onResume can dismiss it while it is still showing.
            this.dialog = mdialog.showDialog();
            return this.dialog;
        }
    }

    /**
     * Background save that mirrors saveCheckPoint, except that the given scene is used both as the
     * publish type and as the recorded scene.
     */
    @Metadata
    public static final class SaveCheckPointTask implements Runnable {
        public final CreationModel model;
        public final int scene;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55580).isSupported) {
                return;
            }

            try {
                // With a null model nothing is saved, but the scene is still recorded.
                if (this.model != null) {
                    PublishDraft md = DraftModelMapper.toDraft(this.model);
                    md.setPublishType(this.scene);
                    md.draftId = "CHECK_POINT" + AccountProxy2.shared.currentUid();
                    if (md.musicModel == null) {
                        md.musicPath = null;
                    }

                    PublishHolder.getPublishService().getDraftStore().setDraftFlag(md, false);
                }

                // Records this.scene (70 from a publish, which shouldShow never restores). Nothing is
                // set if the save throws.
                CheckpointStore.setCheckpointScene(this.scene);
            } catch (Throwable ignored) {
            }

        }

        public SaveCheckPointTask(CreationModel model, int scene) {
            this.model = model;
            this.scene = scene;
        }
    }
}
