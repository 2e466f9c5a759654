/*
 * Holds one template entry, a type and a string value, that Gson fills from the JSON keys given in
 * SerializedName and that can be sent as an Android Parcel or through Java serialization. Every
 * overridden method and readTemplate first calls PatchProxy.proxy with a companion redirect field
 * and its own numeric id. When the result reports isSupported, the method returns that result
 * instead of running its body; writeToParcel simply returns. writeToParcel and
 * TemplateCreator.readTemplate must keep the same field order: a 0/1 flag for type, the enum name
 * if present, then value.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FollowNoticeDetailTemplate(
        @SerializedName("type")
        var type: NicknameTemplateType? = null,
        @SerializedName("value")
        var value: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Checks reference identity first and then both fields, matching hashCode so that equal
     * templates always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50935)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return if (this === other) true
        else other is FollowNoticeDetailTemplate && type == other.type && value == other.value
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50934)
        if (result.isSupported) {
            return result.result as Int
        }

        // A null field counts as 0, so a template with both fields null hashes to 0*31+0 = 0.
        return (type?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50937)
        if (result.isSupported) {
            return result.result as String
        }

        return "FollowNoticeDetailTemplate(type=$type, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 50938).isSupported) {
            return
        }

        // readTemplate calls valueOf only after a nonzero flag, so a null type writes just 0 and
        // no string.
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type?.name)
        } else {
            dest.writeInt(0)
        }
        // No flag is needed here because Parcel.readString returns null for a string written as
        // null.
        dest.writeString(value)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<FollowNoticeDetailTemplate> = TemplateCreator()
    }

    class TemplateCreator : Parcelable.Creator<FollowNoticeDetailTemplate> {
        override fun createFromParcel(source: Parcel) = readTemplate(source)

        override fun newArray(size: Int): Array<FollowNoticeDetailTemplate?> = newTemplateArray(size)

        fun readTemplate(source: Parcel): FollowNoticeDetailTemplate {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, quickRedirect, false, 50933)
            if (result.isSupported) {
                return result.result as FollowNoticeDetailTemplate
            }

            // valueOf throws if the stored name is not a constant of NicknameTemplateType.
            val type = if (source.readInt() != 0) NicknameTemplateType.valueOf(source.readString()!!) else null
            val value = source.readString()
            return FollowNoticeDetailTemplate(type, value)
        }

        /**
         * Returns a null-filled array, so size 3 gives three null slots.
         */
        fun newTemplateArray(size: Int) = arrayOfNulls<FollowNoticeDetailTemplate>(size)

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
