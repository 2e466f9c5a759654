/*
 * Builds Gson instances that read JSON loosely. The two adapters let boolean and int values accept
 * booleans, numbers, strings or null, and the builder registers each adapter for both the boxed
 * and the primitive type and turns on lenient parsing. fromJson gets a fresh Gson from createGson,
 * which goes through createGsonBuilder, so every path shares the same setup. Each method first
 * asks PatchProxy and, when it reports isSupported, returns the proxy's result instead of running
 * its own body.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Writes null as JSON null and reads a Boolean from four token kinds. A number is false only
     * when it is 0, so 2 reads as true. A string is true only when Boolean.parseBoolean accepts
     * it, such as "TRUE", so "1" reads as false. Null stays null, and arrays, objects and names
     * raise IllegalStateException.
     */
    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new TypeAdapter<Boolean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void write(JsonWriter jsonWriter, Boolean bool) throws IOException {
            if (PatchProxy.proxy(new Object[]{jsonWriter, bool}, this, changeQuickRedirect, false, 40431).isSupported) {
                return;
            }
            if (bool == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(bool);
            }
        }

        @Override
        public Boolean read(JsonReader jsonReader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, 40432);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            JsonToken peek = jsonReader.peek();
            switch (peek) {
                case BOOLEAN:
                    return Boolean.valueOf(jsonReader.nextBoolean());
                case NULL:
                    jsonReader.nextNull();
                    return null;
                case NUMBER:
                    try {
                        // nextInt throws NumberFormatException for a fractional or out-of-range
                        // number such as 1.5 or 3000000000, and that is rethrown as Gson's
                        // JsonSyntaxException.
                        return Boolean.valueOf(jsonReader.nextInt() != 0);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                case STRING:
                    return Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };
    /**
     * Reads an Integer with the boolean rules turned around: true gives 1 and false gives 0, and
     * numbers must fit an int. A string is parsed as a boolean, so "true" in any case gives 1 and
     * every other string, including "5", gives 0.
     */
    public static final TypeAdapter<Integer> INTEGER_ADAPTER = new TypeAdapter<Integer>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void write(JsonWriter jsonWriter, Integer num) throws IOException {
            if (PatchProxy.proxy(new Object[]{jsonWriter, num}, this, changeQuickRedirect, false, 40433).isSupported) {
                return;
            }
            if (num == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(num);
            }
        }

        @Override
        public Integer read(JsonReader jsonReader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, 40434);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            JsonToken peek = jsonReader.peek();
            switch (peek) {
                case BOOLEAN:
                    return Integer.valueOf(jsonReader.nextBoolean() ? 1 : 0);
                case NULL:
                    jsonReader.nextNull();
                    return null;
                case NUMBER:
                    try {
                        return Integer.valueOf(jsonReader.nextInt());
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                case STRING:
                    return Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString())) ? 1 : 0;
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    /**
     * Parses str into cls with a newly built Gson. A null cls skips parsing and returns a new
     * empty JsonObject cast to T, and Gson returns null for a null str.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeQuickRedirect, true, 40438);
        if (result.isSupported) {
            return (T) result.result;
        }
        Gson createGson = createGson();
        if (cls == null) {
            return (T) new JsonObject();
        }
        return createGson.fromJson(str, cls);
    }

    public static Gson createGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40435);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        return createGsonBuilder().create();
    }

    public static GsonBuilder createGsonBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40437);
        if (result.isSupported) {
            return (GsonBuilder) result.result;
        }
        // Both Boolean.class and Boolean.TYPE are registered, and likewise for Integer, because
        // Gson looks adapters up by exact type, so fields declared boolean and Boolean both use
        // the loose reader. setLenient makes the parser accept relaxed JSON such as unquoted
        // names. The builder is returned rather than a Gson so callers can add settings before
        // create().
        return new GsonBuilder().registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER).registerTypeAdapter(Boolean.TYPE, BOOLEAN_ADAPTER).registerTypeAdapter(Integer.class, INTEGER_ADAPTER).registerTypeAdapter(Integer.TYPE, INTEGER_ADAPTER).setLenient();
    }
}
