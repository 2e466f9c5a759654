/*
 * Carries a set of risk flags, an optional type and warn level, and optional text and link fields,
 * read from JSON under the Gson field names and passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep, because the parcel has no field
 * names, only a sequence of ints and strings. The three plain booleans always take one int each.
 * type, notice and warnLevel take a presence flag first, and the strings rely on writeString's own
 * null handling. equals and hashCode compare and hash the same nine fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyRiskStruct(
        @SerializedName("vote")
        var vote: Boolean = false,
        @SerializedName("warn")
        var warn: Boolean = false,
        @SerializedName("risk_sink")
        var riskSink: Boolean = false,
        @SerializedName("type")
        var type: Int? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("notice")
        var notice: Boolean? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("post_content")
        var postContent: String? = null,
        @SerializedName("warn_level")
        var warnLevel: Int? = null
) : Parcelable,Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyRiskStruct> = object : Parcelable.Creator<SicilyRiskStruct> {
            override fun createFromParcel(`in`: Parcel): SicilyRiskStruct? {
                return SicilyRiskStruct(`in`)
            }

            override fun newArray(size: Int): Array<SicilyRiskStruct?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True on identity or when all nine fields match; any other type or any single difference
     * yields false.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
        when (other){
            is SicilyRiskStruct -> if (this.vote == other.vote &&
                this.warn == other.warn &&
                this.riskSink == other.riskSink &&
                this.type == other.type &&
                this.content == other.content &&
                this.notice == other.notice &&
                this.url == other.url &&
                this.postContent == other.postContent &&
                this.warnLevel == other.warnLevel){ return true }
            else -> return false
        }
        return false
        }
    }

    /**
     * Int arithmetic wraps on overflow: with only vote true, the result is 31 to the eighth power
     * wrapped into Int range, which comes out negative.
     */
    override fun hashCode(): Int {
        var result = if (vote) 1 else 0
        result = 31 * result + (if (warn) 1 else 0)
        result = 31 * result + (if (riskSink) 1 else 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        // A false notice hashes as the boxed Boolean does, to a nonzero value, so false and null
        // still hash differently.
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (postContent?.hashCode() ?: 0)
        result = 31 * result + (warnLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SicilyRiskStruct(vote=$vote, warn=$warn, riskSink=$riskSink, type=$type, content=$content, notice=$notice, url=$url, postContent=$postContent, warnLevel=$warnLevel)"
    }

    /**
     * Example: vote true, warn and riskSink false, type null, content "a" writes 1, 0, 0, 0, then
     * the string "a".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.vote) 1 else 0)
        dest.writeInt(if (this.warn) 1 else 0)
        dest.writeInt(if (this.riskSink) 1 else 0)
        if (type != null) {
            dest.writeInt(1)
            dest.writeInt(type!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(content)
        // notice takes two ints when present, a flag 1 followed by 1 or 0 for its value, and one
        // int 0 when null.
        if (notice != null) {
            dest.writeInt(1)
            dest.writeInt(if (notice!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(url)
        dest.writeString(postContent)
        if (warnLevel != null) {
            dest.writeInt(1)
            dest.writeInt(warnLevel!!)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Any nonzero int reads as true. type, notice and warnLevel keep their null defaults from
     * this() when their flag is 0. Adding or reordering a field here requires the same change in
     * writeToParcel, or every later value is read from the wrong slot.
     */
    protected constructor(`in`: Parcel) : this() {
        this.vote = `in`.readInt() != 0
        this.warn = `in`.readInt() != 0
        this.riskSink = `in`.readInt() != 0
        if (`in`.readInt() != 0) this.type = `in`.readInt()
        this.content = `in`.readString()
        if (`in`.readInt() != 0) this.notice = `in`.readInt() != 0
        this.url = `in`.readString()
        this.postContent = `in`.readString()
        if (`in`.readInt() != 0) this.warnLevel = `in`.readInt()
    }
}
