/*
 * Converts each settings payload from a Gson JsonObject into an org.json JSONObject and hands it
 * to the LuckyDog SDK; the shared INSTANCE is subscribed in LuckyServiceImpl's onInit.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.google.gson.JsonObject;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class SettingsJsonConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingsJsonConsumer INSTANCE = new SettingsJsonConsumer<>();

    @Override
    public void accept(Object o) {
        onSettingsReceived((JsonObject) o);
    }

    public final void onSettingsReceived(JsonObject jsonObject) {
        try {
            if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 53454).isSupported) {
                return;
            }
            // The Gson tree is serialised to text and parsed again, because updateSettings2 is
            // given an org.json object.
            String json = jsonObject.toString();
            LuckyDogFacade.updateSettings2(new JSONObject(json));
        } catch (Throwable thrown) {
            // A null payload, a JSONException from parsing or any SDK failure lands here and
            // propagates unchecked out of accept, which declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
