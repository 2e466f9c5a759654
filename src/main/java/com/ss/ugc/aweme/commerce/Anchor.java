/*
 * Model holding an id, a type, content, a title, an icon, a source, three URL strings and a tag,
 * filled by Gson and passed between Android components as a Parcelable. writeToParcel and
 * AnchorCreator.readFromParcel share one fixed field order, and the icon travels through Java
 * serialization rather than as a Parcelable. The no-arg and bitmask constructors give null for
 * references, -1 for type and 0 for source.
 */
package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class Anchor implements Parcelable, Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("icon")
    public UrlModel icon;

    @SerializedName("id")
    public String id;

    @SerializedName("mp_url")
    public String mpUrl;

    @SerializedName("open_url")
    public String openUrl;

    /**
     * Primitive int, so it is 0 rather than null when unset.
     */
    @SerializedName("source")
    public int source;

    @SerializedName("tag")
    public String tag;

    @SerializedName("title")
    public String title;

    /**
     * A no-arg instance starts with type -1, not 0, and a payload without a type key read into
     * such an instance keeps -1.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("web_url")
    public String webUrl;

    /**
     * Takes every field in order and, unlike the bitmask constructor, applies no defaults.
     */
    public Anchor(String id, int type, String content, String title, UrlModel icon, int source, String openUrl, String mpUrl, String webUrl, String tag) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.title = title;
        this.icon = icon;
        this.source = source;
        this.openUrl = openUrl;
        this.mpUrl = mpUrl;
        this.webUrl = webUrl;
        this.tag = tag;
    }

    public final String getContent() {
        return this.content;
    }

    public final UrlModel getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMpUrl() {
        return this.mpUrl;
    }

    public final String getOpenUrl() {
        return this.openUrl;
    }

    public final int getSource() {
        return this.source;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setIcon(UrlModel urlModel) {
        this.icon = urlModel;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setMpUrl(String str) {
        this.mpUrl = str;
    }

    public final void setOpenUrl(String str) {
        this.openUrl = str;
    }

    public final void setSource(int i) {
        this.source = i;
    }

    public final void setTag(String str) {
        this.tag = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final void setWebUrl(String str) {
        this.webUrl = str;
    }

    public Anchor() {
        // Mask 1023 sets all ten bits (1 through 512), so the 0 passed for type is replaced by -1,
        // source stays 0 and every reference is null.
        this(null, 0, null, null, null, 0, null, null, null, null, 1023, null);
    }

    // Default-arguments constructor: each set bit in i replaces the matching argument with its default
    public Anchor(String id, int type, String content, String title, UrlModel icon, int source, String openUrl, String mpUrl, String webUrl, String tag, int i, DefaultConstructorMarker marker) {
        // Bit values follow parameter order: 1 id, 2 type, 4 content, 8 title, 16 icon, 32 source,
        // 64 openUrl, 128 mpUrl, 256 webUrl, 512 tag; for example, mask 2 alone sets type to -1
        // and keeps every other argument.
        this((i & 1) == 0 ? id : null, (i & 2) == 0 ? type : -1, (i & 4) != 0 ? null : content, (i & 8) != 0 ? null : title, (i & 16) != 0 ? null : icon,
                (i & 32) == 0 ? source : 0, (i & 64) != 0 ? null : openUrl, (i & 128) != 0 ? null : mpUrl, (i & 256) != 0 ? null : webUrl, (i & 512) != 0 ? null : tag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order must match the constructor arguments in readFromParcel exactly, since
        // the parcel stores no field names.
        parcel.writeString(this.id);
        parcel.writeInt(this.type);
        parcel.writeString(this.content);
        parcel.writeString(this.title);
        // icon goes through Java serialization, so UrlModel must stay Serializable, and the reader
        // casts the result of readSerializable back.
        parcel.writeSerializable(this.icon);
        parcel.writeInt(this.source);
        parcel.writeString(this.openUrl);
        parcel.writeString(this.mpUrl);
        parcel.writeString(this.webUrl);
        parcel.writeString(this.tag);
    }

    @Metadata
    public static final class AnchorCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final Anchor readFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads consume the parcel in the order
            // writeToParcel produced: id, type, content, title, icon, source, openUrl, mpUrl,
            // webUrl, tag.
            return new Anchor(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), (UrlModel) parcel.readSerializable(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Anchor[] createArray(int i) {
            return new Anchor[i];
        }
    }

    /**
     * CREATOR is the static field name that Android's Parcelable machinery looks up to rebuild
     * instances.
     */
    public static final Parcelable.Creator<Anchor> CREATOR = new AnchorCreator();

}
