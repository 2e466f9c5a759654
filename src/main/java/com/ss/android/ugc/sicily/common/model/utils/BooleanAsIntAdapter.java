/*
 * Gson adapter for Integer fields that reads either a JSON boolean or a number: true and false
 * become 1 and 0, while numbers and null pass through. Writing emits a plain number, or null.
 */
package com.ss.android.ugc.sicily.common.model.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAsIntAdapter extends TypeAdapter<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void write(JsonWriter writer, Integer integer) throws IOException {
        // When the patch proxy reports the call as supported, it has already handled it and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{writer, integer}, this, changeQuickRedirect, false, 48154).isSupported) {
            return;
        }
        if (integer == null) {
            writer.nullValue();
        } else {
            writer.value(integer);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 48155);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only BOOLEAN, NUMBER and NULL are accepted. For example, true reads as 1 and 7 as 7,
        // while a string such as "1" throws JsonParseException instead of being coerced.
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            case NUMBER:
                return in.nextInt();
            case NULL:
                // The null token must be consumed so the reader moves past it.
                in.nextNull();
                return null;
            default:
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}
