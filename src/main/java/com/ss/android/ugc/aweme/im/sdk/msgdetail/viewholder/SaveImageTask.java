/*
 * Saves one picture to the gallery off the main thread: PictureViewHolder.saveImageToGallery hands
 * this Callable to Task.callInBackground. It logs, then asks ImageSaveHelper.saveImageToGallery to
 * write the picture using the stored cache flags and UrlModel. On success it posts the success
 * toast and records the save with ImEventTracker; on failure it posts the failure toast and
 * reports a failed result. Both toasts go through Task.call with Task.UI_THREAD_EXECUTOR, so they
 * show on the UI thread whatever thread runs the callback.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImageSaveHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class SaveImageTask implements Callable<Unit> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * All three values are set once in the constructor; the flags are boxed as Boolean when passed
     * to ImageSaveHelper.
     */
    public final boolean encryptCache;
    public final boolean privateCache;
    public final UrlModel urlModel;

    @Override
    public Unit call() {
        saveImage();
        // Returning Unit lets the class serve as a Callable<Unit> for Task.callInBackground.
        return Unit.INSTANCE;
    }

    public final void saveImage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24080).isSupported) {
            return;
        }
        ImLog.logInfo("PictureViewHolder", "method: saveImageToGallery(...) -> call ImageSaveHelper.saveImageToGallery(...)");
        ImageSaveHelper.saveImageToGallery(Boolean.valueOf(this.privateCache), Boolean.valueOf(this.encryptCache), this.urlModel, new ImageSaveHelper.SaveCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSaveSuccess() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24079).isSupported) {
                    return;
                }
                Task.call(ShowSaveSuccessToast.INSTANCE, Task.UI_THREAD_EXECUTOR);
                ImEventTracker.getInstance().onImageSaved();
                ImEventTracker.getInstance().reportSaveResult("pic", true, "save success");
            }

            @Override
            public void onSaveFailed() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24078).isSupported) {
                    return;
                }
                Task.call(ShowSaveFailedToast.INSTANCE, Task.UI_THREAD_EXECUTOR);
                ImEventTracker.getInstance().reportSaveResult("pic", false, "save filed");
            }
        });
    }

    public SaveImageTask(boolean privateCache, boolean encryptCache, UrlModel urlModel) {
        this.privateCache = privateCache;
        this.encryptCache = encryptCache;
        this.urlModel = urlModel;
    }
}
