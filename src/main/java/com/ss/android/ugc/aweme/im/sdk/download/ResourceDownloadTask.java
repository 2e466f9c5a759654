/*
 * Describes one resource download keyed by its URL for the base download task. The constructor
 * records the URL, sets fileName from generateKey and wraps the URL as the only entry of a
 * UrlModel. File names and paths come from the MD5 of that URL, and the download directory falls
 * back to a per-user folder built by PathHelper when none is set. Both completion callbacks call
 * finish after the base handling. Every method lets the hotfix proxy answer first when isSupported
 * is set.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.BaseDownloadTask;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ResourceDownloadTask extends BaseDownloadTask {

    public final String url;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared by all tasks; built through the marker constructor with null.
     */
    public static final PathHelper pathHelper = new PathHelper(null);

    public ResourceDownloadTask(String resourceUrl) {
        this.url = resourceUrl;
        fileName = generateKey(url);
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        UrlModel urlModel = new UrlModel();
        urlModel.setUrlList(urlList);
        this.urlModel = urlModel;
    }

    @Override
    public String getFileName(String downloadUrl) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{downloadUrl}, this, patchRedirect, false, 27711);
        if (_bytedpatch.isSupported) {
            return (String) _bytedpatch.result;
        }
        // Names the file by the hash of the stored URL, not the argument, so any argument gives
        // the same name for one task; the argument, or "" for null, is used only when the stored
        // URL is empty.
        if (!TextUtils.isEmpty(url)) {
            return Md5Utils.md5String(url);
        } else {
            return downloadUrl == null ? "" : downloadUrl;
        }
    }

    @Override
    public boolean isDownloaded(String downloadUrl) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{downloadUrl}, this, patchRedirect, false, 27715);
        if (_bytedpatch.isSupported) {
            return (Boolean) _bytedpatch.result;
        }
        // Reads the downloadDir field as it stands; only getDownloadDir fills it with the default,
        // so the default folder is checked here only after that call or a setDownloadDir.
        return new File(downloadDir, getFileName(downloadUrl)).exists();
    }

    @Override
    public String getDownloadFilePath(String downloadFilePath) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{downloadFilePath}, this, patchRedirect, false, 27712);
        if (_bytedpatch.isSupported) {
            return (String) _bytedpatch.result;
        }
        // A relative or URI form is turned into a file path through the application context before
        // the hashed name is appended.
        if (!FileUtils.isAbsolutePath(downloadFilePath)) {
            downloadFilePath = FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), downloadFilePath);
        }
        // The name is the MD5 of the stored URL, matching getFileName whenever that URL is
        // non-empty.
        return downloadFilePath + "/" + Md5Utils.md5String(url);
    }

    @Override
    public void onSuccess(String url, UrlModel urlModel) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{url, urlModel}, this, patchRedirect, false, 27713);
        if (_bytedpatch.isSupported) {
            return;
        }
        // finish follows the base handling on success and, in onError, on failure too, so the task
        // ends either way.
        super.onSuccess(url, urlModel);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 27709);
        if (_bytedpatch.isSupported) {
            return;
        }
        super.onError(throwable);
        finish();
    }

    @Override
    public void setDownloadDir(String downloadDir) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{downloadDir}, this, patchRedirect, false, 27714);
        if (_bytedpatch.isSupported) {
            return;
        }
        super.setDownloadDir(downloadDir);
    }

    @Override
    public String getDownloadDir() {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27710);
        if (_bytedpatch.isSupported) {
            return (String) _bytedpatch.result;
        }
        // An empty or null directory is replaced by the per-user base dir and kept in the field,
        // so later calls and isDownloaded see it.
        if (TextUtils.isEmpty(downloadDir)) {
            downloadDir = pathHelper.getBaseDir();
        }

        return downloadDir;
    }

    @Metadata
    public static final class PathHelper {
        public static ChangeQuickRedirect patchRedirect;

        public PathHelper() {
        }

        /**
         * The marker argument is unused; it only forwards to the no-argument constructor.
         */
        public PathHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final String getBaseDir() {
            PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27707);
            if (_bytedpatch.isSupported) {
                return (String) _bytedpatch.result;
            }
            // Prefers the app's files dir, then VideoConfig's cache dir, then its default dir; for
            // example a files dir of /data/app/files and uid 42 give
            // /data/app/files/42/im/resource/download/.
            final Context context = AppContextManager.INSTANCE.getApplicationContext();
            File cacheFilesDir = context.getFilesDir();
            cacheFilesDir = cacheFilesDir != null ? cacheFilesDir : VideoConfig.getCacheDir();
            cacheFilesDir = cacheFilesDir != null ? cacheFilesDir : VideoConfig.getDefaultDir();
            return new StringBuilder(cacheFilesDir
                    .toString()).append("/").append(ImUserUtils.getCurrentUid()).append("/im/resource/download/")
                    .toString();
        }

        public final String getPathFor(String urlString) {
            PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{urlString}, this, patchRedirect, false, 27708);
            if (_bytedpatch.isSupported) {
                return (String) _bytedpatch.result;
            }
            // Joins the base dir with the MD5 of the given URL, the same hashed name getFileName
            // gives a task for that URL.
            return getBaseDir() + "/" + Md5Utils.md5String(urlString);
        }
    }
}
