/*
 * Gson adapter for Boolean fields that reads a JSON boolean or a number, treating any nonzero
 * number as true. The value is written back as a JSON boolean, so a field read from 0 is written
 * as false rather than 0.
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

public class IntAsBooleanAdapter extends TypeAdapter<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void write(JsonWriter writer, Boolean aBoolean) throws IOException {
        if (PatchProxy.proxy(new Object[]{writer, aBoolean}, this, changeQuickRedirect, false, 48156).isSupported) {
            return;
        }
        if (aBoolean == null) {
            writer.nullValue();
        } else {
            writer.value(aBoolean);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // A supported patch proxy result replaces the normal read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 48157);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Nonzero test: 1 and -3 give true, and 0 gives false. A number nextInt cannot
                // read as an int, such as 1.5, makes it throw NumberFormatException.
                return in.nextInt() != 0;
            case NULL:
                in.nextNull();
                return null;
            default:
                // Strings, arrays and objects are rejected rather than interpreted.
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}
