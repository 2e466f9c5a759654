/*
 * Describes a list of buttons plus a request tag, an extra string and an optional action status,
 * mapped from JSON by Gson and passable through Android Parcels or Java serialization.
 * writeToParcel writes a presence flag and a length before the Button elements, then the two
 * strings, then a flag and the enum constant name. GeneralActionStructCreator consumes exactly
 * that layout in the same order. Each Button is written and read through Button's own Parcelable
 * methods, so the whole layout also depends on Button keeping its two sides in step.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeneralActionStruct(

    @SerializedName("button")
    var button: MutableList<Button>? = mutableListOf(),

    @SerializedName("request_tag")
    var requestTag: String? = null,

    @SerializedName("request_extra")
    var requestExtra: String? = null,

    @SerializedName("action_status")
    var actionStatus: ActionType? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralActionStruct> = GeneralActionStructCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class GeneralActionStructCreator : Parcelable.Creator<GeneralActionStruct> {
        override fun createFromParcel(parcel: Parcel): GeneralActionStruct {

            // This stays null unless the flag says a list was written. A null list therefore
            // survives the round trip as null instead of turning into an empty one.
            var button: MutableList<Button>? = null
            if (parcel.readInt() != 0) {
                // For example, a flag of 1 followed by 2 means two Button records follow in the
                // parcel.
                val size = parcel.readInt()
                val list = ArrayList<Button>(size)
                for (i in 0 until size) {
                    list.add(Button.CREATOR.createFromParcel(parcel))
                }
                button = list
            }
            val requestTag = parcel.readString()
            val requestExtra = parcel.readString()
            var actionStatus: ActionType? = null
            if (parcel.readInt() != 0) {
                // The enum travels by constant name. enumValueOf throws IllegalArgumentException
                // if the name matches no ActionType constant, and the !! throws if the string read
                // back is null.
                actionStatus = enumValueOf<ActionType>(parcel.readString()!!)
            }
            return GeneralActionStruct(
                button = button,
                requestTag = requestTag,
                requestExtra = requestExtra,
                actionStatus = actionStatus
            )
        }

        override fun newArray(size: Int): Array<GeneralActionStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (button != null) {
            parcel.writeInt(1)
            val list = button
            // The size goes before the elements so the reader knows how many Button records to
            // consume before the request strings start.
            parcel.writeInt(list!!.size)
            for (i in list) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(requestTag)
        parcel.writeString(requestExtra)
        if (actionStatus != null) {
            parcel.writeInt(1)
            // Writing the name rather than the ordinal means reordering the ActionType constants
            // does not change what is read back.
            parcel.writeString(actionStatus!!.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "GeneralActionStruct(button=$button, requestTag=$requestTag, requestExtra=$requestExtra, actionStatus=$actionStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as GeneralActionStruct

        // List equality compares elements pairwise in order, so the same buttons in a different
        // order are not equal.
        if (button != other.button) return false
        if (requestTag != other.requestTag) return false
        if (requestExtra != other.requestExtra) return false
        if (actionStatus != other.actionStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // The list's hash depends on the order of its elements and on each Button's hashCode.
        var result = button?.hashCode() ?: 0
        result = 31 * result + (requestTag?.hashCode() ?: 0)
        result = 31 * result + (requestExtra?.hashCode() ?: 0)
        result = 31 * result + (actionStatus?.hashCode() ?: 0)
        return result
    }
}
