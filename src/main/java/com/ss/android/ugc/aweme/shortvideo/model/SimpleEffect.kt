/*
 * Describes an effect by its icon, name, extra text and optional designer id, and carries it
 * through Android Parcels and Java serialization. Every overridden method except describeContents
 * and newArray first hands its arguments to PatchProxy.proxy with changeQuickRedirect and a
 * numeric id. When the result's isSupported is true, that result is returned; otherwise the local
 * body runs. The parcel read and write must use the same order.
 */
package com.ss.android.ugc.aweme.shortvideo.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * All four values may be null; designerUid defaults to null, and without JvmOverloads Java callers
 * must pass all four.
 */
data class SimpleEffect(
    val iconUrl: UrlModel?,
    val name: String?,
    val extra: String?,
    val designerUid: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Without a supported proxy result, compares the four fields in turn; Kotlin's null-safe ==
     * makes a null field equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 37614)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            if (this === other) return true

            if (other !is SimpleEffect) return false

            if (iconUrl != other.iconUrl) return false
            if (name != other.name) return false
            if (extra != other.extra) return false
            if (designerUid != other.designerUid) return false

            return true
        }
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 37613)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        } else {
            // A null field counts as 0, so an effect whose fields are all null hashes to 0.
            var result = iconUrl?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (designerUid?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 37617)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "SimpleEffect(iconUrl=$iconUrl, name=$name, extra=$extra, designerUid=$designerUid)"
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 37618).isSupported) {
            return
        }
        // iconUrl goes through Java serialization, so UrlModel has to be Serializable; the three
        // strings follow and each may be null.
        dest.writeSerializable(iconUrl)
        dest.writeString(name)
        dest.writeString(extra)
        dest.writeString(designerUid)
    }

    /**
     * Named CREATOR so Android finds the Parcelable creator as a static field; changeQuickRedirect
     * here is shared by all instances.
     */
    companion object CREATOR : Parcelable.Creator<SimpleEffect> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(source: Parcel): SimpleEffect {
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 37612)
            return if (result.isSupported) {
                result.result as SimpleEffect
            } else {
                with(source) {
                    // Reads in write order; readSerializable yields null for a null icon, which
                    // the cast to UrlModel? accepts.
                    SimpleEffect(readSerializable() as UrlModel?, readString(), readString(), readString())
                }
            }
        }

        override fun newArray(size: Int): Array<SimpleEffect?> {
            return arrayOfNulls(size)
        }
    }
}
