/*
 * Holds one text style: fill and border colours as longs, a font id and size, a background style
 * and an alignment. It can travel three ways: through Gson by the annotated snake_case names,
 * through Java serialization, and through an Android Parcel. For the Parcel, the creator reads the
 * six values back in the exact order writeToParcel writes them. A default-argument constructor
 * driven by a bit mask supplies the defaults that the no-argument constructor uses.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class StyleInfoEntry implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this static field by name to rebuild entries from a Parcel.
     */
    public static final Parcelable.Creator<StyleInfoEntry> CREATOR = new StyleInfoEntryCreator();
    /**
     * Gson reads and writes these JSON names rather than the field names. A field can therefore be
     * renamed without changing the JSON, but changing an annotation value stops older JSON from
     * matching.
     */
    @SerializedName("text_color")
    public long textColor;
    @SerializedName("text_border_color")
    public long textBorderColor;
    @SerializedName("font_id")
    public String fontId;
    @SerializedName("font_size")
    public int fontSize;
    @SerializedName("bg_style")
    public int bgStyle;
    @SerializedName("align_type")
    public int alignType;

    public final int getBgStyle() {
        return this.bgStyle;
    }

    public final String getFontId() {
        return this.fontId;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final long getTextColor() {
        return this.textColor;
    }

    public final void setBgStyle(int bgStyle) {
        this.bgStyle = bgStyle;
    }

    public final void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final void setTextColor(long textColor) {
        this.textColor = textColor;
    }

    public StyleInfoEntry(long textColor, long textBorderColor, String fontId, int fontSize, int bgStyle, int alignType) {
        this.textColor = textColor;
        this.textBorderColor = textBorderColor;
        this.fontId = fontId;
        this.fontSize = fontSize;
        this.bgStyle = bgStyle;
        this.alignType = alignType;
    }

    public final int getAlignType() {
        return this.alignType;
    }

    public final void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public final long getTextBorderColor() {
        return this.textBorderColor;
    }

    public final void setTextBorderColor(long textBorderColor) {
        this.textBorderColor = textBorderColor;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public StyleInfoEntry(long textColor, long textBorderColor, String fontId, int fontSize, int bgStyle, int alignType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps every argument except the font size, which becomes 28, and
        // mask 0x20 keeps all but the alignment, which becomes 1.
        this((mask & 1) != 0 ? 0L : textColor, (mask & 2) == 0 ? textBorderColor : 0L, (mask & 4) != 0 ? null : fontId,
                (mask & 8) != 0 ? 28 : fontSize, (mask & 0x10) != 0 ? 0 : bgStyle, (mask & 0x20) != 0 ? 1 : alignType);
    }

    public StyleInfoEntry() {
        // Mask 63 sets all six bits, so every argument is replaced. The entry starts with both
        // colours 0, font id null, size 28, background 0 and alignment 1.
        this(0L, 0L, null, 0, 0, 0, 63, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 55565).isSupported) {
            return;
        }
        // The order is long, long, string, int, int, int, and it must match createEntry exactly. A
        // new field must be added at the same position in both.
        parcel.writeLong(textColor);
        parcel.writeLong(textBorderColor);
        parcel.writeString(fontId);
        parcel.writeInt(fontSize);
        parcel.writeInt(bgStyle);
        parcel.writeInt(alignType);
    }

    public static final class StyleInfoEntryCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createEntry(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newEntryArray(size);
        }

        public final StyleInfoEntry createEntry(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 55564);
            if (result.isSupported) {
                return (StyleInfoEntry) result.result;
            }
            // Java evaluates these arguments left to right, so each read lines up with its
            // constructor parameter in the order writeToParcel wrote them.
            return new StyleInfoEntry(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt());
        }

        public final StyleInfoEntry[] newEntryArray(int size) {
            return new StyleInfoEntry[size];
        }

        public StyleInfoEntryCreator() {
            super();
        }
    }
}
