/*
 * Resolves a Lottie animation file in one of two variants picked by isSend, and returns it only
 * when the file exists on disk. getLottieRes asks getLottieFilePath for a path. getLottieFilePath
 * names the file with buildFileName and joins it to the interactive animation directory from
 * ImPictureHelper. The result is wrapped in a LottieRes value, or is null when the file is absent.
 * The loader keeps no state and is reached through INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.xplan;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LottieResLoader {
    public static ChangeQuickRedirect patchRedirect;
    public static final LottieResLoader INSTANCE = new LottieResLoader();

    /**
     * Value object for a Lottie resource: an asset flag, a directory name and a file name, with
     * equals, hashCode and toString over all three fields.
     */
    @Metadata
    public static final class LottieRes {
        public static ChangeQuickRedirect patchRedirect;
        public String fileDirName;
        public String fileName;
        public boolean isAssetRes;

        public LottieRes(boolean isAssetRes, String fileDirName, String fileName) {
            this.isAssetRes = isAssetRes;
            this.fileDirName = fileDirName;
            this.fileName = fileName;
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 16327);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                // Equality needs the same asset flag and null-safe equal directory and file names.
                return (obj instanceof LottieRes) && this.isAssetRes == ((LottieRes) obj).isAssetRes && Intrinsics.areEqual(this.fileDirName, ((LottieRes) obj).fileDirName) && Intrinsics.areEqual(this.fileName, ((LottieRes) obj).fileName);
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16326);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Uses the usual 31-multiplier hash with nulls counted as zero. For example,
            // isAssetRes true with both names null gives (1*31 + 0)*31 + 0 = 961.
            int assetHash = (this.isAssetRes ? 1 : 0) * 31;
            String dirName = this.fileDirName;
            int dirHash = (assetHash + (dirName != null ? dirName.hashCode() : 0)) * 31;
            String name = this.fileName;
            return dirHash + (name != null ? name.hashCode() : 0);
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16330);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "LottieRes(isAssetRes=" + this.isAssetRes + ", fileDirName=" + this.fileDirName + ", fileName=" + this.fileName + ")";
        }
    }

    private final String buildFileName(boolean isSend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(isSend ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16333);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // The name is hand_, then se when sending or re otherwise, then .json. For example, isSend
        // true gives hand_se.json.
        sb.append("hand_");
        if (isSend) {
            sb.append("se");
        } else {
            sb.append("re");
        }
        sb.append(".json");
        return sb.toString();
    }

    private final String getLottieFilePath(boolean isSend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(isSend ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16334);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String buildFileName = buildFileName(isSend);
        String interactiveAnimationPath = ImPictureHelper.instance.getInteractiveAnimationPath();
        StringBuilder sb = new StringBuilder();
        sb.append(interactiveAnimationPath);
        sb.append("/");
        sb.append(buildFileName);
        String filePath = sb.toString();
        // Only hand out the path when the animation file is present
        if (FileUtils.isFileExists(filePath)) {
            return filePath;
        }
        // A missing file yields null, which getLottieRes turns into a null result.
        return null;
    }

    public final LottieRes getLottieRes(boolean isSend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(isSend ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16335);
        if (proxy.isSupported) {
            return (LottieRes) proxy.result;
        }
        String lottieFilePath = getLottieFilePath(isSend);
        // Only a non-empty path produces a resource. It is marked as not an asset, with images as
        // the directory name and the full path as the file name.
        if (!TextUtils.isEmpty(lottieFilePath)) {
            if (lottieFilePath != null) {
                return new LottieRes(false, "images", lottieFilePath);
            }
            Intrinsics.throwNpe();
            return null;
        }
        return null;
    }
}
