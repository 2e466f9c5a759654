/*
 * RxJava consumer that TimonInitTask subscribes to the settings V3 success stream; each emitted
 * JsonObject triggers TimonManager.onSettingsUpdated.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.timonlibrary.TimonManager;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class SettingsSuccessConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingsSuccessConsumer INSTANCE = new SettingsSuccessConsumer();

    @Override
    public void accept(Object value) {
        // The raw Consumer signature forces this cast, so a value that is not a JsonObject throws
        // ClassCastException here.
        accept((JsonObject) value);
    }

    public final void accept(JsonObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 50075).isSupported) {
            TimonManager.INSTANCE.onSettingsUpdated();
        }
    }
}
