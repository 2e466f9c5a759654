/*
 * Gson adapter that turns a ConcurrentHashMap of string keys to arbitrary objects into JSON and
 * back. Writing stores each value as an embedded JSON string followed by a marker pair naming its
 * class, so it can be rebuilt with the right type. Reading accepts three shapes per key: a nested
 * object naming its class in commonModelType, an array whose first element names the class of the
 * rest, or the writer's string-plus-marker pair. Entries that fail to parse are dropped rather
 * than failing the whole read.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class MapAdapter extends TypeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first getElementAdapter call and reused afterwards; readMap uses it to read a
     * raw JsonElement tree in its object and array branches.
     */
    public final Lazy elementAdapter$delegate;
    public final Gson gson;

    @Metadata
    final class ElementAdapterLoader extends Lambda<TypeAdapter<JsonElement>> implements Function0<TypeAdapter<JsonElement>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ElementAdapterLoader() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final TypeAdapter<JsonElement> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2613);
            if (proxy.isSupported) {
                return (TypeAdapter) proxy.result;
            }
            return MapAdapter.this.gson.getAdapter(JsonElement.class);
        }
    }

    public MapAdapter(Gson gson) {
        this.gson = gson;
        this.elementAdapter$delegate = LazyKt.lazy(new ElementAdapterLoader());
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Any value that is not a ConcurrentHashMap fails this cast with a ClassCastException.
        write(jsonWriter, (ConcurrentHashMap<String, Object>) obj);
    }

    /**
     * Writes every entry as its JSON string followed by a "list" or "field" name
     * holding the class name needed to read it back.
     */
    public void write(JsonWriter out, ConcurrentHashMap<String, Object> map) throws IOException {
        if (PatchProxy.proxy(new Object[]{out, map}, this, changeQuickRedirect, false, 2615).isSupported) {
            return;
        }
        out.beginObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // For a key "tags" holding a list of Foo, the output is "tags" with the list's JSON
            // string, then "list" with Foo's class name, which the reader turns back into a List
            // of Foo.
            if (value instanceof List) {
                out.name(key);
                out.value(this.gson.toJson(value));
                out.name("list");
                List list = (List) value;
                Object first = list.isEmpty() ? null : list.get(0);
                Class<?> firstClass;
                String className;
                // An empty list or a null first element falls back to java.lang.Object; only the
                // first element's class is recorded, so a mixed list reads back as that one class.
                if (first == null || (firstClass = first.getClass()) == null || (className = firstClass.getName()) == null) {
                    className = "java.lang.Object";
                }
                out.value(className);
                continue;
            }
            // ConcurrentHashMap never holds null values, so value.getClass() below always has an
            // object to call on.
            out.name(key);
            out.value(this.gson.toJson(value));
            out.name("field");
            out.value(value.getClass().getName());
        }
        out.endObject();
    }

    public ConcurrentHashMap<String, Object> readMap(JsonReader reader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 2614);
        if (proxy.isSupported) {
            return (ConcurrentHashMap) proxy.result;
        }
        // A fresh map per call, holding only the entries that parsed fully.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name;
            String json;
            String kind;
            String className;
            // Records whether the current value was already read, so the catch below skips only a
            // value that is still pending and never swallows the next entry's name.
            boolean consumed = false;
            try {
                name = reader.nextName();
                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    // Nested objects carry their class name in "commonModelType"
                    JsonObject jsonObject = getElementAdapter().read(reader).getAsJsonObject();
                    consumed = true;
                    // A missing commonModelType throws here after the object was consumed, and the
                    // catch drops the key without skipping anything.
                    String typeName = jsonObject.get("commonModelType").getAsString();
                    Class<?> type;
                    try {
                        // An unknown class name falls back to Object.class, letting Gson build its
                        // generic form instead of dropping the entry.
                        type = Class.forName(typeName);
                    } catch (Exception e) {
                        type = Object.class;
                    }
                    Object value = this.gson.fromJson(jsonObject, type);
                    // Null results are left out because ConcurrentHashMap rejects null values.
                    if (value != null) {
                        map.put(name, value);
                    }
                    continue;
                }
                if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                    // The first array element names the class of the object elements
                    Iterable<JsonElement> array = getElementAdapter().read(reader).getAsJsonArray();
                    consumed = true;
                    // An empty array makes first throw, and the entry is dropped.
                    String typeName = CollectionsKt.first(array).getAsString();
                    Class<?> type;
                    try {
                        type = Class.forName(typeName);
                    } catch (Exception e) {
                        type = Object.class;
                    }
                    ArrayList<Object> list = new ArrayList<>();
                    // Only object elements are converted, so the leading type-name string and any
                    // other non-object elements are left out of the list.
                    for (JsonElement element : array) {
                        if (element.isJsonObject()) {
                            list.add(this.gson.fromJson(element, type));
                        }
                    }
                    map.put(name, list);
                    continue;
                }
                // Writer form takes three tokens: the value's JSON string, the marker name, then
                // the class name; "count": "5", "field": "java.lang.Integer" reads back as the
                // Integer 5.
                json = reader.nextString();
                kind = reader.nextName();
                className = reader.nextString();
            } catch (Exception e) {
                if (!consumed) {
                    // Skips the token at the reader's position so the loop moves on instead of
                    // failing the whole read.
                    reader.skipValue();
                }
                continue;
            }
            Class<?> valueClass;
            try {
                // A class that cannot be loaded drops the entry.
                valueClass = Class.forName(className);
            } catch (Exception e) {
                continue;
            }
            try {
                // The "list" marker asks for a List of the recorded class; any other marker parses
                // the JSON as that class directly.
                if (Intrinsics.areEqual((Object) kind, (Object) "list")) {
                    ParameterizedType listType = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, valueClass);
                    map.put(name, this.gson.fromJson(json, listType));
                    continue;
                }
                map.put(name, this.gson.fromJson(json, valueClass));
                continue;
            } catch (Exception e) {
                continue;
            }
        }
        reader.endObject();
        return map;
    }

    @Override // com.google.gson.TypeAdapter
    public Object read(JsonReader jsonReader) throws IOException {
        return readMap(jsonReader);
    }

    /**
     * A supported patch proxy supplies the adapter; otherwise the lazy delegate creates it on
     * first use.
     */
    public final TypeAdapter<JsonElement> getElementAdapter() {
        Object value;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2616);
        if (proxy.isSupported) {
            value = proxy.result;
        } else {
            value = this.elementAdapter$delegate.getValue();
        }
        return (TypeAdapter) value;
    }
}
