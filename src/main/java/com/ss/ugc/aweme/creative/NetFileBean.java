/*
 * Holds four optional strings, two material paths, an algorithm name and a JSON parameter string,
 * and carries them through Gson JSON, Java serialization and Android Parcel. writeToParcel and the
 * creator's readFromParcel both use the constructor's argument order: source path, algorithm,
 * server path, JSON params. That order differs from the declaration order, and the two methods
 * must stay in step because a parcel holds no field names.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class NetFileBean implements Parcelable, Serializable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<NetFileBean> CREATOR = new NetFileBeanCreator();

    @SerializedName("algorithm")
    public String algorithm;
    @SerializedName("json_params")
    public String jsonParams;
    @SerializedName("server_material_path")
    public String serverMaterialPath;
    @SerializedName("source_material_path")
    public String sourceMaterialPath;

    public NetFileBean() {
        // Mask 15 sets all four bits, so every string starts as null.
        this(null, null, null, null, 15, null);
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final String getJsonParams() {
        return this.jsonParams;
    }

    public final String getServerMaterialPath() {
        return this.serverMaterialPath;
    }

    public final String getSourceMaterialPath() {
        return this.sourceMaterialPath;
    }

    public final void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public final void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    public final void setServerMaterialPath(String serverMaterialPath) {
        this.serverMaterialPath = serverMaterialPath;
    }

    public final void setSourceMaterialPath(String sourceMaterialPath) {
        this.sourceMaterialPath = sourceMaterialPath;
    }

    public NetFileBean(String sourceMaterialPath, String algorithm, String serverMaterialPath, String jsonParams) {
        this.sourceMaterialPath = sourceMaterialPath;
        this.algorithm = algorithm;
        this.serverMaterialPath = serverMaterialPath;
        this.jsonParams = jsonParams;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public NetFileBean(String sourceMaterialPath, String algorithm, String serverMaterialPath, String jsonParams, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps the first three arguments and turns only jsonParams into null; the
        // marker argument is never read.
        this((mask & 1) != 0 ? null : sourceMaterialPath, (mask & 2) != 0 ? null : algorithm, (mask & 4) != 0 ? null : serverMaterialPath, (mask & 8) != 0 ? null : jsonParams);
    }

    @Metadata
    public static final class NetFileBeanCreator implements Parcelable.Creator<NetFileBean> {
        public final NetFileBean readFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill sourceMaterialPath,
            // algorithm, serverMaterialPath and jsonParams in the order writeToParcel wrote them;
            // a null written by writeString reads back as null.
            return new NetFileBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final NetFileBean[] createArray(int size) {
            return new NetFileBean[size];
        }

        @Override
        public NetFileBean createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public NetFileBean[] newArray(int size) {
            return createArray(size);
        }
    }

    /**
     * Zero means the parcel carries no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No presence flags are needed here, unlike the Double values of MusicClipData, because
        // writeString records a null string itself.
        parcel.writeString(this.sourceMaterialPath);
        parcel.writeString(this.algorithm);
        parcel.writeString(this.serverMaterialPath);
        parcel.writeString(this.jsonParams);
    }
}
