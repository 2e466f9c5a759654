package com.ss.android.ugc.effectmanager.common.api;

import java.io.InputStream;

/**
 * Turns the effect platform's models into JSON text and reads them back from a response stream.
 */
public interface JsonConverter {
    <T> String toJson(T object);

    <T> T fromJson(InputStream stream, Class<T> type);
}
