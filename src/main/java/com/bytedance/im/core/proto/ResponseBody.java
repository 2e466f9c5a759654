/*
 * Carries the typed payload of one reply as a protobuf message made of twenty-one optional
 * sub-messages under tags 1, 3 to 9, 13 to 24 and 26, each read and written by its own ADAPTER.
 * ProtoAdapter_ResponseBody decodes the bytes tag by tag into a Builder, and build() freezes them
 * into an immutable ResponseBody. encode writes the non-null payloads back in tag order, followed
 * by any preserved unknown bytes. Nothing in the class limits how many payloads are set, and
 * encode writes all that are non-null. Response reaches this class through its tag-6 field, and
 * redaction recurses into each payload.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire message that carries the body of one response or push. Each body answers the request
 * body of the same tag; a response sets just the one its command returns.
 */
public final class ResponseBody extends Message<ResponseBody, ResponseBody.Builder> {
    /**
     * Adapter handed to Message in the constructor and named in Response's tag-6 annotation, so
     * Response encodes, decodes and redacts its body through it.
     */
    public static final ProtoAdapter<ResponseBody> ADAPTER = new ProtoAdapter_ResponseBody();
    /**
     * Java serialization id for the class; changing it makes previously serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Tag 1. The class has no field for tag 2, so a tag-2 record that arrives is kept among the
     * unknown bytes and written back after tag 26 by encode.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.SendMessageResponseBody#ADAPTER")
    public final SendMessageResponseBody send_message_body;
    /**
     * Tag 3. Null means the tag was absent from the decoded bytes; encode and encodedSize both
     * skip a null payload, so an absent one costs nothing on the wire.
     */
    @WireField(tag = 3, adapter = "com.bytedance.im.core.proto.MessagesInConversationResponseBody#ADAPTER")
    public final MessagesInConversationResponseBody messages_in_conversation_body;
    /**
     * Tag 4. As a nested message it is written with a length prefix, so the size from
     * encodedSizeWithTag counts the tag, the length and the content.
     */
    @WireField(tag = 4, adapter = "com.bytedance.im.core.proto.GetMessageByIdResponseBody#ADAPTER")
    public final GetMessageByIdResponseBody get_message_by_id_body;
    /**
     * Tag 5. Stored under the name get_user_message, which is also the key toString prints and the
     * name of its Builder setter.
     */
    @WireField(tag = 5, adapter = "com.bytedance.im.core.proto.GetUserMessageResponseBody#ADAPTER")
    public final GetUserMessageResponseBody get_user_message;
    /**
     * Tag 6. This has no link to Response's own tag 6; tag numbers are scoped to each message, so
     * this 6 has meaning only inside a ResponseBody.
     */
    @WireField(tag = 6, adapter = "com.bytedance.im.core.proto.MessageByInitResponseBody#ADAPTER")
    public final MessageByInitResponseBody message_by_init;
    /**
     * Tag 7. The payload is held by reference: neither the constructor nor newBuilder copies
     * nested payloads, so an instance and builders made from it share the same objects.
     */
    @WireField(tag = 7, adapter = "com.bytedance.im.core.proto.GetUserConversationListResponseBody#ADAPTER")
    public final GetUserConversationListResponseBody get_conversation_list_body;
    /**
     * Tag 8. Compared with Internal.equals, which treats two nulls as equal, so two bodies that
     * both lack this payload match on it.
     */
    @WireField(tag = 8, adapter = "com.bytedance.im.core.proto.GetConversationInfoListV2ResponseBody#ADAPTER")
    public final GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body;
    /**
     * Tag 9. No field exists for tags 10 to 12; records with those numbers fall into decode's
     * default branch and are kept as unknown bytes.
     */
    @WireField(tag = 9, adapter = "com.bytedance.im.core.proto.GetConversationsCheckInfoV2RespBody#ADAPTER")
    public final GetConversationsCheckInfoV2RespBody get_conversations_checkinfo_v2;
    /**
     * Tag 13, the first after the gap. Its adapter reads only the nested byte range, and an
     * IOException from it is not caught here, so it aborts decoding of the whole body.
     */
    @WireField(tag = 13, adapter = "com.bytedance.im.core.proto.ConversationParticipantsListResponseBody#ADAPTER")
    public final ConversationParticipantsListResponseBody conversation_participants_body;
    /**
     * Tag 14. Starts the part of the run 13 to 24 where every number has a field, so no unknown
     * record can come from inside that range.
     */
    @WireField(tag = 14, adapter = "com.bytedance.im.core.proto.ConversationAddParticipantsResponseBody#ADAPTER")
    public final ConversationAddParticipantsResponseBody conversation_add_participants_body;
    @WireField(tag = 15, adapter = "com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody#ADAPTER")
    public final ConversationRemoveParticipantsResponseBody conversation_remove_participants_body;
    /**
     * Tag 16. In redact it is replaced by the output of its own adapter's redact, so any field
     * that adapter hides is hidden in the returned body as well.
     */
    @WireField(tag = 16, adapter = "com.bytedance.im.core.proto.UpdateConversationParticipantResponseBody#ADAPTER")
    public final UpdateConversationParticipantResponseBody update_conversation_participant_body;
    @WireField(tag = 17, adapter = "com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody#ADAPTER")
    public final BatchUpdateConversationParticipantResponseBody batch_update_conversation_participant_body;
    @WireField(tag = 18, adapter = "com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3ResponseBody#ADAPTER")
    public final GetConversationParticipantsReadIndexV3ResponseBody participants_read_index_body;
    @WireField(tag = 19, adapter = "com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexResponseBody#ADAPTER")
    public final BatchGetConversationParticipantsReadIndexResponseBody batch_get_conversation_participants_readindex;
    /**
     * Tag 20. The annotation string names the payload class and its ADAPTER field, which Wire
     * resolves by reflection when it reads field metadata; renaming either breaks that lookup.
     */
    @WireField(tag = 20, adapter = "com.bytedance.im.core.proto.UpsertConversationCoreExtInfoResponseBody#ADAPTER")
    public final UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body;
    @WireField(tag = 21, adapter = "com.bytedance.im.core.proto.UpsertConversationSettingExtInfoResponseBody#ADAPTER")
    public final UpsertConversationSettingExtInfoResponseBody upsert_conversation_setting_ext_info_body;
    @WireField(tag = 22, adapter = "com.bytedance.im.core.proto.BatchUpsertConversationSettingExtInfoResponseBody#ADAPTER")
    public final BatchUpsertConversationSettingExtInfoResponseBody batch_upsert_conversation_setting_ext_info_body;
    /**
     * Tag 23. Like the other payloads, it appears in toString only when non-null, printed through
     * its own toString.
     */
    @WireField(tag = 23, adapter = "com.bytedance.im.core.proto.GetGroupManagerInfoResponseBody#ADAPTER")
    public final GetGroupManagerInfoResponseBody get_group_manager_info;
    /**
     * Tag 24. A second occurrence of this tag in the input replaces the first instead of merging,
     * because the decode case calls the plain setter.
     */
    @WireField(tag = 24, adapter = "com.bytedance.im.core.proto.GetRecentStrangerMessageRespBody#ADAPTER")
    public final GetRecentStrangerMessageRespBody get_recent_stranger_message;
    /**
     * Tag 26, the highest tag here and the last field encode writes before the unknown bytes; tag
     * 25 has no field and is kept as unknown.
     */
    @WireField(tag = 26, adapter = "com.bytedance.im.core.proto.NewMessageNotify#ADAPTER")
    public final NewMessageNotify has_new_message_notify;

    /**
     * Builds a body with no unknown bytes. Any argument may be null, since the constructor checks
     * none of them.
     */
    public ResponseBody(SendMessageResponseBody send_message_body, MessagesInConversationResponseBody messages_in_conversation_body, GetMessageByIdResponseBody get_message_by_id_body, GetUserMessageResponseBody get_user_message, MessageByInitResponseBody message_by_init, GetUserConversationListResponseBody get_conversation_list_body, GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body, GetConversationsCheckInfoV2RespBody get_conversations_checkinfo_v2, ConversationParticipantsListResponseBody conversation_participants_body, ConversationAddParticipantsResponseBody conversation_add_participants_body, ConversationRemoveParticipantsResponseBody conversation_remove_participants_body, UpdateConversationParticipantResponseBody update_conversation_participant_body, BatchUpdateConversationParticipantResponseBody batch_update_conversation_participant_body, GetConversationParticipantsReadIndexV3ResponseBody participants_read_index_body, BatchGetConversationParticipantsReadIndexResponseBody batch_get_conversation_participants_readindex, UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body, UpsertConversationSettingExtInfoResponseBody upsert_conversation_setting_ext_info_body, BatchUpsertConversationSettingExtInfoResponseBody batch_upsert_conversation_setting_ext_info_body, GetGroupManagerInfoResponseBody get_group_manager_info, GetRecentStrangerMessageRespBody get_recent_stranger_message, NewMessageNotify has_new_message_notify) {
        this(send_message_body, messages_in_conversation_body, get_message_by_id_body, get_user_message, message_by_init, get_conversation_list_body, get_conversation_info_list_v2_body, get_conversations_checkinfo_v2, conversation_participants_body, conversation_add_participants_body, conversation_remove_participants_body, update_conversation_participant_body, batch_update_conversation_participant_body, participants_read_index_body, batch_get_conversation_participants_readindex, upsert_conversation_core_ext_info_body, upsert_conversation_setting_ext_info_body, batch_upsert_conversation_setting_ext_info_body, get_group_manager_info, get_recent_stranger_message, has_new_message_notify, ByteString.EMPTY);
    }

    /**
     * Arguments must follow the field order; each of the twenty-one parameters has a distinct
     * type, so a call with two payloads swapped fails to compile rather than storing them under
     * the wrong tags.
     */
    public ResponseBody(SendMessageResponseBody send_message_body, MessagesInConversationResponseBody messages_in_conversation_body, GetMessageByIdResponseBody get_message_by_id_body, GetUserMessageResponseBody get_user_message, MessageByInitResponseBody message_by_init, GetUserConversationListResponseBody get_conversation_list_body, GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body, GetConversationsCheckInfoV2RespBody get_conversations_checkinfo_v2, ConversationParticipantsListResponseBody conversation_participants_body, ConversationAddParticipantsResponseBody conversation_add_participants_body, ConversationRemoveParticipantsResponseBody conversation_remove_participants_body, UpdateConversationParticipantResponseBody update_conversation_participant_body, BatchUpdateConversationParticipantResponseBody batch_update_conversation_participant_body, GetConversationParticipantsReadIndexV3ResponseBody participants_read_index_body, BatchGetConversationParticipantsReadIndexResponseBody batch_get_conversation_participants_readindex, UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body, UpsertConversationSettingExtInfoResponseBody upsert_conversation_setting_ext_info_body, BatchUpsertConversationSettingExtInfoResponseBody batch_upsert_conversation_setting_ext_info_body, GetGroupManagerInfoResponseBody get_group_manager_info, GetRecentStrangerMessageRespBody get_recent_stranger_message, NewMessageNotify has_new_message_notify, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.send_message_body = send_message_body;
        this.messages_in_conversation_body = messages_in_conversation_body;
        this.get_message_by_id_body = get_message_by_id_body;
        this.get_user_message = get_user_message;
        this.message_by_init = message_by_init;
        this.get_conversation_list_body = get_conversation_list_body;
        this.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
        this.get_conversations_checkinfo_v2 = get_conversations_checkinfo_v2;
        this.conversation_participants_body = conversation_participants_body;
        this.conversation_add_participants_body = conversation_add_participants_body;
        this.conversation_remove_participants_body = conversation_remove_participants_body;
        this.update_conversation_participant_body = update_conversation_participant_body;
        this.batch_update_conversation_participant_body = batch_update_conversation_participant_body;
        this.participants_read_index_body = participants_read_index_body;
        this.batch_get_conversation_participants_readindex = batch_get_conversation_participants_readindex;
        this.upsert_conversation_core_ext_info_body = upsert_conversation_core_ext_info_body;
        this.upsert_conversation_setting_ext_info_body = upsert_conversation_setting_ext_info_body;
        this.batch_upsert_conversation_setting_ext_info_body = batch_upsert_conversation_setting_ext_info_body;
        this.get_group_manager_info = get_group_manager_info;
        this.get_recent_stranger_message = get_recent_stranger_message;
        this.has_new_message_notify = has_new_message_notify;
    }

    /**
     * Copies every payload reference and the unknown bytes into a fresh Builder, so calling build
     * on it with no changes yields an equal body.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.send_message_body = this.send_message_body;
        builder.messages_in_conversation_body = this.messages_in_conversation_body;
        builder.get_message_by_id_body = this.get_message_by_id_body;
        builder.get_user_message = this.get_user_message;
        builder.message_by_init = this.message_by_init;
        builder.get_conversation_list_body = this.get_conversation_list_body;
        builder.get_conversation_info_list_v2_body = this.get_conversation_info_list_v2_body;
        builder.get_conversations_checkinfo_v2 = this.get_conversations_checkinfo_v2;
        builder.conversation_participants_body = this.conversation_participants_body;
        builder.conversation_add_participants_body = this.conversation_add_participants_body;
        builder.conversation_remove_participants_body = this.conversation_remove_participants_body;
        builder.update_conversation_participant_body = this.update_conversation_participant_body;
        builder.batch_update_conversation_participant_body = this.batch_update_conversation_participant_body;
        builder.participants_read_index_body = this.participants_read_index_body;
        builder.batch_get_conversation_participants_readindex = this.batch_get_conversation_participants_readindex;
        builder.upsert_conversation_core_ext_info_body = this.upsert_conversation_core_ext_info_body;
        builder.upsert_conversation_setting_ext_info_body = this.upsert_conversation_setting_ext_info_body;
        builder.batch_upsert_conversation_setting_ext_info_body = this.batch_upsert_conversation_setting_ext_info_body;
        builder.get_group_manager_info = this.get_group_manager_info;
        builder.get_recent_stranger_message = this.get_recent_stranger_message;
        builder.has_new_message_notify = this.has_new_message_notify;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseBody)) {
            return false;
        }
        ResponseBody o = (ResponseBody) other;
        // Checks unknown bytes first, then each payload with null-tolerant equality in tag order,
        // and stops at the first mismatch.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(send_message_body, o.send_message_body)
            && Internal.equals(messages_in_conversation_body, o.messages_in_conversation_body)
            && Internal.equals(get_message_by_id_body, o.get_message_by_id_body)
            && Internal.equals(get_user_message, o.get_user_message)
            && Internal.equals(message_by_init, o.message_by_init)
            && Internal.equals(get_conversation_list_body, o.get_conversation_list_body)
            && Internal.equals(get_conversation_info_list_v2_body, o.get_conversation_info_list_v2_body)
            && Internal.equals(get_conversations_checkinfo_v2, o.get_conversations_checkinfo_v2)
            && Internal.equals(conversation_participants_body, o.conversation_participants_body)
            && Internal.equals(conversation_add_participants_body, o.conversation_add_participants_body)
            && Internal.equals(conversation_remove_participants_body, o.conversation_remove_participants_body)
            && Internal.equals(update_conversation_participant_body, o.update_conversation_participant_body)
            && Internal.equals(batch_update_conversation_participant_body, o.batch_update_conversation_participant_body)
            && Internal.equals(participants_read_index_body, o.participants_read_index_body)
            && Internal.equals(batch_get_conversation_participants_readindex, o.batch_get_conversation_participants_readindex)
            && Internal.equals(upsert_conversation_core_ext_info_body, o.upsert_conversation_core_ext_info_body)
            && Internal.equals(upsert_conversation_setting_ext_info_body, o.upsert_conversation_setting_ext_info_body)
            && Internal.equals(batch_upsert_conversation_setting_ext_info_body, o.batch_upsert_conversation_setting_ext_info_body)
            && Internal.equals(get_group_manager_info, o.get_group_manager_info)
            && Internal.equals(get_recent_stranger_message, o.get_recent_stranger_message)
            && Internal.equals(has_new_message_notify, o.has_new_message_notify);
    }

    @Override
    public int hashCode() {
        // The cached value in Message's hashCode field counts as missing while it is 0, and is
        // then recomputed.
        int result = super.hashCode;
        if (result == 0) {
            // The chain starts from the unknown bytes' hash and, for each payload, multiplies by
            // 37 and adds its hash or 0; with unknown hash u and only send_message_body set, of
            // hash h, the result is (u*37+h)*37^20, wrapped to 32 bits.
            result = unknownFields().hashCode();
            result = result * 37 + (send_message_body != null ? send_message_body.hashCode() : 0);
            result = result * 37 + (messages_in_conversation_body != null ? messages_in_conversation_body.hashCode() : 0);
            result = result * 37 + (get_message_by_id_body != null ? get_message_by_id_body.hashCode() : 0);
            result = result * 37 + (get_user_message != null ? get_user_message.hashCode() : 0);
            result = result * 37 + (message_by_init != null ? message_by_init.hashCode() : 0);
            result = result * 37 + (get_conversation_list_body != null ? get_conversation_list_body.hashCode() : 0);
            result = result * 37 + (get_conversation_info_list_v2_body != null ? get_conversation_info_list_v2_body.hashCode() : 0);
            result = result * 37 + (get_conversations_checkinfo_v2 != null ? get_conversations_checkinfo_v2.hashCode() : 0);
            result = result * 37 + (conversation_participants_body != null ? conversation_participants_body.hashCode() : 0);
            result = result * 37 + (conversation_add_participants_body != null ? conversation_add_participants_body.hashCode() : 0);
            result = result * 37 + (conversation_remove_participants_body != null ? conversation_remove_participants_body.hashCode() : 0);
            result = result * 37 + (update_conversation_participant_body != null ? update_conversation_participant_body.hashCode() : 0);
            result = result * 37 + (batch_update_conversation_participant_body != null ? batch_update_conversation_participant_body.hashCode() : 0);
            result = result * 37 + (participants_read_index_body != null ? participants_read_index_body.hashCode() : 0);
            result = result * 37 + (batch_get_conversation_participants_readindex != null ? batch_get_conversation_participants_readindex.hashCode() : 0);
            result = result * 37 + (upsert_conversation_core_ext_info_body != null ? upsert_conversation_core_ext_info_body.hashCode() : 0);
            result = result * 37 + (upsert_conversation_setting_ext_info_body != null ? upsert_conversation_setting_ext_info_body.hashCode() : 0);
            result = result * 37 + (batch_upsert_conversation_setting_ext_info_body != null ? batch_upsert_conversation_setting_ext_info_body.hashCode() : 0);
            result = result * 37 + (get_group_manager_info != null ? get_group_manager_info.hashCode() : 0);
            result = result * 37 + (get_recent_stranger_message != null ? get_recent_stranger_message.hashCode() : 0);
            result = result * 37 + (has_new_message_notify != null ? has_new_message_notify.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Lists only non-null payloads, each as name=value through the payload's own toString, so
        // the output can grow as large as the nested content.
        StringBuilder builder = new StringBuilder();
        if (send_message_body != null) builder.append(", send_message_body=").append(send_message_body);
        if (messages_in_conversation_body != null) builder.append(", messages_in_conversation_body=").append(messages_in_conversation_body);
        if (get_message_by_id_body != null) builder.append(", get_message_by_id_body=").append(get_message_by_id_body);
        if (get_user_message != null) builder.append(", get_user_message=").append(get_user_message);
        if (message_by_init != null) builder.append(", message_by_init=").append(message_by_init);
        if (get_conversation_list_body != null) builder.append(", get_conversation_list_body=").append(get_conversation_list_body);
        if (get_conversation_info_list_v2_body != null) builder.append(", get_conversation_info_list_v2_body=").append(get_conversation_info_list_v2_body);
        if (get_conversations_checkinfo_v2 != null) builder.append(", get_conversations_checkinfo_v2=").append(get_conversations_checkinfo_v2);
        if (conversation_participants_body != null) builder.append(", conversation_participants_body=").append(conversation_participants_body);
        if (conversation_add_participants_body != null) builder.append(", conversation_add_participants_body=").append(conversation_add_participants_body);
        if (conversation_remove_participants_body != null) builder.append(", conversation_remove_participants_body=").append(conversation_remove_participants_body);
        if (update_conversation_participant_body != null) builder.append(", update_conversation_participant_body=").append(update_conversation_participant_body);
        if (batch_update_conversation_participant_body != null) builder.append(", batch_update_conversation_participant_body=").append(batch_update_conversation_participant_body);
        if (participants_read_index_body != null) builder.append(", participants_read_index_body=").append(participants_read_index_body);
        if (batch_get_conversation_participants_readindex != null) builder.append(", batch_get_conversation_participants_readindex=").append(batch_get_conversation_participants_readindex);
        if (upsert_conversation_core_ext_info_body != null) builder.append(", upsert_conversation_core_ext_info_body=").append(upsert_conversation_core_ext_info_body);
        if (upsert_conversation_setting_ext_info_body != null) builder.append(", upsert_conversation_setting_ext_info_body=").append(upsert_conversation_setting_ext_info_body);
        if (batch_upsert_conversation_setting_ext_info_body != null) builder.append(", batch_upsert_conversation_setting_ext_info_body=").append(batch_upsert_conversation_setting_ext_info_body);
        if (get_group_manager_info != null) builder.append(", get_group_manager_info=").append(get_group_manager_info);
        if (get_recent_stranger_message != null) builder.append(", get_recent_stranger_message=").append(get_recent_stranger_message);
        if (has_new_message_notify != null) builder.append(", has_new_message_notify=").append(has_new_message_notify);
        // The leading ", " of the first entry is replaced by the prefix, so a body with no payload
        // set prints "ResponseBody{}".
        return builder.replace(0, 2, "ResponseBody{").append('}').toString();
    }

    /**
     * Staging object that decode fills and build freezes. Its public fields can be written
     * directly, which is how redact swaps in redacted payloads.
     */
    public static final class Builder extends Message.Builder<ResponseBody, Builder> {
        public SendMessageResponseBody send_message_body;
        public MessagesInConversationResponseBody messages_in_conversation_body;
        public GetMessageByIdResponseBody get_message_by_id_body;
        public GetUserMessageResponseBody get_user_message;
        public MessageByInitResponseBody message_by_init;
        public GetUserConversationListResponseBody get_conversation_list_body;
        public GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body;
        public GetConversationsCheckInfoV2RespBody get_conversations_checkinfo_v2;
        public ConversationParticipantsListResponseBody conversation_participants_body;
        public ConversationAddParticipantsResponseBody conversation_add_participants_body;
        public ConversationRemoveParticipantsResponseBody conversation_remove_participants_body;
        public UpdateConversationParticipantResponseBody update_conversation_participant_body;
        public BatchUpdateConversationParticipantResponseBody batch_update_conversation_participant_body;
        public GetConversationParticipantsReadIndexV3ResponseBody participants_read_index_body;
        public BatchGetConversationParticipantsReadIndexResponseBody batch_get_conversation_participants_readindex;
        public UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body;
        public UpsertConversationSettingExtInfoResponseBody upsert_conversation_setting_ext_info_body;
        public BatchUpsertConversationSettingExtInfoResponseBody batch_upsert_conversation_setting_ext_info_body;
        public GetGroupManagerInfoResponseBody get_group_manager_info;
        public GetRecentStrangerMessageRespBody get_recent_stranger_message;
        public NewMessageNotify has_new_message_notify;

        public Builder() {
        }

        /**
         * Each setter stores its argument as given, null included, and returns this so calls
         * chain; none of them clears the other payloads, so setting two leaves both set and both
         * are encoded.
         */
        public Builder send_message_body(SendMessageResponseBody send_message_body) {
            this.send_message_body = send_message_body;
            return this;
        }

        public Builder messages_in_conversation_body(MessagesInConversationResponseBody messages_in_conversation_body) {
            this.messages_in_conversation_body = messages_in_conversation_body;
            return this;
        }

        public Builder get_message_by_id_body(GetMessageByIdResponseBody get_message_by_id_body) {
            this.get_message_by_id_body = get_message_by_id_body;
            return this;
        }

        public Builder get_user_message(GetUserMessageResponseBody get_user_message) {
            this.get_user_message = get_user_message;
            return this;
        }

        public Builder message_by_init(MessageByInitResponseBody message_by_init) {
            this.message_by_init = message_by_init;
            return this;
        }

        public Builder get_conversation_list_body(GetUserConversationListResponseBody get_conversation_list_body) {
            this.get_conversation_list_body = get_conversation_list_body;
            return this;
        }

        public Builder get_conversation_info_list_v2_body(GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body) {
            this.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
            return this;
        }

        public Builder get_conversations_checkinfo_v2(GetConversationsCheckInfoV2RespBody get_conversations_checkinfo_v2) {
            this.get_conversations_checkinfo_v2 = get_conversations_checkinfo_v2;
            return this;
        }

        public Builder conversation_participants_body(ConversationParticipantsListResponseBody conversation_participants_body) {
            this.conversation_participants_body = conversation_participants_body;
            return this;
        }

        public Builder conversation_add_participants_body(ConversationAddParticipantsResponseBody conversation_add_participants_body) {
            this.conversation_add_participants_body = conversation_add_participants_body;
            return this;
        }

        public Builder conversation_remove_participants_body(ConversationRemoveParticipantsResponseBody conversation_remove_participants_body) {
            this.conversation_remove_participants_body = conversation_remove_participants_body;
            return this;
        }

        public Builder update_conversation_participant_body(UpdateConversationParticipantResponseBody update_conversation_participant_body) {
            this.update_conversation_participant_body = update_conversation_participant_body;
            return this;
        }

        public Builder batch_update_conversation_participant_body(BatchUpdateConversationParticipantResponseBody batch_update_conversation_participant_body) {
            this.batch_update_conversation_participant_body = batch_update_conversation_participant_body;
            return this;
        }

        public Builder participants_read_index_body(GetConversationParticipantsReadIndexV3ResponseBody participants_read_index_body) {
            this.participants_read_index_body = participants_read_index_body;
            return this;
        }

        public Builder batch_get_conversation_participants_readindex(BatchGetConversationParticipantsReadIndexResponseBody batch_get_conversation_participants_readindex) {
            this.batch_get_conversation_participants_readindex = batch_get_conversation_participants_readindex;
            return this;
        }

        public Builder upsert_conversation_core_ext_info_body(UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body) {
            this.upsert_conversation_core_ext_info_body = upsert_conversation_core_ext_info_body;
            return this;
        }

        public Builder upsert_conversation_setting_ext_info_body(UpsertConversationSettingExtInfoResponseBody upsert_conversation_setting_ext_info_body) {
            this.upsert_conversation_setting_ext_info_body = upsert_conversation_setting_ext_info_body;
            return this;
        }

        public Builder batch_upsert_conversation_setting_ext_info_body(BatchUpsertConversationSettingExtInfoResponseBody batch_upsert_conversation_setting_ext_info_body) {
            this.batch_upsert_conversation_setting_ext_info_body = batch_upsert_conversation_setting_ext_info_body;
            return this;
        }

        public Builder get_group_manager_info(GetGroupManagerInfoResponseBody get_group_manager_info) {
            this.get_group_manager_info = get_group_manager_info;
            return this;
        }

        public Builder get_recent_stranger_message(GetRecentStrangerMessageRespBody get_recent_stranger_message) {
            this.get_recent_stranger_message = get_recent_stranger_message;
            return this;
        }

        public Builder has_new_message_notify(NewMessageNotify has_new_message_notify) {
            this.has_new_message_notify = has_new_message_notify;
            return this;
        }

        @Override
        public ResponseBody build() {
            // buildUnknownFields hands over the bytes recorded by addUnknownField during decode or
            // by addUnknownFields in newBuilder.
            return new ResponseBody(send_message_body, messages_in_conversation_body, get_message_by_id_body, get_user_message, message_by_init, get_conversation_list_body, get_conversation_info_list_v2_body, get_conversations_checkinfo_v2, conversation_participants_body, conversation_add_participants_body, conversation_remove_participants_body, update_conversation_participant_body, batch_update_conversation_participant_body, participants_read_index_body, batch_get_conversation_participants_readindex, upsert_conversation_core_ext_info_body, upsert_conversation_setting_ext_info_body, batch_upsert_conversation_setting_ext_info_body, get_group_manager_info, get_recent_stranger_message, has_new_message_notify, super.buildUnknownFields());
        }
    }

    /**
     * Length-delimited adapter: when Response writes this body under its tag 6, the bytes are
     * preceded by their length, which encodedSize provides.
     */
    private static final class ProtoAdapter_ResponseBody extends ProtoAdapter<ResponseBody> {
        ProtoAdapter_ResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseBody.class);
        }

        @Override
        public int encodedSize(ResponseBody value) {
            // Must give exactly the byte count that encode produces: each non-null payload adds
            // its tag, length prefix and nested size, and the unknown bytes add their raw length.
            // A mismatch would corrupt the length prefix that the enclosing message writes.
            return (value.send_message_body != null ? SendMessageResponseBody.ADAPTER.encodedSizeWithTag(1, value.send_message_body) : 0)
                + (value.messages_in_conversation_body != null ? MessagesInConversationResponseBody.ADAPTER.encodedSizeWithTag(3, value.messages_in_conversation_body) : 0)
                + (value.get_message_by_id_body != null ? GetMessageByIdResponseBody.ADAPTER.encodedSizeWithTag(4, value.get_message_by_id_body) : 0)
                + (value.get_user_message != null ? GetUserMessageResponseBody.ADAPTER.encodedSizeWithTag(5, value.get_user_message) : 0)
                + (value.message_by_init != null ? MessageByInitResponseBody.ADAPTER.encodedSizeWithTag(6, value.message_by_init) : 0)
                + (value.get_conversation_list_body != null ? GetUserConversationListResponseBody.ADAPTER.encodedSizeWithTag(7, value.get_conversation_list_body) : 0)
                + (value.get_conversation_info_list_v2_body != null ? GetConversationInfoListV2ResponseBody.ADAPTER.encodedSizeWithTag(8, value.get_conversation_info_list_v2_body) : 0)
                + (value.get_conversations_checkinfo_v2 != null ? GetConversationsCheckInfoV2RespBody.ADAPTER.encodedSizeWithTag(9, value.get_conversations_checkinfo_v2) : 0)
                + (value.conversation_participants_body != null ? ConversationParticipantsListResponseBody.ADAPTER.encodedSizeWithTag(13, value.conversation_participants_body) : 0)
                + (value.conversation_add_participants_body != null ? ConversationAddParticipantsResponseBody.ADAPTER.encodedSizeWithTag(14, value.conversation_add_participants_body) : 0)
                + (value.conversation_remove_participants_body != null ? ConversationRemoveParticipantsResponseBody.ADAPTER.encodedSizeWithTag(15, value.conversation_remove_participants_body) : 0)
                + (value.update_conversation_participant_body != null ? UpdateConversationParticipantResponseBody.ADAPTER.encodedSizeWithTag(16, value.update_conversation_participant_body) : 0)
                + (value.batch_update_conversation_participant_body != null ? BatchUpdateConversationParticipantResponseBody.ADAPTER.encodedSizeWithTag(17, value.batch_update_conversation_participant_body) : 0)
                + (value.participants_read_index_body != null ? GetConversationParticipantsReadIndexV3ResponseBody.ADAPTER.encodedSizeWithTag(18, value.participants_read_index_body) : 0)
                + (value.batch_get_conversation_participants_readindex != null ? BatchGetConversationParticipantsReadIndexResponseBody.ADAPTER.encodedSizeWithTag(19, value.batch_get_conversation_participants_readindex) : 0)
                + (value.upsert_conversation_core_ext_info_body != null ? UpsertConversationCoreExtInfoResponseBody.ADAPTER.encodedSizeWithTag(20, value.upsert_conversation_core_ext_info_body) : 0)
                + (value.upsert_conversation_setting_ext_info_body != null ? UpsertConversationSettingExtInfoResponseBody.ADAPTER.encodedSizeWithTag(21, value.upsert_conversation_setting_ext_info_body) : 0)
                + (value.batch_upsert_conversation_setting_ext_info_body != null ? BatchUpsertConversationSettingExtInfoResponseBody.ADAPTER.encodedSizeWithTag(22, value.batch_upsert_conversation_setting_ext_info_body) : 0)
                + (value.get_group_manager_info != null ? GetGroupManagerInfoResponseBody.ADAPTER.encodedSizeWithTag(23, value.get_group_manager_info) : 0)
                + (value.get_recent_stranger_message != null ? GetRecentStrangerMessageRespBody.ADAPTER.encodedSizeWithTag(24, value.get_recent_stranger_message) : 0)
                + (value.has_new_message_notify != null ? NewMessageNotify.ADAPTER.encodedSizeWithTag(26, value.has_new_message_notify) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseBody value) throws IOException {
            // Writes payloads in ascending tag order and skips nulls, so equal bodies always
            // produce the same bytes.
            if (value.send_message_body != null) SendMessageResponseBody.ADAPTER.encodeWithTag(writer, 1, value.send_message_body);
            if (value.messages_in_conversation_body != null) MessagesInConversationResponseBody.ADAPTER.encodeWithTag(writer, 3, value.messages_in_conversation_body);
            if (value.get_message_by_id_body != null) GetMessageByIdResponseBody.ADAPTER.encodeWithTag(writer, 4, value.get_message_by_id_body);
            if (value.get_user_message != null) GetUserMessageResponseBody.ADAPTER.encodeWithTag(writer, 5, value.get_user_message);
            if (value.message_by_init != null) MessageByInitResponseBody.ADAPTER.encodeWithTag(writer, 6, value.message_by_init);
            if (value.get_conversation_list_body != null) GetUserConversationListResponseBody.ADAPTER.encodeWithTag(writer, 7, value.get_conversation_list_body);
            if (value.get_conversation_info_list_v2_body != null) GetConversationInfoListV2ResponseBody.ADAPTER.encodeWithTag(writer, 8, value.get_conversation_info_list_v2_body);
            if (value.get_conversations_checkinfo_v2 != null) GetConversationsCheckInfoV2RespBody.ADAPTER.encodeWithTag(writer, 9, value.get_conversations_checkinfo_v2);
            if (value.conversation_participants_body != null) ConversationParticipantsListResponseBody.ADAPTER.encodeWithTag(writer, 13, value.conversation_participants_body);
            if (value.conversation_add_participants_body != null) ConversationAddParticipantsResponseBody.ADAPTER.encodeWithTag(writer, 14, value.conversation_add_participants_body);
            if (value.conversation_remove_participants_body != null) ConversationRemoveParticipantsResponseBody.ADAPTER.encodeWithTag(writer, 15, value.conversation_remove_participants_body);
            if (value.update_conversation_participant_body != null) UpdateConversationParticipantResponseBody.ADAPTER.encodeWithTag(writer, 16, value.update_conversation_participant_body);
            if (value.batch_update_conversation_participant_body != null) BatchUpdateConversationParticipantResponseBody.ADAPTER.encodeWithTag(writer, 17, value.batch_update_conversation_participant_body);
            if (value.participants_read_index_body != null) GetConversationParticipantsReadIndexV3ResponseBody.ADAPTER.encodeWithTag(writer, 18, value.participants_read_index_body);
            if (value.batch_get_conversation_participants_readindex != null) BatchGetConversationParticipantsReadIndexResponseBody.ADAPTER.encodeWithTag(writer, 19, value.batch_get_conversation_participants_readindex);
            if (value.upsert_conversation_core_ext_info_body != null) UpsertConversationCoreExtInfoResponseBody.ADAPTER.encodeWithTag(writer, 20, value.upsert_conversation_core_ext_info_body);
            if (value.upsert_conversation_setting_ext_info_body != null) UpsertConversationSettingExtInfoResponseBody.ADAPTER.encodeWithTag(writer, 21, value.upsert_conversation_setting_ext_info_body);
            if (value.batch_upsert_conversation_setting_ext_info_body != null) BatchUpsertConversationSettingExtInfoResponseBody.ADAPTER.encodeWithTag(writer, 22, value.batch_upsert_conversation_setting_ext_info_body);
            if (value.get_group_manager_info != null) GetGroupManagerInfoResponseBody.ADAPTER.encodeWithTag(writer, 23, value.get_group_manager_info);
            if (value.get_recent_stranger_message != null) GetRecentStrangerMessageRespBody.ADAPTER.encodeWithTag(writer, 24, value.get_recent_stranger_message);
            if (value.has_new_message_notify != null) NewMessageNotify.ADAPTER.encodeWithTag(writer, 26, value.has_new_message_notify);
            // Unknown bytes, such as any tags 2, 10 to 12 or 25 that were read, are appended after
            // tag 26 exactly as they were stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits reading to this body's bytes, and nextTag returns -1 at that
            // limit; the token must go back to endMessage so the enclosing reader carries on after
            // the body.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each case decodes a nested message with its own adapter and overwrites
                        // the Builder field, so for a duplicated tag the last occurrence wins.
                        builder.send_message_body(SendMessageResponseBody.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.messages_in_conversation_body(MessagesInConversationResponseBody.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.get_message_by_id_body(GetMessageByIdResponseBody.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.get_user_message(GetUserMessageResponseBody.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.message_by_init(MessageByInitResponseBody.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.get_conversation_list_body(GetUserConversationListResponseBody.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.get_conversation_info_list_v2_body(GetConversationInfoListV2ResponseBody.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.get_conversations_checkinfo_v2(GetConversationsCheckInfoV2RespBody.ADAPTER.decode(reader));
                        break;
                    // Case 13 follows case 9 directly: tags 10 to 12 have no case and reach the
                    // default branch.
                    case 13:
                        builder.conversation_participants_body(ConversationParticipantsListResponseBody.ADAPTER.decode(reader));
                        break;
                    case 14:
                        builder.conversation_add_participants_body(ConversationAddParticipantsResponseBody.ADAPTER.decode(reader));
                        break;
                    case 15:
                        builder.conversation_remove_participants_body(ConversationRemoveParticipantsResponseBody.ADAPTER.decode(reader));
                        break;
                    case 16:
                        builder.update_conversation_participant_body(UpdateConversationParticipantResponseBody.ADAPTER.decode(reader));
                        break;
                    case 17:
                        builder.batch_update_conversation_participant_body(BatchUpdateConversationParticipantResponseBody.ADAPTER.decode(reader));
                        break;
                    case 18:
                        builder.participants_read_index_body(GetConversationParticipantsReadIndexV3ResponseBody.ADAPTER.decode(reader));
                        break;
                    case 19:
                        builder.batch_get_conversation_participants_readindex(BatchGetConversationParticipantsReadIndexResponseBody.ADAPTER.decode(reader));
                        break;
                    case 20:
                        builder.upsert_conversation_core_ext_info_body(UpsertConversationCoreExtInfoResponseBody.ADAPTER.decode(reader));
                        break;
                    case 21:
                        builder.upsert_conversation_setting_ext_info_body(UpsertConversationSettingExtInfoResponseBody.ADAPTER.decode(reader));
                        break;
                    case 22:
                        builder.batch_upsert_conversation_setting_ext_info_body(BatchUpsertConversationSettingExtInfoResponseBody.ADAPTER.decode(reader));
                        break;
                    case 23:
                        builder.get_group_manager_info(GetGroupManagerInfoResponseBody.ADAPTER.decode(reader));
                        break;
                    case 24:
                        builder.get_recent_stranger_message(GetRecentStrangerMessageRespBody.ADAPTER.decode(reader));
                        break;
                    // Case 26 follows case 24; tag 25 has no case and reaches the default branch.
                    case 26:
                        builder.has_new_message_notify(NewMessageNotify.ADAPTER.decode(reader));
                        break;
                    default:
                        // The wire type tells how many bytes belong to the unknown record; the
                        // record is decoded raw and stored with its tag so encode can write it
                        // back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // build runs only after endMessage, so a body is produced only once its full byte
            // range has been consumed.
            return builder.build();
        }

        @Override
        public ResponseBody redact(ResponseBody value) {
            // Starts from a full copy of the body, replaces each non-null payload with the
            // redacted form from that payload's own adapter, and leaves null payloads null; which
            // inner fields get hidden is decided by those adapters.
            Builder builder = value.newBuilder();
            if (builder.send_message_body != null) builder.send_message_body = SendMessageResponseBody.ADAPTER.redact(builder.send_message_body);
            if (builder.messages_in_conversation_body != null) builder.messages_in_conversation_body = MessagesInConversationResponseBody.ADAPTER.redact(builder.messages_in_conversation_body);
            if (builder.get_message_by_id_body != null) builder.get_message_by_id_body = GetMessageByIdResponseBody.ADAPTER.redact(builder.get_message_by_id_body);
            if (builder.get_user_message != null) builder.get_user_message = GetUserMessageResponseBody.ADAPTER.redact(builder.get_user_message);
            if (builder.message_by_init != null) builder.message_by_init = MessageByInitResponseBody.ADAPTER.redact(builder.message_by_init);
            if (builder.get_conversation_list_body != null) builder.get_conversation_list_body = GetUserConversationListResponseBody.ADAPTER.redact(builder.get_conversation_list_body);
            if (builder.get_conversation_info_list_v2_body != null) builder.get_conversation_info_list_v2_body = GetConversationInfoListV2ResponseBody.ADAPTER.redact(builder.get_conversation_info_list_v2_body);
            if (builder.get_conversations_checkinfo_v2 != null) builder.get_conversations_checkinfo_v2 = GetConversationsCheckInfoV2RespBody.ADAPTER.redact(builder.get_conversations_checkinfo_v2);
            if (builder.conversation_participants_body != null) builder.conversation_participants_body = ConversationParticipantsListResponseBody.ADAPTER.redact(builder.conversation_participants_body);
            if (builder.conversation_add_participants_body != null) builder.conversation_add_participants_body = ConversationAddParticipantsResponseBody.ADAPTER.redact(builder.conversation_add_participants_body);
            if (builder.conversation_remove_participants_body != null) builder.conversation_remove_participants_body = ConversationRemoveParticipantsResponseBody.ADAPTER.redact(builder.conversation_remove_participants_body);
            if (builder.update_conversation_participant_body != null) builder.update_conversation_participant_body = UpdateConversationParticipantResponseBody.ADAPTER.redact(builder.update_conversation_participant_body);
            if (builder.batch_update_conversation_participant_body != null) builder.batch_update_conversation_participant_body = BatchUpdateConversationParticipantResponseBody.ADAPTER.redact(builder.batch_update_conversation_participant_body);
            if (builder.participants_read_index_body != null) builder.participants_read_index_body = GetConversationParticipantsReadIndexV3ResponseBody.ADAPTER.redact(builder.participants_read_index_body);
            if (builder.batch_get_conversation_participants_readindex != null) builder.batch_get_conversation_participants_readindex = BatchGetConversationParticipantsReadIndexResponseBody.ADAPTER.redact(builder.batch_get_conversation_participants_readindex);
            if (builder.upsert_conversation_core_ext_info_body != null) builder.upsert_conversation_core_ext_info_body = UpsertConversationCoreExtInfoResponseBody.ADAPTER.redact(builder.upsert_conversation_core_ext_info_body);
            if (builder.upsert_conversation_setting_ext_info_body != null) builder.upsert_conversation_setting_ext_info_body = UpsertConversationSettingExtInfoResponseBody.ADAPTER.redact(builder.upsert_conversation_setting_ext_info_body);
            if (builder.batch_upsert_conversation_setting_ext_info_body != null) builder.batch_upsert_conversation_setting_ext_info_body = BatchUpsertConversationSettingExtInfoResponseBody.ADAPTER.redact(builder.batch_upsert_conversation_setting_ext_info_body);
            if (builder.get_group_manager_info != null) builder.get_group_manager_info = GetGroupManagerInfoResponseBody.ADAPTER.redact(builder.get_group_manager_info);
            if (builder.get_recent_stranger_message != null) builder.get_recent_stranger_message = GetRecentStrangerMessageRespBody.ADAPTER.redact(builder.get_recent_stranger_message);
            if (builder.has_new_message_notify != null) builder.has_new_message_notify = NewMessageNotify.ADAPTER.redact(builder.has_new_message_notify);
            // Clearing runs after the payloads are redacted, so the result carries only known tags
            // even when the input had unknown ones.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
