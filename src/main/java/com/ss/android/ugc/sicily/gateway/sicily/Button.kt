/*
 * Carries the four optional properties of a button (a name, two UrlStruct images and a request
 * value) and moves them through Gson, Java serialization and Android Parcels. equals, hashCode,
 * toString, writeToParcel and readButton each check PatchProxy first and otherwise fall back to
 * plain field-based logic. writeToParcel and readButton must handle the fields in one shared
 * order, and each image is preceded by an int presence flag. Android finds the reader through the
 * static CREATOR field, and createFromParcel passes the call on to readButton.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image_uri")
    var imageUri: UrlStruct? = null,
    @SerializedName("light_image_uri")
    var lightImageUri: UrlStruct? = null,
    @SerializedName("request_value")
    var requestValue: String? = null
) : Parcelable, Serializable {

    // Each method first asks the hotfix hook whether a patch supplies its result.
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50600)
        return if (result.isSupported) {
            result.result as Boolean
        } else when {
            this === other -> true
            // Each field is compared with ==, so two null fields count as equal and the UrlStruct
            // values are compared by their own equals.
            other is Button -> name == other.name && imageUri == other.imageUri && lightImageUri == other.lightImageUri && requestValue == other.requestValue
            else -> false
        }
    }

    /**
     * Folds the fields in declaration order with the multiplier 31, and a null field adds 0; for
     * example, name "a" (hash 97) with all else null gives 97*31*31*31 = 2889727, and larger
     * values wrap silently on Int overflow.
     */
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 50599)
        return if (result.isSupported) {
            result.result as Int
        } else {
            ((((name?.hashCode() ?: 0) * 31 + (imageUri?.hashCode() ?: 0)) * 31 + (lightImageUri?.hashCode()
                ?: 0)) * 31 + (requestValue?.hashCode() ?: 0))
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 50601)
        return if (result.isSupported) {
            result.result as String
        } else "Button(name=$name, imageUri=$imageUri, lightImageUri=$lightImageUri, requestValue=$requestValue)"
    }

    /**
     * A return of 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a patch handles the call, nothing at all is written here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50602).isSupported) {
            return
        }
        // This write order must stay in step with readButton: name, imageUri, lightImageUri,
        // requestValue.
        parcel.writeString(name)
        // A present image is written as 1 followed by its own UrlStruct data, with flags fixed at
        // 0. A null image is written as a single 0.
        imageUri?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        lightImageUri?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(requestValue)
    }

    class ButtonCreator : Parcelable.Creator<Button> {
        companion object {
            /**
             * This hook is separate from the one in Button's own companion.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so each readInt presence flag is
         * read just before the UrlStruct it guards.
         */
        fun readButton(parcel: Parcel): Button {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50598)
            return if (result.isSupported) {
                result.result as Button
            } else with(parcel) {
                Button(
                    readString(),
                    if (readInt() == 0) null else UrlStruct.CREATOR.createFromParcel(
                        this
                    ),
                    if (readInt() == 0) null else UrlStruct.CREATOR.createFromParcel(
                        this
                    ),
                    readString()
                )
            }
        }

        override fun createFromParcel(parcel: Parcel): Button {
            return readButton(parcel)
        }

        /**
         * The array holds size nulls for the caller to fill.
         */
        fun createArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }

        override fun newArray(size: Int): Array<Button?> {
            return createArray(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = ButtonCreator()
    }
}
