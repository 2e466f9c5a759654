package com.ss.android.ugc.store.publish.edit.tag.history;

import com.bytedance.keva.Keva;

/**
 * Keeps the tag history of the publish editor as one JSON text, which survives restarts.
 */
public final class TagStorage {
    public static final TagStorage INSTANCE = new TagStorage();

    private static final String KEY_RAW_JSON = "tag_history";

    private final Keva repo = Keva.getRepo("publish_edit_tag_history");

    private TagStorage() {
    }

    /**
     * The stored JSON, or the empty string when nothing was saved yet.
     */
    public String getRawJson() {
        return repo.getString(KEY_RAW_JSON, "");
    }

    public void saveRawJson(String rawJson) {
        repo.storeString(KEY_RAW_JSON, rawJson);
    }
}
