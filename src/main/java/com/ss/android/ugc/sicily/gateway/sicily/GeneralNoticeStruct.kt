/*
 * Holds one notice's text, images, links and action, filled from JSON through Gson's
 * SerializedName keys, and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and ParcelCreator.createFromParcel reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both methods
 * together. Each nullable nested object, the enum and the list are preceded by an int flag, 1 or
 * 0, that tells the reader whether to decode a value or produce null. Both methods first ask
 * PatchProxy and skip their own body when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeneralNoticeStruct
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; only
 * otherSchemaStructs defaults to an empty list instead of null, and the parcel format keeps that
 * difference.
 */
constructor(
        // notice主标题
        @SerializedName("title")
        var title: String? = null,

        // notice副标题
        @SerializedName("content")
        var content: String? = null,

        // notice提示
        @SerializedName("hint")
        var hint: String? = null,

        // notice头像
        @SerializedName("sender_image_url")
        var senderImageUrl: UrlStruct? = null,

        @SerializedName("sender_image_url_s")
        var senderImageUrlS: String? = null,

        // notice发送人
        @SerializedName("sender_name")
        var senderName: String? = null,

        // notice跳转链接
        @SerializedName("schema_url")
        var schemaUrl: String? = null,

        // notice跳转提醒文案
        @SerializedName("schema_text")
        var schemaText: String? = null,

        @SerializedName("message_extra")
        var messageExtra: String? = null,

        // notice配图
        @SerializedName("image_url")
        var imageUrl: UrlStruct? = null,

        @SerializedName("show_form")
        var showForm: FormVariant? = null,

        @SerializedName("action")
        var action: GeneralActionStruct? = null,

        @SerializedName("content_struct")
        var contentStruct: NoticeContentStruct? = null,

        @SerializedName("other_schema_structs")
        var otherSchemaStructs: List<NoticeSchemaStruct>? = ArrayList(),

        @SerializedName("highlight")
        var highlight: String? = null

) : Parcelable, Serializable {

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports the call as supported, nothing is written, and the reader must be
        // redirected the same way or it will misread the parcel.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51008).isSupported) {
            return
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(hint)
        // The flag comes before the nested struct's own bytes; the reader checks it and calls
        // UrlStruct.CREATOR only on 1.
        senderImageUrl?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(senderImageUrlS)
        parcel.writeString(senderName)
        parcel.writeString(schemaUrl)
        parcel.writeString(schemaText)
        parcel.writeString(messageExtra)
        imageUrl?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // The enum travels as its constant name, so the reading side must have a FormVariant
        // constant with the same name.
        showForm?.run {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        action?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        contentStruct?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // A list of two items is written as 1, 2 and then both items in order; an empty list is
        // written as 1, 0, so it comes back empty and not as null.
        otherSchemaStructs?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // Written last, so createFromParcel must read it last too.
        parcel.writeString(highlight)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GeneralNoticeStruct> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GeneralNoticeStruct> {

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): GeneralNoticeStruct {
            // When the proxy handles the call, its result is cast and returned and the parcel is
            // not read here.
            val proxy = PatchProxy.proxy(arrayOf(parcel),this, changeQuickRedirect, false, 51002)
            if (proxy.isSupported) {
                return proxy.result as GeneralNoticeStruct
            }
            val title = parcel.readString()
            val content = parcel.readString()
            val hint = parcel.readString()

            val senderImageUrl: UrlStruct? =
                    if (parcel.readInt() != 0)
                        UrlStruct.CREATOR.createFromParcel(parcel)
                    else
                        null

            val senderImageUrlS = parcel.readString()
            val senderName = parcel.readString()
            val schemaUrl = parcel.readString()
            val schemaText = parcel.readString()
            val message_extra = parcel.readString()
            val imageUrl: UrlStruct? =
                    if (parcel.readInt() != 0)
                        UrlStruct.CREATOR.createFromParcel(parcel)
                    else
                        null
            // valueOf throws if the stored name matches no FormVariant constant, and the !! throws
            // if the string read back is null.
            val showForm = if (parcel.readInt() != 0)
                FormVariant.valueOf(parcel.readString()!!)
            else
                null

            val action: GeneralActionStruct? =
                    if (parcel.readInt() != 0)
                        GeneralActionStruct.CREATOR.createFromParcel(parcel)
                    else
                        null

            val contentStruct: NoticeContentStruct? =
                    if (parcel.readInt() != 0)
                        NoticeContentStruct.CREATOR.createFromParcel(parcel)
                    else
                        null

            // The count read after the flag sizes the list up front, and exactly that many structs
            // are then read back.
            val otherSchemaStructs: ArrayList<NoticeSchemaStruct>? =
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<NoticeSchemaStruct>(size).apply {
                            repeat(size) {
                                add(NoticeSchemaStruct.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else
                        null

            val highlight = parcel.readString()

            // The arguments are positional, so their order must match the constructor's parameter
            // order, not the order used in the parcel.
            return GeneralNoticeStruct(
                    title,
                    content,
                    hint,
                    senderImageUrl,
                    senderImageUrlS,
                    senderName,
                    schemaUrl,
                    schemaText,
                    message_extra,
                    imageUrl,
                    showForm,
                    action,
                    contentStruct,
                    otherSchemaStructs
                    ,
                    highlight
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<GeneralNoticeStruct?> {
            return arrayOfNulls(size)
        }
    }
}
