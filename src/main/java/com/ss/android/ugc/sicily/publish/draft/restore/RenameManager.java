/*
 * Wraps one mutable string-to-string map; nothing here reads or writes it.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import java.util.HashMap;

@kotlin.Metadata
public final class RenameManager {
    public final HashMap<String, String> renames = new HashMap<>();
}
