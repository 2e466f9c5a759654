/*
 * Last step of the vid info stream in ABTestInitTask: each emitted JsonObject is passed to
 * AbDataStore.updateConfig.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.datacenter.store.AbDataStore;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class AbConfigConsumer<T> implements Consumer {
    public static final AbConfigConsumer INSTANCE = new AbConfigConsumer<>();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void accept(Object obj) {
        // On that stream the mapper before this step emits only JsonObject values, so the cast
        // holds there.
        saveConfig((JsonObject) obj);
    }

    public final void saveConfig(JsonObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 50085).isSupported) {
            AbDataStore.INSTANCE.updateConfig(jsonObject);
        }
    }
}
