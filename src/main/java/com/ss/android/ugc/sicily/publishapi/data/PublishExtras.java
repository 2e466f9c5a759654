/*
 * Each field maps to the JSON key in its annotation. A Java field can be renamed without breaking
 * stored drafts, but changing a key leaves old values unread.
 */
package com.ss.android.ugc.sicily.publishapi.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.image.ImageAlbum;

import java.util.List;

/**
 * Gson-mapped draft fields kept beside the draft model; PublishDraft falls back to them when the
 * matching section of the draft model is null.
 */
public class PublishExtras {
    @SerializedName("publishType")
    public int publishType;

    @SerializedName("title")
    public String title;

    @SerializedName("orientation")
    public int orientation;

    @SerializedName("coverImagePath")
    public String coverImagePath;

    @SerializedName("videoRotation")
    public int videoRotation;

    @SerializedName("poiId")
    public String poiId;

    @SerializedName("draftType")
    public int draftType;

    @SerializedName("coverPublishModel")
    public CoverPublishModel coverPublishModel;

    @SerializedName("imageData")
    public ImageAlbum imageData;

    @SerializedName("videoPath")
    public String videoPath;

    @SerializedName("creationId")
    public String creationId;

    @SerializedName("workspacePath")
    public String workspacePath;

    /**
     * The element type is unbound, so Gson fills this list with its default types, such as maps
     * for JSON objects.
     */
    @SerializedName("musicSyncList")
    public List<?> musicSyncList;
}
