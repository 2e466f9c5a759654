/*
 * Resolves the on-disk draft directory for an id and a publish scene under the short-video
 * directory. resolvePath wraps getDraftDirectory. getDraftDirectory takes its base path from
 * getTypeDirectoryPath, makes it scene-specific through DraftDirectory, and creates that directory
 * if it is absent. A null scene is treated as PublishScene.ROOT throughout.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DraftPathProvider implements PathResolver {
    public static ChangeQuickRedirect redirect = null;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public String resolvePath(String str, PublishScene publishScene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, publishScene}, this, redirect, false, 55365);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The trailing separator lets callers append file names directly.
        return getDraftDirectory(str, publishScene).getAbsolutePath() + File.separator;
    }

    public final String getTypeDirectoryPath(DirectoryType directoryType, String str) {
        String str2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{directoryType, str}, this, redirect, false, 55366);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null type throws NullPointerException at this switch, before the default branch is
        // reached; the default fires only for a constant with no case. RESOURCE maps to resources,
        // not to the enum's own label resource.
        switch (directoryType) {
            case CACHE:
                str2 = "cache";
                break;
            case RESOURCE:
                str2 = "resources";
                break;
            case DRAFT:
                str2 = "draft";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Null and empty ids both fall back to the type folder itself: DRAFT with abc gives
        // SHORTVIDEO_DIR + draft/abc/, and DRAFT with null gives SHORTVIDEO_DIR + draft/.
        if (str == null || str.length() == 0) {
            return DirectoryPaths.SHORTVIDEO_DIR + str2 + "/";
        }
        return DirectoryPaths.SHORTVIDEO_DIR + str2 + '/' + str + '/';
    }

    public File getDraftDirectory(String str, PublishScene publishScene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, publishScene}, this, redirect, false, 55364);
        if (result.isSupported) {
            return (File) result.result;
        }
        File file = new File(getTypeDirectoryPath(DirectoryType.DRAFT, str));
        File sceneDir = new DraftDirectory(file).createFile(publishScene != null ? publishScene : PublishScene.ROOT);
        // Make sure the scene directory exists before handing it out
        if (!FileUtils2.exists(sceneDir.getAbsolutePath())) {
            FileUtils2.createDirectory(sceneDir.getAbsolutePath(), false);
        }
        // The returned File is built anew from the same base and scene as the one checked above,
        // so both name the same path.
        return new DraftDirectory(file).createFile(publishScene == null ? PublishScene.ROOT : publishScene);
    }
}
