/*
 * Opens an editable key-value store by name; Closets calls it with the factory's closet name.
 */
package com.bytedance.cukaie.closet;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface ClosetStoreProvider {

    EditableKeyValueStore open(Context context, String name);
}
