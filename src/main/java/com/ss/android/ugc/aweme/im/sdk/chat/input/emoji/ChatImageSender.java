/*
 * Starts the single-pick album chooser, optionally behind a storage permission request, and turns
 * a chosen image into a queued chat upload. sendImage runs its checks in order and stops at the
 * first failure, showing a toast and, when a listener is given, calling onComplete with 0 and a
 * reason string. Images that pass are prepared on Task.BACKGROUND_EXECUTOR, in sendImage itself
 * for absolute paths or in compressAndSend for other paths. The resulting PathResult is read on
 * Task.UI_THREAD_EXECUTOR, which hands the file to ImMessageSender.queueUpload. The static methods
 * and task bodies each start with a PatchProxy check whose supported result replaces the rest.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Task;

import bytedance.io.BdFileSystem;

import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbConstants;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ImMessageSender;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.io.File;
import java.util.concurrent.Callable;

public class ChatImageSender {
    /**
     * Redirect handle given to the PatchProxy checks of the static methods; each anonymous class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Largest accepted image in bytes; the experiment value is in megabytes.
    public static final int maxImageSize = imsaas.com.bytedance.a.a.d_2.a().b(ImAbConstants.class) * 1024 * 1024;

    /**
     * Hand-off from the background stage to the UI stage: filePath is set when a file is ready to
     * upload, errorMessage when resizing returned 2, and the UI stage treats a null or empty
     * filePath as failure.
     */
    public static class PathResult {
        public String errorMessage;
        public String filePath;
    }

    /**
     * Opens the chooser directly with no permission request; requestPermissionAndChoose is the
     * entry point that asks first.
     */
    public static void chooseImage(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13076).isSupported) {
            openMediaChooser(activity);
        }
    }

    /**
     * The chooser opens only when the permission callback receives true; a false result ends the
     * flow silently.
     */
    public static void requestPermissionAndChoose(final Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13072).isSupported) {
            StoragePermissionHelper.getInstance().requestStoragePermission(activity, new ResultCallback2<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 13071).isSupported && bool.booleanValue()) {
                        ChatImageSender.chooseImage(activity);
                    }
                }
            });
        }
    }

    /**
     * Resetting MediaChooseTracker before markAlbumOpen starts a fresh tracking session for this
     * album visit. The chooser is launched for a result with request code 1, and the album entry
     * is logged after the launch.
     */
    public static void openMediaChooser(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13075).isSupported) {
            MediaChooseTracker.reset();
            MediaChooseTracker.markAlbumOpen();
            ChooseParameters chooseParameters = new ChooseParameters(257);
            chooseParameters.setSupportMultiSelect(false);
            chooseParameters.setScene(2);
            MediaChooseActivity.startForResult(activity, chooseParameters, 1);
            ChatLogUtils.logAlbumEnter();
        }
    }

    /**
     * The checks run in a fixed order (m.b result, then dimensions, then path form and file size),
     * and the first failure ends the call. A null listener only skips the onComplete reports in
     * this class; on success queueUpload receives the same listener.
     */
    public static void sendImage(EmojiAddParamsFactory emojiAddParamsFactory, UrlModelWithFlagListener urlModelWithFlagListener) {
        if (!PatchProxy.proxy(new Object[]{emojiAddParamsFactory, urlModelWithFlagListener}, null, changeQuickRedirect, true, 13073).isSupported) {
            // A false m.b result fails with network_error before anything else is looked at.
            if (!m.b(AppContextManager.INSTANCE.getApplicationContext())) {
                com.bytedance.ies.dmt.ui.toast.DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_group_generic_toast).show();
                if (urlModelWithFlagListener != null) {
                    urlModelWithFlagListener.onComplete(0, "network_error");
                }
            } else if (emojiAddParamsFactory.getWidth() <= 40 || emojiAddParamsFactory.getHeight() <= 40) {
                com.bytedance.ies.dmt.ui.toast.DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756182).show();
                if (urlModelWithFlagListener != null) {
                    urlModelWithFlagListener.onComplete(0, "image_size_too_small_error");
                }
            } else if (!FileUtils.isAbsolutePath(emojiAddParamsFactory.getPath())) {
                compressAndSend(emojiAddParamsFactory, urlModelWithFlagListener);
            } else {
                String path = emojiAddParamsFactory.getPath();
                File file = new File(path);
                // The byte limit is applied only when c.a_2.b returns true for the file. With an
                // experiment value of 5, maxImageSize is 5242880, so a 6 MB file is rejected here.
                // A file for which c.a_2.b returns false skips this limit and continues.
                if (com.bytedance.common.utility.c.a_2.b(file) && file.length() > maxImageSize) {
                    com.bytedance.ies.dmt.ui.toast.DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756181).show();
                    if (urlModelWithFlagListener != null) {
                        urlModelWithFlagListener.onComplete(0, "image_size_too_large_error");
                    }
                } else {
                    // File work runs on the background executor and the outcome on the UI thread
                    // executor, so toasts and queueUpload are called from the main thread.
                    Task.call(new Callable<PathResult>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public PathResult call() {
                            return resolvePath();
                        }

                        public PathResult resolvePath() {
                            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13068);
                            if (proxy.isSupported) {
                                return (PathResult) proxy.result;
                            }
                            PathResult pathResult = new PathResult();
                            String path = emojiAddParamsFactory.getPath();
                            // When c.a_2.b returns true the original path is sent untouched.
                            // Otherwise a compressed copy is made and resizeImage is called with
                            // limits 300 and 300; a return of 2 turns into an error message
                            // instead of a path.
                            if (com.bytedance.common.utility.c.a_2.b(new File(path))) {
                                pathResult.filePath = emojiAddParamsFactory.getPath();
                            } else {
                                String compressImage = BitmapUtils.compressImage(emojiAddParamsFactory.getPath());
                                int resizeImage = BitmapUtils.resizeImage(emojiAddParamsFactory.getPath(), compressImage, 300, 300);
                                if (resizeImage == 2) {
                                    pathResult.errorMessage = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756079);
                                } else {
                                    pathResult.filePath = compressImage;
                                }
                            }
                            return pathResult;
                        }
                    }, Task.BACKGROUND_EXECUTOR).continueWith(new bolts.Continuation<PathResult, Void>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Void then(Task<PathResult> task) {
                            return onPathResolved(task);
                        }

                        public Void onPathResolved(Task<PathResult> task) {
                            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 13067);
                            if (proxy.isSupported) {
                                return (Void) proxy.result;
                            }
                            PathResult pathResult = task.getResult();
                            // A null result or an empty path counts as failure; bolts also gives a
                            // null result when the background call threw. The toast appears only
                            // when an error message was recorded, but the listener gets
                            // file_path_error either way.
                            if (pathResult == null || TextUtils.isEmpty(pathResult.filePath)) {
                                if (pathResult != null && !TextUtils.isEmpty(pathResult.errorMessage)) {
                                    com.bytedance.ies.dmt.ui.toast.DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), pathResult.errorMessage).show();
                                }
                                if (urlModelWithFlagListener != null) {
                                    urlModelWithFlagListener.onComplete(0, "file_path_error");
                                }
                            } else {
                                // This class makes no further onComplete call after handing the
                                // listener to queueUpload.
                                ImMessageSender.getInstance().queueUpload(pathResult.filePath, urlModelWithFlagListener);
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        }
    }

    /**
     * Handles paths that are not absolute. Only GIFs are size-checked up front, by
     * BdFileSystem.getLength on the parsed Uri, because they are uploaded as they are. Every other
     * image is compressed and resized instead and never meets the byte limit in this method.
     */
    public static void compressAndSend(EmojiAddParamsFactory emojiAddParamsFactory, UrlModelWithFlagListener urlModelWithFlagListener) {
        if (!PatchProxy.proxy(new Object[]{emojiAddParamsFactory, urlModelWithFlagListener}, null, changeQuickRedirect, true, 13074).isSupported) {
            if (FileUtils.isGifFile(emojiAddParamsFactory.getPath()) && BdFileSystem.getLength(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(emojiAddParamsFactory.getPath())) > maxImageSize) {
                com.bytedance.ies.dmt.ui.toast.DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756181).show();
                if (urlModelWithFlagListener != null) {
                    urlModelWithFlagListener.onComplete(0, "image_size_too_large_error");
                }
                return;
            }
            Task.call(new Callable<PathResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PathResult call() {
                    return resolvePath();
                }

                public PathResult resolvePath() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13070);
                    if (proxy.isSupported) {
                        return (PathResult) proxy.result;
                    }
                    PathResult pathResult = new PathResult();
                    // The GIF test repeats the one above, so a GIF that passed the size check is
                    // uploaded from its original path without compression.
                    if (FileUtils.isGifFile(emojiAddParamsFactory.getPath())) {
                        pathResult.filePath = emojiAddParamsFactory.getPath();
                    } else {
                        String compressImage = BitmapUtils.compressImage(emojiAddParamsFactory.getPath());
                        int resizeImage = BitmapUtils.resizeImage(emojiAddParamsFactory.getPath(), compressImage, 300, 300);
                        if (resizeImage == 2) {
                            pathResult.errorMessage = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756079);
                        } else {
                            pathResult.filePath = compressImage;
                        }
                    }
                    return pathResult;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new bolts.Continuation<PathResult, Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Void then(Task<PathResult> task) {
                    return onPathResolved(task);
                }

                public Void onPathResolved(Task<PathResult> task) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 13069);
                    if (proxy.isSupported) {
                        return (Void) proxy.result;
                    }
                    PathResult pathResult = task.getResult();
                    // Unlike the sendImage branch, a recorded errorMessage is never shown; a null
                    // result or empty path only reports file_path_error.
                    if (pathResult != null && !TextUtils.isEmpty(pathResult.filePath)) {
                        ImMessageSender.getInstance().queueUpload(pathResult.filePath, urlModelWithFlagListener);
                    } else if (urlModelWithFlagListener != null) {
                        urlModelWithFlagListener.onComplete(0, "file_path_error");
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
}
