package com.ss.android.ugc.aweme.app;

import com.bytedance.keva.Keva;

/**
 * One stored text value under a key, kept in the app's key-value repo; reads give the default
 * until a value is set.
 */
public class KeyValueStore<T extends String> {
    public static final Keva repo = Keva.getRepo("aweme_key_value_store");
    public final String key;
    public final T defaultValue;

    public KeyValueStore(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) repo.getString(key, defaultValue);
    }

    public void setValue(T value) {
        repo.storeString(key, value);
    }
}
