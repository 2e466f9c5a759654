/*
 * Builds file names and paths for the multi-image publish flow. These include timestamped buffer
 * and image names, and paths under the scene directory resolved by the publish data store. They
 * also include CUT_FROM_ORIGIN_ copies kept in a subdirectory named after the TEMP_CUT scene
 * namespace. getCutFromOriginPath is the shared step for the two create methods and also creates
 * the cut directory when it is missing. resolveCutSourcePath looks for the same naming next to any
 * source file.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.PublishScene;
import com.ss.android.ugc.tools.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public final class MediaPathHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Directory name for cut copies, taken once from the TEMP_CUT scene namespace at class load.
     */
    public static final String cutDirName;
    public static final MediaPathHelper INSTANCE = new MediaPathHelper();

    static {
        String name = PublishScene.TEMP_CUT.getNameSpace();
        cutDirName = name;
    }

    public final String createImageFileName(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 62590);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The index is glued onto the date pattern, and digits are not pattern letters, so
        // SimpleDateFormat copies them through. The result is IMG_ followed by the date, the time,
        // an underscore, the index and .jpg. Names repeat for the same index within one second.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_" + i).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    public final String createBufferFileName(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 62597);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same naming as createImageFileName, with the .buff extension.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_" + i).format(Long.valueOf(System.currentTimeMillis())) + ".buff";
    }

    // Prefers the cut copy next to the source file when one exists
    public final String resolveCutSourcePath(String sourcePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath}, this, changeQuickRedirect, false, 62594);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        File file = new File(sourcePath);
        // A file already inside the cut directory is returned unchanged, so cut copies are not
        // looked up again.
        if (!kotlin.text.StringsKt.endsWith(file.getParent(), cutDirName, false)) {
            String cutPath = file.getParent() + "/" + cutDirName + "/CUT_FROM_ORIGIN_" + file.getName();
            File cutFile = new File(cutPath);
            // Without an existing cut copy the original path comes back as given, not made
            // absolute.
            if (cutFile.exists()) {
                sourcePath = cutFile.getAbsolutePath();
            }
        }
        return sourcePath;
    }

    public final String getImageBufferPath(String sourcePath, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath, Integer.valueOf(i)}, this, changeQuickRedirect, false, 62595);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        PublishScene publishScene = PublishScene.MULTI_IMAGE;
        sb.append(PublishHolder.getPublishService().getPublishDataStore().resolvePath(sourcePath, publishScene));
        // The resolved scene path is concatenated without a separator, so image_buffer/ lands
        // inside it only when that path ends with a slash.
        sb.append("image_buffer/");
        sb.append(createBufferFileName(i));
        return sb.toString();
    }

    public final String getSyntheticPicPath(String sourcePath, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath, Integer.valueOf(i)}, this, changeQuickRedirect, false, 62596);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        PublishScene publishScene = PublishScene.MULTI_IMAGE;
        sb.append(PublishHolder.getPublishService().getPublishDataStore().resolvePath(sourcePath, publishScene));
        // Same concatenation as getImageBufferPath, under synthetic_pic/ with a .jpg image name.
        sb.append("synthetic_pic/");
        sb.append(createImageFileName(i));
        return sb.toString();
    }

    public final String getCutFromOriginPath(String sourcePath, String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath, filePath}, this, changeQuickRedirect, false, 62592);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        PublishScene publishScene = PublishScene.MULTI_IMAGE;
        File sceneDir = new File(PublishHolder.getPublishService().getPublishDataStore().resolvePath(sourcePath, publishScene));
        sb.append(sceneDir.getAbsolutePath());
        sb.append("/");
        sb.append(cutDirName);
        sb.append("/");
        String cutDirPath = sb.toString();
        File file = new File(cutDirPath);
        // mkdir makes only this last level, and the path is returned whether or not it succeeds.
        if (!file.exists()) {
            file.mkdir();
        }
        StringBuilder result = new StringBuilder();
        result.append(file.getAbsolutePath());
        result.append("/CUT_FROM_ORIGIN_");
        // Only the last name segment of filePath is used, so its directory has no effect on the
        // result.
        File sourceFile = new File(filePath);
        result.append(sourceFile.getName());
        return result.toString();
    }

    public final File createSyntheticPicFile(String sourcePath, int i, String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath, Integer.valueOf(i), filePath}, this, changeQuickRedirect, false, 62593);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        PublishScene publishScene = PublishScene.MULTI_IMAGE;
        File sceneDir = new File(PublishHolder.getPublishService().getPublishDataStore().resolvePath(sourcePath, publishScene));
        sb.append(sceneDir.getAbsolutePath());
        sb.append("/");
        // Only the name index.extension survives getCutFromOriginPath. For example, index 2 with a
        // png extension yields scene dir/cut dir/CUT_FROM_ORIGIN_2.png. The cut directory is
        // created, but the file itself is not.
        sb.append(i);
        sb.append(".");
        sb.append(FileUtils.getFileExtension(filePath));
        return new File(getCutFromOriginPath(sourcePath, sb.toString()));
    }

    public final File createPreviewFile(String sourcePath, int i, String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourcePath, Integer.valueOf(i), filePath}, this, changeQuickRedirect, false, 62591);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        PublishScene publishScene = PublishScene.MULTI_IMAGE;
        File sceneDir = new File(PublishHolder.getPublishService().getPublishDataStore().resolvePath(sourcePath, publishScene));
        sb.append(sceneDir.getAbsolutePath());
        // Likewise, index 2 yields CUT_FROM_ORIGIN_preview_2.jpg in the cut directory.
        sb.append("/preview_");
        sb.append(i);
        sb.append(".jpg");
        return new File(getCutFromOriginPath(sourcePath, sb.toString()));
    }
}
