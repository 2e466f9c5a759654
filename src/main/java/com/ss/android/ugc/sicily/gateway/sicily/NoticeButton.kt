/*
 * Describes a notice button: its text, a schema string, a color style code, a type code and an
 * optional UserStruct. Gson fills the fields from the JSON keys on the constructor parameters, and
 * every field may be null. The class carries the data-class helpers written out, each of which,
 * like writeToParcel, first asks PatchProxy and returns the proxied result when it reports
 * isSupported. Parceling writes the two strings as they are and puts a 1/0 presence flag in front
 * of each nullable Int and the user. NoticeButtonCreator reads the fields back in that exact
 * order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoticeButton(
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("button_schema")
    var buttonSchema: String? = null,
    @SerializedName("button_color_style")
    var buttonColorStyle: Int? = null,
    @SerializedName("button_type")
    var buttonType: Int? = null,
    @SerializedName("user")
    var user: UserStruct? = null) : Parcelable, Serializable {

    /**
     * The five component functions follow constructor order, so val (text, schema, style, type,
     * user) = button destructures it.
     */
    operator fun component1(): String? = buttonText

    operator fun component2(): String? = buttonSchema

    operator fun component3(): Int? = buttonColorStyle

    operator fun component4(): Int? = buttonType

    operator fun component5(): UserStruct? = user

    /**
     * Each argument defaults to this button's current value, so copy(buttonText = "OK") changes
     * only the text. The user object is passed by reference, not duplicated.
     */
    fun copy(
        buttonText: String? = this.buttonText,
        buttonSchema: String? = this.buttonSchema,
        buttonColorStyle: Int? = this.buttonColorStyle,
        buttonType: Int? = this.buttonType,
        user: UserStruct? = this.user): NoticeButton {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(buttonText, buttonSchema, buttonColorStyle, buttonType, user), this,
            changeQuickRedirect, false, 51413)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as NoticeButton
        }
        return NoticeButton(buttonText, buttonSchema, buttonColorStyle, buttonType, user)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51412)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is NoticeButton) return false


        if (buttonText != other.buttonText) return false
        if (buttonSchema != other.buttonSchema) return false
        if (buttonColorStyle != other.buttonColorStyle) return false
        if (buttonType != other.buttonType) return false
        // user equality relies on UserStruct's equals.
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51411)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null field contributes 0 before being multiplied by 31. For example, with only
        // buttonType = 1 set, the hash is ((0 * 31 + 0) * 31 + 0) * 31 + 1, then * 31 + 0, which
        // is 31.
        var result = buttonText?.hashCode() ?: 0
        result = 31 * result + (buttonSchema?.hashCode() ?: 0)
        result = 31 * result + (buttonColorStyle?.hashCode() ?: 0)
        result = 31 * result + (buttonType?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51414)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NoticeButton(buttonText=$buttonText, buttonSchema=$buttonSchema, buttonColorStyle=$buttonColorStyle, buttonType=$buttonType, user=$user)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags),
                this, changeQuickRedirect, false, 51415).isSupported) {
            return
        }
        // Parcel.writeString accepts null, so the strings need no presence flag, unlike the Int
        // and user fields below.
        parcel.writeString(buttonText)
        parcel.writeString(buttonSchema)
        // A flag of 1 is followed by the value and a flag of 0 stands alone. For buttonColorStyle
        // = 2 and buttonType = null, this writes 1, 2, 0.
        if (buttonColorStyle != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonColorStyle!!)
        } else {
            parcel.writeInt(0)
        }
        if (buttonType != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonType!!)
        } else {
            parcel.writeInt(0)
        }
        if (user != null) {
            parcel.writeInt(1)
            // The user is written inline with the same parcel, so its bytes sit between buttonType
            // and the end. readFromParcel hands the parcel to UserStruct.CREATOR at exactly this
            // point.
            user!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class NoticeButtonCreator : Parcelable.Creator<NoticeButton> {
        override fun createFromParcel(parcel: Parcel): NoticeButton {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<NoticeButton?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): NoticeButton {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, redirect, false, 51410)
            if (proxy.isSupported) {
                return proxy.result as NoticeButton
            }
            // Kotlin evaluates arguments left to right. That ordering reads each flag just before
            // its value, mirroring writeToParcel; moving one argument would misalign every later
            // read.
            return NoticeButton(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) UserStruct.CREATOR.createFromParcel(parcel) else null)
        }

        fun createArray(size: Int): Array<NoticeButton?> {
            return arrayOfNulls(size)
        }


        companion object {
            /**
             * This proxy slot belongs to the creator and is distinct from the button's
             * changeQuickRedirect.
             */
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeButton> = NoticeButtonCreator()
    }
}
