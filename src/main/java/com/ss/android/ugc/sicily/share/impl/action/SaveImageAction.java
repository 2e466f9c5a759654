/*
 * Share-panel action that saves one image of the shared item. performAction asks for the
 * write-storage permission through the top activity and logs a download event. Once the permission
 * is granted, the shared ShareState status picks the path: zero or more saves directly, and a
 * negative value opens a DownloadSelectDialog on the bottom activity. The direct save takes the
 * image entry at that status index and its first URL, then hands them with the author's display id
 * to WatermarkImageSaver. The save runs on the io scheduler while the loading dialog is shown and
 * hidden around it.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.permission.PermissionRequester;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.watermark.WatermarkImageSaver;
import com.ss.android.ugc.sicily.share.impl.ui.DownloadSelectDialog;
import com.ss.android.ugc.sicily.share.impl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class SaveImageAction extends ShareAction {
    /**
     * Passed to PatchProxy.proxy in every method here; when a call reports isSupported, that
     * method returns or uses the proxied result instead of its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to the DownloadSelectDialog created in showProgressDialog, and stays null until that
     * path has run.
     */
    public DownloadSelectDialog progressDialog;

    /**
     * Returns without asking when the tracker has no top activity; the context parameter is used
     * only on the dialog path inside the callback.
     */
    private final void requestStoragePermission(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66834).isSupported) {
            return;
        }
        Activity topActivity = ActivityTracker.Companion.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Only a grant does work; a denial returns at once, so the user sees nothing from this
        // action then.
        PermissionNotifier notifier = new PermissionNotifier() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void checkPermissions(String... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 66824).isSupported) {
                    return;
                }
                // A selected image is saved directly; otherwise the download dialog is shown
                ShareState state = ShareState.INSTANCE;
                // The same status is the list index in saveImage, so a status of 2 saves the third
                // image, while any negative value routes to the dialog.
                if (state.getShareStatus() >= 0) {
                    SaveImageAction.saveImageInternal(SaveImageAction.this);
                } else {
                    SaveImageAction.showProgressDialogFor(SaveImageAction.this, context);
                }
            }

            @Override
            public void denyPermissions(String... args) {
                if (PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 66825).isSupported) {
                    return;
                }
            }
        };
        // Only WRITE_EXTERNAL_STORAGE is requested, through a helper bound to the top activity
        // found above.
        PermissionRequester.createHelper(topActivity).request(notifier, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Does nothing when no struct has been set on the action or when the bottom activity is not a
     * FragmentActivity, because the dialog needs its support fragment manager.
     */
    private final void showProgressDialog(Context context) {
        SicilyStruct file;
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66833).isSupported || (file = super.shareStruct) == null) {
            return;
        }
        Activity bottom = ActivityTracker.Companion.getInstance().getBottomActivity();
        if (!(bottom instanceof FragmentActivity)) {
            bottom = null;
        }
        FragmentActivity misActivity = (FragmentActivity) bottom;
        if (misActivity == null) {
            return;
        }
        FragmentManager fragmentManager = misActivity.getSupportFragmentManager();
        // The dialog is built from the whole shared struct rather than from one chosen image.
        DownloadSelectDialog dialog = DownloadSelectDialog.factory.create(fragmentManager, file);
        this.progressDialog = dialog;
    }

    /**
     * Reads the item from the ShareState share handler, not from shareStruct, so a SicilyShareItem
     * must be registered there. If any link in the chain is missing (handler, struct, image, image
     * list, entry's URL list, first URL), the call ends silently.
     */
    private final void saveImage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66831).isSupported) {
            return;
        }
        ShareState state = ShareState.INSTANCE;
        ShareItem shareHandler = state.getShareHandler();
        if (!(shareHandler instanceof SicilyShareItem)) {
            shareHandler = null;
        }
        SicilyShareItem info = (SicilyShareItem) shareHandler;
        if (info == null) {
            return;
        }
        SicilyStruct sicilyStruct = info.sicilyStruct;
        if (sicilyStruct == null) {
            return;
        }
        SicilyImage image = sicilyStruct.getImage();
        if (image == null) {
            return;
        }
        List<ImageUrlStruct> images = image.getImages();
        if (images == null) {
            return;
        }
        ShareState state2 = ShareState.INSTANCE;
        int secondSaveStatus = state2.getShareStatus();
        // The status is used as the list position, so status 0 picks the first ImageUrlStruct;
        // through the permission callback, only statuses of zero or more reach here.
        ImageUrlStruct imageUrlStruct = images.get(secondSaveStatus);

        List<String> urlList = imageUrlStruct == null ? null : imageUrlStruct.getUrlList();
        if (urlList == null) {
            return;
        }
        // Only the first URL of the chosen entry is saved.
        Object obj = urlList.get(0);
        if (obj == null) {
            return;
        }
        WatermarkImageSaver instance = WatermarkImageSaver.INSTANCE;
        // saveAll takes a list, so the single URL is wrapped in a one-item list. The display id is
        // null when the struct has no author.
        ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{(String) obj});
        UserStruct it = FeedStructKt.getAuthor(sicilyStruct);
        String str = it == null ? null : UserStructUtilsKt.getDisplayId(it);
        // The save runs on the io scheduler and its callbacks come back on the main thread. Each
        // emitted value is ignored, an error shows the share-failed toast, and completion runs
        // SaveSuccessAction with this struct.
        instance.saveAll(arrayList, str)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingConsumer.INSTANCE)
                .doFinally(HideLoadingAction.INSTANCE)
                .subscribe(IgnoreResultConsumer.INSTANCE, ShowErrorConsumer.INSTANCE, new SaveSuccessAction(sicilyStruct));
    }

    /**
     * Static bridge that the permission callback uses to run the private saveImage on the given
     * action.
     */
    public static final void saveImageInternal(SaveImageAction action) {
        if (PatchProxy.proxy(new Object[]{action}, null, patchRedirect, true, 66835).isSupported) {
            return;
        }
        action.saveImage();
    }

    /**
     * Static bridge that the permission callback uses to run the private showProgressDialog on the
     * given action with the caller's context.
     */
    public static final void showProgressDialogFor(SaveImageAction action, Context context) {
        if (PatchProxy.proxy(new Object[]{action, context}, null, patchRedirect, true, 66832).isSupported) {
            return;
        }
        action.showProgressDialog(context);
    }

    @Override
    public ActionUiInfo getUiInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66836);
        // Uses the save label and save-image icon unless the redirect supplies its own
        // ActionUiInfo.
        return result.isSupported ? (ActionUiInfo) result.result : new ActionUiInfo(R.string.share_action_save, R.drawable.share_action_save_image);
    }

    @Override
    public com.ss.android.ugc.sicily.share.api.ShareAction getAction() {
        return com.ss.android.ugc.sicily.share.api.ShareAction.SAVE;
    }

    @Override
    public boolean needsLogin() {
        // Saving is offered to users who are not logged in.
        return false;
    }

    @Override
    public void performAction(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66837).isSupported) {
            return;
        }
        // The download event is sent after the request call, whether or not the permission is
        // later granted.
        requestStoragePermission(context);
        EventLogger.newEvent().send("download");
    }
}
