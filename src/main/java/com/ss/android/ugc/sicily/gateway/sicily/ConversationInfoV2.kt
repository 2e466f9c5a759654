/*
 * Holds one conversation record whose JSON keys are mapped by the Gson serialized names, and
 * flattens it into an Android Parcel and back. writeToParcel emits the fields in declaration
 * order, and Creator.createFromParcel reads them back in exactly that order. Adding, removing or
 * reordering a field on one side without the other shifts every later read. Nested objects and
 * list items are handed to their own writeToParcel and CREATOR. The companion CREATOR is the hook
 * Android uses to rebuild instances.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a mutable var with a default, so the class can be built with no arguments.
 * muteBadgeCountInfos defaults to an empty list, not null, so a fresh instance parcels a list flag
 * of 1 and a size of 0.
 */
data class ConversationInfoV2(
    @SerializedName("conversation_id")
    var conversationId: String? = null,
    @SerializedName("conversation_short_id")
    var conversationShortId: Long? = null,
    @SerializedName("conversation_type")
    var conversationType: Int? = null,
    @SerializedName("ticket")
    var ticket: String? = null,
    @SerializedName("first_page_participants")
    var firstPageParticipants: ParticipantsPage? = null,
    @SerializedName("participants_count")
    var participantsCount: Int? = null,
    @SerializedName("is_participant")
    var isParticipant: Boolean? = null,
    @SerializedName("inbox_type")
    var inboxType: Int? = null,
    @SerializedName("badge_count")
    var badgeCount: Int? = null,
    @SerializedName("mute_badge_count_infos")
    var muteBadgeCountInfos: List<MuteBadgeCountInfo>? = mutableListOf(),
    @SerializedName("user_info")
    var userInfo: Participant? = null,
    @SerializedName("conversation_core_info")
    var conversationCoreInfo: ConversationCoreInfo? = null,
    @SerializedName("conversation_setting_info")
    var conversationSettingInfo: ConversationSettingInfo? = null
) : Parcelable, Serializable {

    // Each nullable field is preceded by a presence flag: 1 when set, 0 when null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two string fields skip the presence flag because writeString records null itself,
        // and readString in createFromParcel gives that null back.
        dest.writeString(this.conversationId)
        // The outer labelled let gives each field its own block that return@local can leave early,
        // so a null value writes only the 0 flag and nothing else. With conversationShortId = 42
        // this writes int 1 then long 42; with null it writes int 0 alone.
        let local@{
            this.conversationShortId.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                dest.writeLong(it)
            }
            Unit
        }
        let local@{
            this.conversationType.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                dest.writeInt(it)
            }
            Unit
        }
        dest.writeString(this.ticket)
        let local@{
            this.firstPageParticipants.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            }
            Unit
        }
        let local@{
            this.participantsCount.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                dest.writeInt(it)
            }
            Unit
        }
        let local@{
            this.isParticipant.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                // After the flag the Boolean becomes an int: true writes 1,1, false writes 1,0,
                // and null writes just 0.
                dest.writeInt(if (it) 1 else 0)
            }
            Unit
        }
        let local@{
            this.inboxType.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                dest.writeInt(it)
            }
            Unit
        }
        let local@{
            this.badgeCount.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                dest.writeInt(it)
            }
            Unit
        }
        let local@{
            // The list is laid out as flag, size, then each item in index order. An empty list
            // still writes flag 1 and size 0, so empty and null stay distinguishable after a round
            // trip.
            this.muteBadgeCountInfos.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                var size = it.size
                dest.writeInt(size)
                var index = 0
                while (index < size) {
                    var item = it.get(index)
                    // Items are typed non-null, so each is written without its own presence flag,
                    // and the reader expects none.
                    item.writeToParcel(dest, 0)
                    index = (index + 1)
                }
            }
            Unit
        }
        let local@{
            this.userInfo.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            }
            Unit
        }
        let local@{
            this.conversationCoreInfo.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            }
            Unit
        }
        let local@{
            this.conversationSettingInfo.let lit@{
                if (it == null) {
                    dest.writeInt(0)
                    return@local
                }
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            }
            Unit
        }
    }

    /**
     * Returns 0, so no special contents are flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConversationInfoV2> {
        override fun createFromParcel(parcel: Parcel): ConversationInfoV2 {
            val conversationId = parcel.readString()
            // Each flag is read first and the value only when it is nonzero. A 0 flag yields null
            // without consuming the value slot the writer skipped.
            val conversationShortId = if (parcel.readInt() != 0) parcel.readLong() else null
            val conversationType = if (parcel.readInt() != 0) parcel.readInt() else null
            val ticket = parcel.readString()
            val firstPageParticipants =
                if (parcel.readInt() != 0) ParticipantsPage.CREATOR.createFromParcel(parcel) else null
            val participantsCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val isParticipant = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val inboxType = if (parcel.readInt() != 0) parcel.readInt() else null
            val badgeCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val muteBadgeCountInfos: ArrayList<MuteBadgeCountInfo>?
            if (parcel.readInt() != 0) {
                // Reads exactly the count the writer stored and rebuilds the items one by one. The
                // ArrayList is presized to that count.
                var count = parcel.readInt()
                muteBadgeCountInfos = ArrayList(count)
                while (count != 0) {
                    muteBadgeCountInfos.add(MuteBadgeCountInfo.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                muteBadgeCountInfos = null
            }
            val userInfo = if (parcel.readInt() != 0) Participant.CREATOR.createFromParcel(parcel) else null
            val conversationCoreInfo =
                if (parcel.readInt() != 0) ConversationCoreInfo.CREATOR.createFromParcel(parcel) else null
            val conversationSettingInfo =
                if (parcel.readInt() != 0) ConversationSettingInfo.CREATOR.createFromParcel(parcel) else null
            // Arguments are positional and must follow the constructor's parameter order, which is
            // also the parcel order.
            return ConversationInfoV2(
                conversationId, conversationShortId, conversationType, ticket, firstPageParticipants,
                participantsCount, isParticipant, inboxType, badgeCount, muteBadgeCountInfos, userInfo,
                conversationCoreInfo, conversationSettingInfo
            )
        }

        /**
         * Gives a typed array of the requested size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<ConversationInfoV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationInfoV2> = Creator()
    }
}
