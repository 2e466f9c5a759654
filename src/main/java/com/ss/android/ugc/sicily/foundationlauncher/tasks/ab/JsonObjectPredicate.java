/*
 * Filter step of the vid info stream. It lets a response through only when it is a JSON object, so
 * JsonNull, arrays and primitives are dropped before JsonDataMapper runs.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class JsonObjectPredicate<T> implements Predicate {
    public static final JsonObjectPredicate INSTANCE = new JsonObjectPredicate<>();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean test(Object obj) {
        return isJsonObject((JsonElement) obj);
    }

    public final boolean isJsonObject(JsonElement jsonElement) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonElement}, this, patchRedirect, false, 50083);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // instanceof is false for null too; for example a response of [] fails the test and the
        // Maybe completes with no value.
        return jsonElement instanceof JsonObject;
    }
}
