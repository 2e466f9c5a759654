/*
 * Gson TypeAdapter that turns a HashMap of Serializable values into a JSON object and back,
 * looking up each key's class in the ClassRegistry. Each value is written as a JSON string that
 * holds its own Gson encoding under the registered class. Reading parses that string again with
 * the same class.
 */
package com.bytedance.creativex.model.mapping;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class OnlySerializableModelExtraAdapter extends TypeAdapter {
    public final Gson gson;
    public final ClassRegistry classRegistry;

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readMap(reader);
    }

    public HashMap<String, Serializable> readMap(JsonReader reader) throws IOException {
        HashMap<String, Serializable> map = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // An unregistered key makes the registry throw, which aborts the whole read.
            Class<?> type = classRegistry.get(key);
            // The value must be a JSON string holding the inner encoding, as writeMap writes it;
            // nextString throws on a JSON object or null here.
            Object value = gson.fromJson(reader.nextString(), type);
            // A null result is kept as a null entry; a non-null value must be Serializable.
            if (value != null && !(value instanceof Serializable)) {
                throw new IllegalStateException("type not supported yet");
            }
            map.put(key, (Serializable) value);
        }
        reader.endObject();
        return map;
    }

    public OnlySerializableModelExtraAdapter(Gson gson, ClassRegistry classRegistry) {
        this.gson = gson;
        this.classRegistry = classRegistry;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeMap(writer, (HashMap<String, Serializable>) value);
    }

    public void writeMap(JsonWriter writer, HashMap<String, Serializable> value) throws IOException {
        writer.beginObject();
        for (Map.Entry<String, Serializable> entry : value.entrySet()) {
            String key = entry.getKey();
            Object item = entry.getValue();
            Class<?> type = classRegistry.get(key);
            writer.name(key);
            // The value is encoded through the registered class, not its runtime class, and then
            // written as a quoted string; for example, an Integer 5 becomes "5" inside the JSON.
            writer.value(gson.toJson(item, type));
        }
        writer.endObject();
    }
}
