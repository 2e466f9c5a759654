/*
 * Identifies a song that LiveRoomInfo embeds under its song key. It holds a numeric id, an author
 * id and a string id, all mapped by Gson.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class Song implements Serializable {

    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "author_id")
    public long authorId;

    /**
     * idStr is read independently of id. Nothing here derives one from the other or checks that
     * they agree.
     */
    @SerializedName(value = "id_str")
    public String idStr;

    public final long getAuthorId() {
        return this.authorId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getIdStr() {
        return this.idStr;
    }

    public final void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIdStr(String idStr) {
        this.idStr = idStr;
    }
}
