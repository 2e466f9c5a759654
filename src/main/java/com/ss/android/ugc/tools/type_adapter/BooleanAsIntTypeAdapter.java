/*
 * Gson adapter that reads JSON booleans, numbers, boolean strings and null into an Integer, and
 * writes Integer values back as JSON numbers or null. read and write forward to readAsInt and
 * writeAsInt, and each of those first lets the patch proxy supply the result.
 */
package com.ss.android.ugc.tools.type_adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.Metadata;

@Metadata
public final class BooleanAsIntTypeAdapter extends TypeAdapter {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return readAsInt(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Values must be Integer or null; the cast fails for any other type.
        writeAsInt(jsonWriter, (Integer) value);
    }

    public Integer readAsInt(JsonReader jsonReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonReader}, this, patchRedirect, false, 71439);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // peek leaves the token in place, so each case below must consume it itself.
        JsonToken token = jsonReader.peek();
        if (token != null) {
            switch (token) {
                case BOOLEAN:
                    return Integer.valueOf(jsonReader.nextBoolean() ? 1 : 0);
                case NUMBER:
                    try {
                        // nextInt rejects non-integral numbers such as 1.5, and that exception is
                        // rethrown as Gson's syntax error.
                        return Integer.valueOf(jsonReader.nextInt());
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                case NULL:
                    // The null token must still be consumed, or the reader would stay on it.
                    jsonReader.nextNull();
                    return null;
                case STRING:
                    // parseBoolean is true only for "true" in any letter case, so "1" or "yes"
                    // become 0.
                    return Integer.valueOf(Boolean.parseBoolean(jsonReader.nextString()) ? 1 : 0);
                default:
                    break;
            }
        }
        // Reached for arrays, objects, names and the end of the document.
        StringBuilder sb = new StringBuilder();
        sb.append("Expected BOOLEAN or NUMBER but was ");
        sb.append(token);
        throw new IllegalStateException(sb.toString());
    }

    public void writeAsInt(JsonWriter jsonWriter, Integer num) throws IOException {
        if (PatchProxy.proxy(new Object[]{jsonWriter, num}, this, patchRedirect, false, 71438).isSupported) {
            return;
        }
        if (num == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value((Number) num);
        }
    }
}
