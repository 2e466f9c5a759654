/*
 * Map step of the vid info stream: extractData returns the data member of the response object as a
 * JsonObject.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class JsonDataMapper<T, R> implements Function {
    public static final JsonDataMapper INSTANCE = new JsonDataMapper<>();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Object apply(Object obj) {
        return extractData((JsonElement) obj);
    }

    public final JsonObject extractData(JsonElement jsonElement) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonElement}, this, patchRedirect, false, 50084);
        if (result.isSupported) {
            return (JsonObject) result.result;
        }
        // JsonObjectPredicate has already dropped non-object elements, so the outer
        // getAsJsonObject succeeds. A data member that is not an object makes Gson throw. A
        // missing one gives null, which RxJava's map rejects with an error that reaches
        // AbErrorConsumer.
        return jsonElement.getAsJsonObject().getAsJsonObject("data");
    }
}
