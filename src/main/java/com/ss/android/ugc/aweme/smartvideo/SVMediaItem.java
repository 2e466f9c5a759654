/*
 * Describes one media entry and carries it through Gson JSON and Android Parcels. The entry holds
 * an id, timing, size, flags, a crop and several string attributes. writeToParcel emits the
 * seventeen fields in declaration order, and the Parcel constructor, reached through the CREATOR
 * companion, reads them back in that order, so the two must change together. On the way in, null
 * strings other than source become empty strings, and a null crop becomes an SVItemCrop from (0,0)
 * to (1,1). source is the only field that is not final and can be replaced through setSource.
 */
package com.ss.android.ugc.aweme.smartvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SVMediaItem implements Parcelable {
    /**
     * Unlike SVItemCrop, CREATOR is typed as the companion class itself, which implements
     * Parcelable.Creator.
     */
    public static final SVMediaItemCompanion CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(alternate = {"LIZ", "b"}, value = "materialId")
    public final String materialId;

    @SerializedName(alternate = {"LIZIZ", "c"}, value = "targetStartTime")
    public final long targetStartTime;

    @SerializedName(alternate = {"LIZJ", "d"}, value = "isMutable")
    public final boolean isMutable;

    @SerializedName(alternate = {"LIZLLL", "e"}, value = "alignMode")
    public final String alignMode;

    @SerializedName(alternate = {"LJ", "f"}, value = "isSubVideo")
    public final boolean isSubVideo;

    @SerializedName(alternate = {"LJFF", "g"}, value = "isReverse")
    public final boolean isReverse;

    @SerializedName(alternate = {"LJI", "h"}, value = "cartoonType")
    public final int cartoonType;

    @SerializedName(alternate = {"LJII", "i"}, value = "width")
    public final int width;

    @SerializedName(alternate = {"LJIIIIZZ", "j"}, value = "height")
    public final int height;

    @SerializedName(alternate = {"LJIIIZ", "k"}, value = "duration")
    public final long duration;

    /**
     * Not final, so setSource can change it after construction. The Parcel constructor also keeps
     * a null read here as null, unlike the other strings.
     */
    @SerializedName(alternate = {"LJIIJ", "l"}, value = "source")
    public String source;

    @SerializedName(alternate = {"LJIIJJI", "m"}, value = "sourceStartTime")
    public final long sourceStartTime;

    @SerializedName(alternate = {"LJIIL", "n"}, value = "cropScale")
    public final float cropScale;

    /**
     * Can be null when the item is built directly. Only the Parcel constructor substitutes a
     * default.
     */
    @SerializedName(alternate = {"LJIILIIL", "o"}, value = "crop")
    public final SVItemCrop crop;

    @SerializedName(alternate = {"LJIILJJIL", "p"}, value = "type")
    public final String type;

    @SerializedName(alternate = {"LJIILL", "q"}, value = "mediaSrcPath")
    public final String mediaSrcPath;

    /**
     * This field has no alternate keys, so Gson matches only this exact name when reading.
     */
    @SerializedName("gamePlayAlgorithm")
    public final String gamePlayAlgorithm;

    public static final class SVMediaItemCompanion implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SVMediaItemCompanion() {
        }

        public SVMediaItemCompanion(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newItemArray(i);
        }

        /**
         * When the proxy result is supported, that result is cast and returned in place of reading
         * the parcel.
         */
        public SVMediaItem createItem(Parcel parcel) {
            Object[] args = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 39736);
            if (proxy.isSupported) {
                SVMediaItem patchedItem = (SVMediaItem) proxy.result;
                return patchedItem;
            }
            SVMediaItem item = new SVMediaItem(parcel);
            return item;
        }

        public SVMediaItem[] newItemArray(int i) {
            return new SVMediaItem[i];
        }
    }

    static {
        CREATOR = new SVMediaItemCompanion(null);
    }

    public final String getGamePlayAlgorithm() {
        return this.gamePlayAlgorithm;
    }

    public final String getMaterialId() {
        return this.materialId;
    }

    public final boolean isMutable() {
        return this.isMutable;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getSourceStartTime() {
        return this.sourceStartTime;
    }

    public final long getTargetStartTime() {
        return this.targetStartTime;
    }

    public final boolean isSubVideo() {
        return this.isSubVideo;
    }

    public final String getAlignMode() {
        return this.alignMode;
    }

    public final boolean isReverse() {
        return this.isReverse;
    }

    public final int getCartoonType() {
        return this.cartoonType;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final SVItemCrop getCrop() {
        return this.crop;
    }

    public final float getCropScale() {
        return this.cropScale;
    }

    public final String getMediaSrcPath() {
        return this.mediaSrcPath;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SVMediaItem(String materialId, long targetStartTime, boolean isMutable, String alignMode, boolean isSubVideo, boolean isReverse, int cartoonType, int width, int height, long duration, String source, long sourceStartTime, float cropScale, SVItemCrop crop, String type, String mediaSrcPath, String gamePlayAlgorithm) {
        this.materialId = materialId;
        this.targetStartTime = targetStartTime;
        this.isMutable = isMutable;
        this.alignMode = alignMode;
        this.isSubVideo = isSubVideo;
        this.isReverse = isReverse;
        this.cartoonType = cartoonType;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.source = source;
        this.sourceStartTime = sourceStartTime;
        this.cropScale = cropScale;
        this.crop = crop;
        this.type = type;
        this.mediaSrcPath = mediaSrcPath;
        this.gamePlayAlgorithm = gamePlayAlgorithm;
    }

    // Arguments whose bit is set in the mask are replaced by an empty string.
    public SVMediaItem(String materialId, long targetStartTime, boolean isMutable, String alignMode, boolean isSubVideo,
            boolean isReverse, int cartoonType, int width, int height, long duration, String source,
            long sourceStartTime, float cropScale, SVItemCrop crop, String type, String mediaSrcPath,
            String gamePlayAlgorithm, int defaultMask, DefaultConstructorMarker marker) {
        // Each bit matches the parameter's zero-based position: 8 is bit 3 for alignMode, 0x400 is
        // bit 10 for source, 0x4000 is bit 14 for type, 0x8000 is bit 15 for mediaSrcPath, and
        // 0x10000 is bit 16 for gamePlayAlgorithm. For example, a mask of 0x408 empties alignMode
        // and source and keeps every other argument. Other bits have no effect, and the marker is
        // ignored.
        this(materialId, targetStartTime, isMutable, (defaultMask & 8) != 0 ? "" : alignMode, isSubVideo, isReverse,
                cartoonType, width, height, duration, (defaultMask & 0x400) != 0 ? "" : source, sourceStartTime,
                cropScale, crop, (defaultMask & 0x4000) != 0 ? "" : type, (0x8000 & defaultMask) != 0 ? "" : mediaSrcPath,
                (defaultMask & 0x10000) == 0 ? gamePlayAlgorithm : "");
    }

    public final String getType() {
        return this.type;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] args = {parcel, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(args, this, redirect, false, 39737).isSupported) {
            return;
        }
        parcel.writeString(this.materialId);
        parcel.writeLong(this.targetStartTime);
        // Booleans are written as one byte each, 1 or 0, and the Parcel constructor turns any
        // nonzero byte back into true.
        parcel.writeByte(this.isMutable ? (byte) 1 : (byte) 0);
        parcel.writeString(this.alignMode);
        parcel.writeByte(this.isSubVideo ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isReverse ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.cartoonType);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.duration);
        parcel.writeString(this.source);
        parcel.writeLong(this.sourceStartTime);
        parcel.writeFloat(this.cropScale);
        // The crop is written as a nested Parcelable. A null crop is stored as null and read back
        // as null before orDefaultCrop replaces it.
        parcel.writeParcelable(this.crop, i);
        parcel.writeString(this.type);
        parcel.writeString(this.mediaSrcPath);
        parcel.writeString(this.gamePlayAlgorithm);
    }

    // Values are read in the same order writeToParcel writes them.
    public SVMediaItem(Parcel parcel) {
        // Java evaluates arguments left to right, so each read call takes the next value in write
        // order, and moving one read shifts every field after it. The SVMediaItem class loader is
        // passed so that readParcelable can resolve SVItemCrop.
        this(orEmpty(parcel.readString()), parcel.readLong(), parcel.readByte() != 0, orEmpty(parcel.readString()),
                parcel.readByte() != 0, parcel.readByte() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readFloat(),
                orDefaultCrop((SVItemCrop) parcel.readParcelable(SVMediaItem.class.getClassLoader())),
                orEmpty(parcel.readString()), orEmpty(parcel.readString()), orEmpty(parcel.readString()));
    }

    /**
     * Turns a null from readString into an empty string, so the final string fields it guards are
     * non-null after unparceling.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    // A missing crop falls back to the whole frame.
    private static SVItemCrop orDefaultCrop(SVItemCrop crop) {
        return crop == null ? new SVItemCrop(0.0F, 0.0F, 1.0F, 1.0F) : crop;
    }
}
