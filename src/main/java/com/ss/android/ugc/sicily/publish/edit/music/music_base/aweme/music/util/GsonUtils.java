/*
 * Builds a shared, lenient Gson whose primitive boolean and int fields accept loosely typed JSON:
 * booleans may arrive as numbers or strings, and ints as booleans or strings. Two anonymous
 * TypeAdapters do the conversion. Each typed read method peeks at the next token and consumes it
 * in the matching way, while the raw read and write overrides only cast and forward. Registration
 * covers Boolean.TYPE and Integer.TYPE only, so boxed Boolean and Integer fields keep Gson's
 * default handling.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonUtils {

    public static final Gson gson;

    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter() {

        public ChangeQuickRedirect quickRedirect;
        
        public Boolean readBoolean(JsonReader jsonReader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonReader}, this, quickRedirect, false, 57455);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Each branch must consume exactly one token; a branch that only peeked would leave
            // the reader in front of the same value.
            JsonToken peek = jsonReader.peek();
            switch (peek) {
                case BOOLEAN:
                    return Boolean.valueOf(jsonReader.nextBoolean());
                case STRING:
                    // Only the text "true", in any letter case, gives true; "1", "yes" and every
                    // other string give false.
                    return Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
                // nextInt fails on fractional or out-of-range numbers such as 1.5, and that
                // NumberFormatException is rethrown as JsonSyntaxException so Gson reports a parse
                // error.
                case NUMBER:
                    try {
                        // 非 0 数字视为 true
                        return Boolean.valueOf(jsonReader.nextInt() != 0);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException((Throwable) e);
                    }
                case NULL:
                    // The null token is consumed so the reader moves past it, and null is returned
                    // to the caller.
                    jsonReader.nextNull();
                    return null;
                default:
                    // Arrays, objects and other tokens are rejected with IllegalStateException
                    // rather than JsonSyntaxException.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Expected BOOLEAN or NUMBER but was ");
                    sb.append((Object) peek);
                    throw new IllegalStateException(sb.toString());
            }
        }

        // Gson calls this raw-typed override. It only forwards, so the logic and the proxy check
        // stay in readBoolean.
        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return readBoolean(jsonReader);
        }

        public void writeBoolean(JsonWriter jsonWriter, Boolean bool) throws IOException {
            if (PatchProxy.proxy(new Object[]{jsonWriter, bool}, this, quickRedirect, false, 57454).isSupported) {
                return;
            }
            // Null is written as JSON null and any other value as a true/false literal, so a
            // boolean read from a number or string is not written back in its original form.
            if (bool == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(bool.booleanValue());
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            writeBoolean(jsonWriter, (Boolean) obj);
        }
    };

    public static final TypeAdapter<Integer> integerAdapter = new TypeAdapter() {

        public ChangeQuickRedirect quickRedirect;
        
        public Integer readInteger(JsonReader jsonReader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonReader}, this, quickRedirect, false, 57457);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            JsonToken peek = jsonReader.peek();
            switch (peek) {
                case NUMBER:
                    try {
                        // Fractions and values outside the int range, such as 3000000000, make
                        // nextInt fail; the error is wrapped as JsonSyntaxException.
                        return Integer.valueOf(jsonReader.nextInt());
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException((Throwable) e);
                    }
                case STRING:
                    String nextString = jsonReader.nextString();
                    // A string is read as a boolean word, not as digits: "true" gives 1, while "5"
                    // or "12" gives 0.
                    return Integer.valueOf(Boolean.parseBoolean(nextString) ? 1 : 0);
                case BOOLEAN:
                    // true maps to 1 and false to 0.
                    return Integer.valueOf(jsonReader.nextBoolean() ? 1 : 0);
                case NULL:
                    jsonReader.nextNull();
                    return null;
                default:
                    StringBuilder sb = new StringBuilder();
                    sb.append("Expected BOOLEAN or NUMBER but was ");
                    sb.append((Object) peek);
                    throw new IllegalStateException(sb.toString());
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return readInteger(jsonReader);
        }

        public void writeInteger(JsonWriter jsonWriter, Integer num) throws IOException {
            if (PatchProxy.proxy(new Object[]{jsonWriter, num}, this, quickRedirect, false, 57456).isSupported) {
                return;
            }
            // Null is written as JSON null; any other value is written as a plain number.
            if (num == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value((Number) num);
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            writeInteger(jsonWriter, (Integer) obj);
        }
    };

    static {
        // Gson applies these adapters only to values declared with the primitive types boolean and
        // int.
        gson = new GsonBuilder().registerTypeAdapter(Boolean.TYPE, booleanAdapter)
            .registerTypeAdapter(Boolean.TYPE, booleanAdapter).registerTypeAdapter(Integer.TYPE, integerAdapter)
            .registerTypeAdapter(Integer.TYPE, integerAdapter).setLenient().create();
    }

}
