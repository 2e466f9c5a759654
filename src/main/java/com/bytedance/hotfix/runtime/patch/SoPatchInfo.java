package com.bytedance.hotfix.runtime.patch;

import android.text.TextUtils;

import com.bytedance.hotfix.runtime.model.SoInfo;

import java.io.File;
import java.util.List;

/**
 * A so patch: the folder of its libraries, the libraries with their keys, and the name of the key
 * this build checks them with.
 */
public class SoPatchInfo extends PatchInfo {
    public File soDir;
    public String keyName;
    public List<SoInfo.SoFile> soFiles;

    public File getSoDir() {
        return soDir;
    }

    public String getKeyName() {
        return keyName;
    }

    public List<SoInfo.SoFile> getSoFiles() {
        return soFiles;
    }

    @Override
    public boolean isValid() {
        return soDir != null && soDir.isDirectory() && !TextUtils.isEmpty(keyName)
                && soFiles != null && !soFiles.isEmpty();
    }
}
