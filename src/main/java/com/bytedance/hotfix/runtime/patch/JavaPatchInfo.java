package com.bytedance.hotfix.runtime.patch;

import android.text.TextUtils;

import com.bytedance.hotfix.runtime.PatchedClassInfo;

import java.io.File;
import java.util.List;

/**
 * A java patch: the signed dex file, the folder its optimized dex goes to, the class in it that
 * lists the patched classes, and what the loader made of it.
 */
public class JavaPatchInfo extends PatchInfo {
    public File patchFile;
    public String dexOutputDir;
    public String patchesInfoClassName;
    public List<PatchedClassInfo> patchedClasses;
    public boolean loaded;
    /** Set once the patch has been verified and installed; it is not verified again. */
    public boolean prepared;

    @Override
    public boolean isValid() {
        return patchFile != null && patchFile.isFile() && !TextUtils.isEmpty(dexOutputDir)
                && !TextUtils.isEmpty(patchesInfoClassName);
    }

    public boolean isVerified() {
        return prepared;
    }

    public void markPrepared() {
        prepared = true;
    }

    /** Back to the state before loading, after a failed install. */
    public void reset() {
        patchedClasses = null;
        loaded = false;
        prepared = false;
    }

    /** Two infos are the same patch when they name the same file and patches info class. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaPatchInfo)) {
            return false;
        }
        JavaPatchInfo that = (JavaPatchInfo) other;
        return patchFile != null && that.patchFile != null
                && patchFile.getAbsolutePath().equals(that.patchFile.getAbsolutePath())
                && TextUtils.equals(patchesInfoClassName, that.patchesInfoClassName);
    }

    @Override
    public int hashCode() {
        return patchFile != null ? patchFile.getAbsolutePath().hashCode() : 0;
    }
}
