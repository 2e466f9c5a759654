/*
 * Gson asks this factory about each type it handles. For an enum with a public int getValue, the
 * factory builds two maps between constants and values once and returns an adapter that reads and
 * writes through them. Returning null for any other type, or when a value can't be read, lets Gson
 * fall back to its next factory.
 */
package com.ss.android.ugc.sicily.common.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Enums that carry an int value (a public getValue() returning int) are read from and written as
 * that number. Other types are left to the default adapters.
 */
public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isEnum()) {
            return null;
        }
        final Method getter;
        try {
            getter = rawType.getMethod("getValue");
        } catch (NoSuchMethodException e) {
            return null;
        }
        // A getValue that returns Integer or any other type is declined, leaving the enum to
        // Gson's own enum handling.
        if (getter.getReturnType() != int.class) {
            return null;
        }
        final Map<Integer, T> byValue = new HashMap<>();
        final Map<T, Integer> toValue = new HashMap<>();
        for (Object constant : rawType.getEnumConstants()) {
            try {
                int value = (Integer) getter.invoke(constant);
                T item = (T) constant;
                // Two constants with the same value both write it, but reading that value yields
                // the later constant, because its put overwrites the earlier one.
                byValue.put(value, item);
                toValue.put(item, value);
            } catch (Exception e) {
                return null;
            }
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(toValue.get(value));
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // A null, or a number no constant carries, reads as null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // A number that no constant carries gives null; a token nextInt can't read as an
                // int makes it throw.
                return byValue.get(in.nextInt());
            }
        };
    }
}
