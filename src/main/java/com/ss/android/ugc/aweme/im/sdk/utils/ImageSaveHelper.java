package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;

import java.util.List;

/**
 * Saves a chat image that the image cache holds into the gallery's save folder.
 */
public final class ImageSaveHelper {
    /** Told whether the image was saved. */
    public interface SaveCallback {
        void onSaveSuccess();

        void onSaveFailed();
    }

    private ImageSaveHelper() {
    }

    /**
     * Copies the first of the model's URLs found in the cache (the private or the encrypted one
     * when asked) to the save folder and has the gallery scan it. An image that no cache holds
     * fails.
     */
    public static void saveImageToGallery(Boolean privateCache, Boolean encryptCache, UrlModel urlModel, SaveCallback callback) {
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        String path = "";
        List<String> urls = urlModel != null ? urlModel.getUrlList() : null;
        if (urls != null) {
            for (String url : urls) {
                path = ImFrescoHelper.saveToLocal(context, url, Boolean.TRUE.equals(privateCache), Boolean.TRUE.equals(encryptCache));
                if (!TextUtils.isEmpty(path)) {
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(path)) {
            callback.onSaveFailed();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        callback.onSaveSuccess();
    }
}
