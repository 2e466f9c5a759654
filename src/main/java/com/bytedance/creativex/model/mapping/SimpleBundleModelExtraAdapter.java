/*
 * Gson TypeAdapter that converts a Bundle to a JSON object and back, using the ClassRegistry to
 * get each key's class. Each value is written as a JSON string holding its Gson encoding under the
 * registered type. Reading decodes that string and stores the result through the matching typed
 * Bundle put method.
 */
package com.bytedance.creativex.model.mapping;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SimpleBundleModelExtraAdapter extends TypeAdapter {
    public final Gson gson;
    public final ClassRegistry classRegistry;

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readBundle(reader);
    }

    public Bundle readBundle(JsonReader reader) throws IOException {
        // The Bundle is created with this adapter's class loader, which it uses when it later has
        // to load the classes of stored values.
        ClassLoader classLoader = getClass().getClassLoader();
        Bundle bundle = new Bundle(classLoader);
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            Class<?> type = classRegistry.get(key);
            Object value = gson.fromJson(reader.nextString(), type);
            // A null decode is stored as a null Serializable, so the key stays present.
            if (value == null) {
                bundle.putSerializable(key, (Serializable) value);
                continue;
            }
            // Parcelable is tested before Serializable, so a class that implements both is stored
            // as Parcelable.
            if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
                continue;
            }
            if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
                continue;
            }
            if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
                continue;
            }
            if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
                continue;
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
                continue;
            }
            if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
                continue;
            }
            if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
                continue;
            }
            if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
                continue;
            }
            if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
                continue;
            }
            // A decoded value that is none of the handled types stops the read with an exception.
            if (!(value instanceof String)) {
                throw new IllegalStateException("type not supported yet");
            }
            bundle.putString(key, (String) value);
        }
        reader.endObject();
        return bundle;
    }

    public SimpleBundleModelExtraAdapter(Gson gson, ClassRegistry classRegistry) {
        this.gson = gson;
        this.classRegistry = classRegistry;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeBundle(writer, (Bundle) value);
    }

    public void writeBundle(JsonWriter writer, Bundle value) throws IOException {
        writer.beginObject();
        // A Bundle with no class loader is given this adapter's loader before its values are read
        // through get.
        if (value.getClassLoader() == null) {
            value.setClassLoader(getClass().getClassLoader());
        }
        for (String key : value.keySet()) {
            // Each key in the Bundle must be registered; otherwise the registry throws and writing
            // stops partway, after beginObject has already been written.
            Class<?> type = classRegistry.get(key);
            Object item = value.get(key);
            writer.name(key);
            // The value is encoded with the registered class and written as a JSON string, which
            // readBundle later decodes with nextString.
            writer.value(gson.toJson(item, type));
        }
        writer.endObject();
    }
}
