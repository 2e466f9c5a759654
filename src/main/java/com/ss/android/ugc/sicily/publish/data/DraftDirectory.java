/*
 * Maps one draft's root directory to subdirectories per publish scene and brings source files into
 * them. The nested factory can start from an edit context, a publish draft or a creation id. All
 * three paths end in fromCreationId, which asks DraftPathProvider for the DRAFT-type path of that
 * id. createFile(scene) picks the scene folder, resolveChildDir names a file inside it, and
 * createFile(path, newName, scene) copies a source file there unless it is already that file.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DraftDirectory implements PublishFileFactory {

    /**
     * A single shared factory; PublishDataProvider calls it to build a file factory for each
     * creation id.
     */
    public static final DraftDirectoryFactory factory = new DraftDirectoryFactory();
    public final File rootDir;
    public static ChangeQuickRedirect quickRedirect;

    public File getRootDir() {
        return rootDir;
    }

    public DraftDirectory(File rootDir) {
        this.rootDir = rootDir;
    }

    @Override
    public File createFile(PublishScene scene) {
        // When the proxy reports isSupported, its result replaces the whole method body. The same
        // guard opens the other non-trivial methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scene}, this, quickRedirect, false, 55225);
        if (result.isSupported) {
            return (File) result.result;
        }
        // ROOT is handled as rootDir itself, without resolving its namespace as a child.
        if (scene == PublishScene.ROOT) {
            return getRootDir();
        }
        // For example, DUET resolves to rootDir/duet. Only a File object is built here; no
        // directory is created on disk.
        return kotlin.io.FilesKt.resolve(getRootDir(), scene.getNameSpace());
    }


    /**
     * Both checks are case-sensitive substring matches on the absolute path, not prefix tests. So
     * any path that merely contains DirectoryPaths.ROOT_DIR anywhere counts as inside.
     */
    public boolean isInCacheDir(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, quickRedirect, false, 55224);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isInExternalCacheDir;
        // Any error while reading the external cache directory, such as a missing context, is
        // treated as not being inside it.
        try {
            File dir = AppInfo2.instance.getContext().getExternalCacheDir();
            isInExternalCacheDir = dir != null && kotlin.text.StringsKt.contains(file.getAbsolutePath(), dir.getPath(), false);
        } catch (Throwable throwable) {
            isInExternalCacheDir = false;
        }
        return kotlin.text.StringsKt.contains(file.getAbsolutePath(), DirectoryPaths.ROOT_DIR, false) || isInExternalCacheDir;
    }

    public File resolveChildDir(String name, PublishScene scene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, scene}, this, quickRedirect, false, 55216);
        if (result.isSupported) {
            return (File) result.result;
        }
        // For example, name "a.mp4" with scene IMPORT gives rootDir/import/a.mp4.
        return kotlin.io.FilesKt.resolve(createFile(scene), name);
    }

    @Override
    public File createFile(String path, String newName, PublishScene scene) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{path, newName, scene}, this, quickRedirect, false, 55227);
            if (result.isSupported) {
                return (File) result.result;
            }
            File newFile = this.resolveChildDir(newName, scene);
            // Canonical paths are compared with symlinks and relative segments resolved. This way
            // a source already at the target comes back as is, instead of being copied onto
            // itself.
            if (Intrinsics.areEqual(newFile.getCanonicalPath(), new File(path).getCanonicalPath())) {
                return newFile;
            } else if (Intrinsics.areEqual(FileCopier.Companion.copyFile(path, newFile.getPath()), "success")) {
                return newFile;
            }
            return null;
        } catch (Throwable throwable) {
            // IOException from getCanonicalPath, or any other throwable, leaves here as the same
            // object, unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Metadata
    public static final class DraftDirectoryFactory {

        public static ChangeQuickRedirect quickRedirect;

        public final DraftDirectory fromEditContext(CreationModel editContext) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{editContext}, this, quickRedirect, false, 55215);
            if (result.isSupported) {
                return (DraftDirectory) result.result;
            }
            // Uses the creation id held by the edit context model, so the result matches
            // fromCreationId for that id.
            return fromCreationId(editContext.getEditContextModel().getCreationId());
        }


        public final DraftDirectory fromPublishModel(com.ss.android.ugc.sicily.publishapi.data.PublishDraft publishDraft) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{publishDraft}, this, quickRedirect, false, 55213);
            if (result.isSupported) {
                return (DraftDirectory) result.result;
            }
            return fromCreationId(publishDraft.ensureCreationId());
        }

        public final DraftDirectory fromCreationId(String creationId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{creationId}, this, quickRedirect, false, 55214);
            if (result.isSupported) {
                return (DraftDirectory) result.result;
            }
            // Only the path is computed; the directory is not created on disk here.
            File parenDir = new File(new DraftPathProvider().getTypeDirectoryPath(DirectoryType.DRAFT, creationId));
            return new DraftDirectory(parenDir);
        }

        public DraftDirectoryFactory() {
        }
    }
}
