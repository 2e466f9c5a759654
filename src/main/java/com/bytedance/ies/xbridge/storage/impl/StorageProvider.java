/*
 * Hands out the SharedPrefsStorage singleton as a KeyValueStore.
 */
package com.bytedance.ies.xbridge.storage.impl;

import android.content.Context;

import com.bytedance.ies.xbridge.api.KeyValueStore;

import kotlin.Metadata;

@Metadata
public final class StorageProvider {
  public static final StorageProvider INSTANCE = new StorageProvider();

  public static final KeyValueStore getStorage(Context context) {
    // Passing the application context keeps the cached singleton from holding the caller's own
    // context. Only the first call's context is ever used.
    SharedPrefsStorage storage = SharedPrefsStorage.Companion.getValue(context.getApplicationContext());
    return storage;
  }
}
