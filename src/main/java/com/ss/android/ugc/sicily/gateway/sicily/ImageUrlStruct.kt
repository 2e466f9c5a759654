/*
 * Holds an image's uri, two URL lists and optional height and width, with JSON keys mapped for
 * Gson by SerializedName, and can be passed as an Android Parcelable or a Java Serializable.
 * writeToParcel and ParcelCreator.fromParcel must agree on field order: uri, urlList,
 * downloadUrlList, then height and width, each as a presence flag with an optional value. equals,
 * hashCode and toString all cover the same five fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageUrlStruct(
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("url_list")
    var urlList : List<String>? = arrayListOf(),
    @SerializedName("download_url_list")
    var downloadUrlList : List<String>? = arrayListOf(),
    @SerializedName("height")
    var height : Int? = null,
    @SerializedName("width")
    var width : Int? = null
) : Parcelable, Serializable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrlStruct> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ImageUrlStruct> {
        override fun newArray(size: Int): Array<ImageUrlStruct?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): ImageUrlStruct {
            return fromParcel(`in`)
        }

        /**
         * Values are read in the exact order writeToParcel writes them, so a change to one side
         * that is not mirrored on the other shifts every later read.
         */
        fun fromParcel(`in`: Parcel): ImageUrlStruct {
            // Nullable ints are written as a presence flag followed by the value
            return ImageUrlStruct(
                uri = `in`.readString(),
                urlList = `in`.createStringArrayList(),
                downloadUrlList = `in`.createStringArrayList(),
                height = if (`in`.readInt() != 0) `in`.readInt() else null,
                width = if (`in`.readInt() != 0) `in`.readInt() else null
            )

        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageUrlStruct &&
                uri == other.uri &&
                urlList == other.urlList &&
                downloadUrlList == other.downloadUrlList &&
                height == other.height &&
                width == other.width)
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, so an instance with all five fields null hashes to 0.
        var result = uri?.hashCode() ?: 0
        result = 31 * result + (urlList?.hashCode() ?: 0)
        result = 31 * result + (downloadUrlList?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageUrlStruct(uri=$uri, urlList=$urlList, downloadUrlList=$downloadUrlList, height=$height, width=$width)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeStringList(urlList)
        dest.writeStringList(downloadUrlList)
        // A height of 5 writes 1 and then 5, while a null height writes only 0, so fromParcel
        // reads the value only after a non-zero flag.
        height?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        width?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
