package com.ss.android.ugc.aweme.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Boolean that the server may send as true/false, as a number (non-zero is true) or as a
 * string of either; writes it as a JSON boolean. JSON null stays null.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value);
    }

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return reader.nextDouble() != 0;
            case STRING:
                String text = reader.nextString();
                try {
                    return Double.parseDouble(text) != 0;
                } catch (NumberFormatException e) {
                    return Boolean.parseBoolean(text);
                }
            default:
                throw new IllegalStateException("Expected a boolean but was " + token);
        }
    }
}
