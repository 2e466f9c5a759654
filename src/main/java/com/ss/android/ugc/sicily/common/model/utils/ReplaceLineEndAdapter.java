/*
 * Gson adapter for String fields that normalizes line endings on read: each CR LF pair in a JSON
 * string becomes a single LF, null passes through, and any non-string token fails with the
 * reader's path in the message. Writing emits the string unchanged.
 */
package com.ss.android.ugc.sicily.common.model.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ReplaceLineEndAdapter extends TypeAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void write(JsonWriter writer, String string) throws IOException {
        if (PatchProxy.proxy(new Object[]{writer, string}, this, changeQuickRedirect, false, 48158).isSupported) {
            return;
        }
        // JsonWriter.value(String) writes a JSON null when given null, so no separate null branch
        // is needed.
        writer.value(string);
    }

    @Override
    public String read(JsonReader jsonReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, 48159);
        if (result.isSupported) {
            return (String) result.result;
        }
        JsonToken peek = jsonReader.peek();
        switch (peek) {
            case NULL:
                jsonReader.nextNull();
                return null;
            case STRING:
                String value = jsonReader.nextString();
                // Example: "a", CR LF, "b" becomes "a", LF, "b", while a lone CR is left as it is.
                // The contains check skips the regex pass for strings with no CR LF pair.
                if (value.contains("\r\n")) {
                    value = value.replaceAll("\r\n", "\n");
                }
                return value;
            default:
                // Numbers and booleans are not turned into text here. For example, a NUMBER at
                // $.desc fails instead of becoming "12".
                throw new JsonSyntaxException(
                        "expect " + JsonToken.STRING + ", but got " + peek.name() + " at " + jsonReader.getPath());
        }

    }
}
