/*
 * Serializable holder for four per-draft display values: two hash-sticker booleans, a mention flag
 * and a frame path. The fields are public and also have plain getters and setters, so both forms
 * read and write the same state.
 */
package com.ss.android.ugc.sicily.publish.draft;

import java.io.Serializable;
import kotlin.Metadata;

@Metadata
public final class DraftDisplayFlags implements Serializable {
    /**
     * This field and shouldDisplayHashSticker are stored separately, and nothing here reconciles
     * them, so any precedence between them is left to callers.
     */
    public boolean forceNotDisplayHashSticker;
    public String photoExtractOriginFramePath;
    public boolean shouldDisplayHashSticker;
    public boolean newMention;

    public final boolean getNewMention() {
        return this.newMention;
    }

    public final void setNewMention(boolean z) {
        this.newMention = z;
    }

    public final boolean getShouldDisplayHashSticker() {
        return this.shouldDisplayHashSticker;
    }

    public final void setShouldDisplayHashSticker(boolean z) {
        this.shouldDisplayHashSticker = z;
    }

    public final boolean getForceNotDisplayHashSticker() {
        return this.forceNotDisplayHashSticker;
    }

    public final void setForceNotDisplayHashSticker(boolean z) {
        this.forceNotDisplayHashSticker = z;
    }

    public final String getPhotoExtractOriginFramePath() {
        return this.photoExtractOriginFramePath;
    }

    public final void setPhotoExtractOriginFramePath(String str) {
        this.photoExtractOriginFramePath = str;
    }
}
