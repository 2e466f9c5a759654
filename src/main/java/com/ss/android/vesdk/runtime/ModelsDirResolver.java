package com.ss.android.vesdk.runtime;

import android.text.TextUtils;

import com.ss.android.vesdk.runtime.persistence.SharedPrefsStore;

public class ModelsDirResolver {
    public String resourceDir;
    public String modelsDir;

    /**
     * Caches the stored value. An empty stored value is re-read on every call.
     */
    public String getModelsDir() {
        // Falls back to the persisted value when no directory has been set.
        if (TextUtils.isEmpty(modelsDir)) {
            modelsDir = SharedPrefsStore.getInstance().getString("vesdk_models_dir_sp_key", "");
        }
        return modelsDir;
    }

}
