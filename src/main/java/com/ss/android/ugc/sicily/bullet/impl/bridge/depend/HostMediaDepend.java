/*
 * Serves a bridge request to choose media by picking a single image from the device album.
 * handleJsInvoke finds a FragmentActivity, and requestStoragePermission asks for
 * WRITE_EXTERNAL_STORAGE on it. A grant leads through openImagePicker to pickImage, which opens
 * the album and turns the picked Uri into a one-file TempFilesResult. Unless a patch takes over,
 * each path ends in a callback: onSuccess with the file, or onFailure with code 0 and a message
 * for no activity, denied permission, cancel, or a missing file.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IChooseMediaResultCallback;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostMediaDepend;
import com.bytedance.ies.xbridge.file.ChooseMediaParams;
import com.bytedance.ies.xbridge.file.TempFilesResult;
import com.ss.android.ugc.sicily.album.AlbumCallback;
import com.ss.android.ugc.sicily.album.AlbumHelper;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.MediaUtils;
import com.ss.android.ugc.sicily.permission.PermissionRequester;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class HostMediaDepend implements IHostMediaDepend {
    public static ChangeQuickRedirect patchRedirect;

    private final String mimeTypeOf(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 46576);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (list.isEmpty()) {
            return "image/*";
        }
        return CollectionsKt.first(list) + "/*";
    }

    /**
     * Static bridge that lets the anonymous AlbumCallback reach the private mimeTypeOf; because it
     * is static, it offers the call to PatchProxy with a null receiver.
     */
    public static final String mimeTypeOf(HostMediaDepend hostMediaDepend, List list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostMediaDepend, list}, (Object) null, patchRedirect, true, 46575);
        return proxy.isSupported ? (String) proxy.result : hostMediaDepend.mimeTypeOf(list);
    }

    private final void pickImage(FragmentActivity fragmentActivity, ChooseMediaParams mediaParams, IChooseMediaResultCallback iChooseMediaResultCallback) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, mediaParams, iChooseMediaResultCallback}, this, patchRedirect, false, 46578).isSupported) {
            return;
        }
        // The picked image comes back through the AlbumCallback below rather than as a return
        // value.
        AlbumHelper.INSTANCE.chooseImage(fragmentActivity, new AlbumCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46569).isSupported) {
                    return;
                }
                iChooseMediaResultCallback.onFailure(0, "select image cancel");
            }

            @Override
            public void onImageSelected(Uri uri) {
                if (PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 46570).isSupported) {
                    return;
                }
                String path = MediaUtils.INSTANCE.getFilePath(uri);
                // The Uri is usable only if it resolves to a path that exists on disk; a null path
                // and a missing file both end in the image not exists failure.
                if (path != null && new File(path).exists()) {
                    // The type comes from the requested types in mediaParams.mediaTypes, not from
                    // the picked file.
                    TempFilesResult.TempFile media = new TempFilesResult.TempFile(path, new File(path).length(),
                            HostMediaDepend.mimeTypeOf(HostMediaDepend.this, mediaParams.mediaTypes), null);
                    TempFilesResult mediaResult = new TempFilesResult();
                    ArrayList<TempFilesResult.TempFile> list = new ArrayList<>();
                    list.add(media);
                    mediaResult.tempFiles = list;
                    // The result always holds exactly one file, and the message sent with success
                    // is empty.
                    iChooseMediaResultCallback.onSuccess(mediaResult, "");
                } else {
                    iChooseMediaResultCallback.onFailure(0, "image not exists");
                }
            }
        });
    }

    @Override
    public void handleJsInvoke(Context context, ChooseMediaParams mediaParams, IChooseMediaResultCallback iChooseMediaResultCallback) {
        if (PatchProxy.proxy(new Object[]{context, mediaParams, iChooseMediaResultCallback}, this, patchRedirect, false, 46573).isSupported) {
            return;
        }
        // The bottom activity from ActivityTracker is preferred; the passed context is used only
        // when the tracker has none and the context is itself an Activity.
        Activity bottomActivity = ActivityTracker.Companion.getInstance().getBottomActivity();
        if (bottomActivity == null && (context instanceof Activity)) {
            bottomActivity = (Activity) context;
        }
        // instanceof is false for null, so a missing activity and an activity that is not a
        // FragmentActivity end in the same failure.
        if (bottomActivity instanceof FragmentActivity) {
            requestStoragePermission((FragmentActivity) bottomActivity, mediaParams, iChooseMediaResultCallback);
        } else {
            iChooseMediaResultCallback.onFailure(0, "current top Activity is null or not FragmentActivity");
        }
    }

    private final void requestStoragePermission(FragmentActivity fragmentActivity, ChooseMediaParams mediaParams, IChooseMediaResultCallback iChooseMediaResultCallback) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, mediaParams, iChooseMediaResultCallback}, this, patchRedirect, false, 46574).isSupported) {
            return;
        }
        // The outcome of the request comes back through this PermissionNotifier, so nothing after
        // the request call waits on it.
        PermissionRequester.createHelper(fragmentActivity).request(new PermissionNotifier() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void checkPermissions(String... strArr) {
                if (PatchProxy.proxy(new Object[]{strArr}, this, patchRedirect, false, 46571).isSupported) {
                    return;
                }
                // Goes through the static openImagePicker, so that method's patch hook sees the
                // call before pickImage runs.
                HostMediaDepend.openImagePicker(HostMediaDepend.this, fragmentActivity, mediaParams, iChooseMediaResultCallback);
            }

            @Override
            public void denyPermissions(String... strArr) {
                if (PatchProxy.proxy(new Object[]{strArr}, this, patchRedirect, false, 46572).isSupported) {
                    return;
                }
                iChooseMediaResultCallback.onFailure(0, "Permission rejected");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Static entry point used from the anonymous notifier; unless a patch handles it, it hands the
     * call to the instance's private pickImage.
     */
    public static final void openImagePicker(HostMediaDepend hostMediaDepend, FragmentActivity fragmentActivity, ChooseMediaParams mediaParams, IChooseMediaResultCallback iChooseMediaResultCallback) {
        if (PatchProxy.proxy(new Object[]{hostMediaDepend, fragmentActivity, mediaParams, iChooseMediaResultCallback}, (Object) null, patchRedirect, true, 46577).isSupported) {
            return;
        }
        hostMediaDepend.pickImage(fragmentActivity, mediaParams, iChooseMediaResultCallback);
    }
}
