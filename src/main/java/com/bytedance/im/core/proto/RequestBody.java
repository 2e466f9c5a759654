/*
 * Defines an immutable Wire protobuf message that holds up to twenty-five optional payloads, one
 * for each tag from 1 to 25, each of them a message with its own adapter. The Builder collects
 * them, and build passes them to the constructor together with any unknown-field bytes.
 * ProtoAdapter_RequestBody.decode fills a fresh Builder from the wire, while encode and
 * encodedSize walk the same tags in the same order. No code here limits how many payloads are set:
 * every non-null one is encoded, compared, hashed and printed, and redact recurses into each one.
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
 * Wire message that carries the body of one request. Every field is optional and a request sets
 * just the one body that its command takes; the others stay null and are left out of the encoding.
 */
public final class RequestBody extends Message<RequestBody, RequestBody.Builder> {
  /**
   * Single codec shared by all instances and handed to Message by the constructor; Request names
   * it in its tag-8 annotation and calls it directly to size, encode, decode and redact its body.
   */
  public static final ProtoAdapter<RequestBody> ADAPTER = new ProtoAdapter_RequestBody();

  /**
   * Kept constant so Java serialization does not compute an id from the class shape.
   */
  public static final long serialVersionUID = 0L;

  /**
   * Tag 1, the lowest, so this payload is written first when set; for this and every payload field
   * below, null means absent and nothing is written for its tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.SendMessageRequestBody#ADAPTER"
  )
  public final SendMessageRequestBody send_message_body;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.im.core.proto.SendMessageP2PRequestBody#ADAPTER"
  )
  public final SendMessageP2PRequestBody send_message_p2p_body;

  @WireField(
      tag = 3,
      adapter = "com.bytedance.im.core.proto.MessagesInConversationRequestBody#ADAPTER"
  )
  public final MessagesInConversationRequestBody messages_in_conversation_body;

  @WireField(
      tag = 4,
      adapter = "com.bytedance.im.core.proto.GetMessageByIdRequestBody#ADAPTER"
  )
  public final GetMessageByIdRequestBody get_message_by_id_body;

  @WireField(
      tag = 5,
      adapter = "com.bytedance.im.core.proto.GetUserMessageRequestBody#ADAPTER"
  )
  public final GetUserMessageRequestBody get_user_message;

  @WireField(
      tag = 6,
      adapter = "com.bytedance.im.core.proto.MessageByInitRequestBody#ADAPTER"
  )
  public final MessageByInitRequestBody message_by_init;

  @WireField(
      tag = 7,
      adapter = "com.bytedance.im.core.proto.GetUserConversationListRequestBody#ADAPTER"
  )
  public final GetUserConversationListRequestBody get_conversation_list_body;

  @WireField(
      tag = 8,
      adapter = "com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody#ADAPTER"
  )
  public final GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body;

  @WireField(
      tag = 9,
      adapter = "com.bytedance.im.core.proto.GetConversationsCheckInfoV2RequestBody#ADAPTER"
  )
  public final GetConversationsCheckInfoV2RequestBody get_conversations_checkinfo_v2;

  @WireField(
      tag = 10,
      adapter = "com.bytedance.im.core.proto.MarkConversationReadRequestBody#ADAPTER"
  )
  public final MarkConversationReadRequestBody mark_conversation_read_body;

  @WireField(
      tag = 11,
      adapter = "com.bytedance.im.core.proto.RecallMessageRequestBody#ADAPTER"
  )
  public final RecallMessageRequestBody recall_message_body;

  @WireField(
      tag = 12,
      adapter = "com.bytedance.im.core.proto.ClientACKRequestBody#ADAPTER"
  )
  public final ClientACKRequestBody client_ack_body;

  @WireField(
      tag = 13,
      adapter = "com.bytedance.im.core.proto.ConversationParticipantsListRequestBody#ADAPTER"
  )
  public final ConversationParticipantsListRequestBody conversation_participants_body;

  @WireField(
      tag = 14,
      adapter = "com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody#ADAPTER"
  )
  public final ConversationAddParticipantsRequestBody conversation_add_participants_body;

  @WireField(
      tag = 15,
      adapter = "com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody#ADAPTER"
  )
  public final ConversationRemoveParticipantsRequestBody conversation_remove_participants_body;

  @WireField(
      tag = 16,
      adapter = "com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody#ADAPTER"
  )
  public final UpdateConversationParticipantRequestBody update_conversation_participant_body;

  @WireField(
      tag = 17,
      adapter = "com.bytedance.im.core.proto.BatchUpdateConversationParticipantRequestBody#ADAPTER"
  )
  public final BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body;

  @WireField(
      tag = 18,
      adapter = "com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody#ADAPTER"
  )
  public final GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body;

  @WireField(
      tag = 19,
      adapter = "com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexRequestBody#ADAPTER"
  )
  public final BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex;

  @WireField(
      tag = 20,
      adapter = "com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody#ADAPTER"
  )
  public final UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body;

  @WireField(
      tag = 21,
      adapter = "com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody#ADAPTER"
  )
  public final UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body;

  @WireField(
      tag = 22,
      adapter = "com.bytedance.im.core.proto.BatchUpsertConversationSettingExtInfoRequestBody#ADAPTER"
  )
  public final BatchUpsertConversationSettingExtInfoRequestBody batch_upsert_conversation_setting_ext_info_body;

  @WireField(
      tag = 23,
      adapter = "com.bytedance.im.core.proto.GetGroupManagerInfoRequestBody#ADAPTER"
  )
  public final GetGroupManagerInfoRequestBody get_group_manager_info;

  @WireField(
      tag = 24,
      adapter = "com.bytedance.im.core.proto.GetRecentStrangerMessageReqBody#ADAPTER"
  )
  public final GetRecentStrangerMessageReqBody get_recent_stranger_message;

  /**
   * Tag 25 is the highest one this class models; decode keeps any other tag number among the
   * unknown fields.
   */
  @WireField(
      tag = 25,
      adapter = "com.bytedance.im.core.proto.DeleteStrangerAllConversationRequestBody#ADAPTER"
  )
  public final DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body;

  /**
   * Form for bodies made directly in code: it adds no unknown fields.
   */
  public RequestBody(SendMessageRequestBody send_message_body, SendMessageP2PRequestBody send_message_p2p_body, MessagesInConversationRequestBody messages_in_conversation_body, GetMessageByIdRequestBody get_message_by_id_body, GetUserMessageRequestBody get_user_message, MessageByInitRequestBody message_by_init, GetUserConversationListRequestBody get_conversation_list_body, GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body, GetConversationsCheckInfoV2RequestBody get_conversations_checkinfo_v2, MarkConversationReadRequestBody mark_conversation_read_body, RecallMessageRequestBody recall_message_body, ClientACKRequestBody client_ack_body, ConversationParticipantsListRequestBody conversation_participants_body, ConversationAddParticipantsRequestBody conversation_add_participants_body, ConversationRemoveParticipantsRequestBody conversation_remove_participants_body, UpdateConversationParticipantRequestBody update_conversation_participant_body, BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body, GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body, BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex, UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body, UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body, BatchUpsertConversationSettingExtInfoRequestBody batch_upsert_conversation_setting_ext_info_body, GetGroupManagerInfoRequestBody get_group_manager_info, GetRecentStrangerMessageReqBody get_recent_stranger_message, DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body) {
    this(send_message_body, send_message_p2p_body, messages_in_conversation_body, get_message_by_id_body, get_user_message, message_by_init, get_conversation_list_body, get_conversation_info_list_v2_body, get_conversations_checkinfo_v2, mark_conversation_read_body, recall_message_body, client_ack_body, conversation_participants_body, conversation_add_participants_body, conversation_remove_participants_body, update_conversation_participant_body, batch_update_conversation_participant_body, participants_read_index_body, batch_get_conversation_participants_readindex, upsert_conversation_core_ext_info_body, upsert_conversation_setting_ext_info_body, batch_upsert_conversation_setting_ext_info_body, get_group_manager_info, get_recent_stranger_message, delete_stranger_all_conversation_body, ByteString.EMPTY);
  }

  /**
   * Main constructor, reached from build and therefore from decode; payloads are stored as given,
   * not copied, and any of them may be null.
   */
  public RequestBody(SendMessageRequestBody send_message_body, SendMessageP2PRequestBody send_message_p2p_body, MessagesInConversationRequestBody messages_in_conversation_body, GetMessageByIdRequestBody get_message_by_id_body, GetUserMessageRequestBody get_user_message, MessageByInitRequestBody message_by_init, GetUserConversationListRequestBody get_conversation_list_body, GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body, GetConversationsCheckInfoV2RequestBody get_conversations_checkinfo_v2, MarkConversationReadRequestBody mark_conversation_read_body, RecallMessageRequestBody recall_message_body, ClientACKRequestBody client_ack_body, ConversationParticipantsListRequestBody conversation_participants_body, ConversationAddParticipantsRequestBody conversation_add_participants_body, ConversationRemoveParticipantsRequestBody conversation_remove_participants_body, UpdateConversationParticipantRequestBody update_conversation_participant_body, BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body, GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body, BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex, UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body, UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body, BatchUpsertConversationSettingExtInfoRequestBody batch_upsert_conversation_setting_ext_info_body, GetGroupManagerInfoRequestBody get_group_manager_info, GetRecentStrangerMessageReqBody get_recent_stranger_message, DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.send_message_body = send_message_body;
    this.send_message_p2p_body = send_message_p2p_body;
    this.messages_in_conversation_body = messages_in_conversation_body;
    this.get_message_by_id_body = get_message_by_id_body;
    this.get_user_message = get_user_message;
    this.message_by_init = message_by_init;
    this.get_conversation_list_body = get_conversation_list_body;
    this.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
    this.get_conversations_checkinfo_v2 = get_conversations_checkinfo_v2;
    this.mark_conversation_read_body = mark_conversation_read_body;
    this.recall_message_body = recall_message_body;
    this.client_ack_body = client_ack_body;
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
    this.delete_stranger_all_conversation_body = delete_stranger_all_conversation_body;
  }

  @Override
  public Builder newBuilder() {
    // Copies every reference into a new Builder, so a caller can change one payload and build a
    // new body while this one stays as it is.
    Builder builder = new Builder();
    builder.send_message_body = send_message_body;
    builder.send_message_p2p_body = send_message_p2p_body;
    builder.messages_in_conversation_body = messages_in_conversation_body;
    builder.get_message_by_id_body = get_message_by_id_body;
    builder.get_user_message = get_user_message;
    builder.message_by_init = message_by_init;
    builder.get_conversation_list_body = get_conversation_list_body;
    builder.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
    builder.get_conversations_checkinfo_v2 = get_conversations_checkinfo_v2;
    builder.mark_conversation_read_body = mark_conversation_read_body;
    builder.recall_message_body = recall_message_body;
    builder.client_ack_body = client_ack_body;
    builder.conversation_participants_body = conversation_participants_body;
    builder.conversation_add_participants_body = conversation_add_participants_body;
    builder.conversation_remove_participants_body = conversation_remove_participants_body;
    builder.update_conversation_participant_body = update_conversation_participant_body;
    builder.batch_update_conversation_participant_body = batch_update_conversation_participant_body;
    builder.participants_read_index_body = participants_read_index_body;
    builder.batch_get_conversation_participants_readindex = batch_get_conversation_participants_readindex;
    builder.upsert_conversation_core_ext_info_body = upsert_conversation_core_ext_info_body;
    builder.upsert_conversation_setting_ext_info_body = upsert_conversation_setting_ext_info_body;
    builder.batch_upsert_conversation_setting_ext_info_body = batch_upsert_conversation_setting_ext_info_body;
    builder.get_group_manager_info = get_group_manager_info;
    builder.get_recent_stranger_message = get_recent_stranger_message;
    builder.delete_stranger_all_conversation_body = delete_stranger_all_conversation_body;
    // Carries the unknown bytes over, so they survive a newBuilder and build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestBody)) return false;
    RequestBody o = (RequestBody) other;
    // Two bodies are equal only when their unknown bytes match and each payload pair is equal or
    // both null; two bodies decoded from inputs that differ only in unrecognised tags therefore
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(send_message_body, o.send_message_body)
        && Internal.equals(send_message_p2p_body, o.send_message_p2p_body)
        && Internal.equals(messages_in_conversation_body, o.messages_in_conversation_body)
        && Internal.equals(get_message_by_id_body, o.get_message_by_id_body)
        && Internal.equals(get_user_message, o.get_user_message)
        && Internal.equals(message_by_init, o.message_by_init)
        && Internal.equals(get_conversation_list_body, o.get_conversation_list_body)
        && Internal.equals(get_conversation_info_list_v2_body, o.get_conversation_info_list_v2_body)
        && Internal.equals(get_conversations_checkinfo_v2, o.get_conversations_checkinfo_v2)
        && Internal.equals(mark_conversation_read_body, o.mark_conversation_read_body)
        && Internal.equals(recall_message_body, o.recall_message_body)
        && Internal.equals(client_ack_body, o.client_ack_body)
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
        && Internal.equals(delete_stranger_all_conversation_body, o.delete_stranger_all_conversation_body);
  }

  @Override
  public int hashCode() {
    // The cached hash inherited from Message, where 0 means not yet computed; a body whose hash
    // really is 0 is recomputed on every call, with the same result.
    int result = hashCode;
    if (result == 0) {
      // Folds in the unknown bytes and then the 25 payload hashes in tag order as result*37+hash,
      // with null adding 0 and overflow wrapping. If the unknown bytes hash to h and only tag 1 is
      // set with hash a, the result is h*37+a, then multiplied by 37 once more for each of the 24
      // later fields.
      result = unknownFields().hashCode();
      result = result * 37 + (send_message_body != null ? send_message_body.hashCode() : 0);
      result = result * 37 + (send_message_p2p_body != null ? send_message_p2p_body.hashCode() : 0);
      result = result * 37 + (messages_in_conversation_body != null ? messages_in_conversation_body.hashCode() : 0);
      result = result * 37 + (get_message_by_id_body != null ? get_message_by_id_body.hashCode() : 0);
      result = result * 37 + (get_user_message != null ? get_user_message.hashCode() : 0);
      result = result * 37 + (message_by_init != null ? message_by_init.hashCode() : 0);
      result = result * 37 + (get_conversation_list_body != null ? get_conversation_list_body.hashCode() : 0);
      result = result * 37 + (get_conversation_info_list_v2_body != null ? get_conversation_info_list_v2_body.hashCode() : 0);
      result = result * 37 + (get_conversations_checkinfo_v2 != null ? get_conversations_checkinfo_v2.hashCode() : 0);
      result = result * 37 + (mark_conversation_read_body != null ? mark_conversation_read_body.hashCode() : 0);
      result = result * 37 + (recall_message_body != null ? recall_message_body.hashCode() : 0);
      result = result * 37 + (client_ack_body != null ? client_ack_body.hashCode() : 0);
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
      result = result * 37 + (delete_stranger_all_conversation_body != null ? delete_stranger_all_conversation_body.hashCode() : 0);
      // Written without a lock; threads that race here compute and store the same value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Lists only the non-null payloads, each behind a comma and space, in tag order; each payload
    // prints through its own toString.
    StringBuilder builder = new StringBuilder();
    if (send_message_body != null) builder.append(", send_message_body=").append(send_message_body);
    if (send_message_p2p_body != null) builder.append(", send_message_p2p_body=").append(send_message_p2p_body);
    if (messages_in_conversation_body != null) builder.append(", messages_in_conversation_body=").append(messages_in_conversation_body);
    if (get_message_by_id_body != null) builder.append(", get_message_by_id_body=").append(get_message_by_id_body);
    if (get_user_message != null) builder.append(", get_user_message=").append(get_user_message);
    if (message_by_init != null) builder.append(", message_by_init=").append(message_by_init);
    if (get_conversation_list_body != null) builder.append(", get_conversation_list_body=").append(get_conversation_list_body);
    if (get_conversation_info_list_v2_body != null) builder.append(", get_conversation_info_list_v2_body=").append(get_conversation_info_list_v2_body);
    if (get_conversations_checkinfo_v2 != null) builder.append(", get_conversations_checkinfo_v2=").append(get_conversations_checkinfo_v2);
    if (mark_conversation_read_body != null) builder.append(", mark_conversation_read_body=").append(mark_conversation_read_body);
    if (recall_message_body != null) builder.append(", recall_message_body=").append(recall_message_body);
    if (client_ack_body != null) builder.append(", client_ack_body=").append(client_ack_body);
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
    if (delete_stranger_all_conversation_body != null) builder.append(", delete_stranger_all_conversation_body=").append(delete_stranger_all_conversation_body);
    // replace swaps the leading comma and space for RequestBody{, so a body with only
    // client_ack_body set prints as RequestBody{client_ack_body=...}; with nothing set, the range
    // is clamped to the empty buffer and the result is RequestBody{}.
    return builder.replace(0, 2, "RequestBody{").append('}').toString();
  }

  /**
   * The public fields and the chained setters write the same slots. A setter keeps the given
   * reference, replaces any earlier value and accepts null to clear the slot; nothing is checked
   * until build, and even then more than one payload may be set.
   */
  public static final class Builder extends Message.Builder<RequestBody, Builder> {
    public SendMessageRequestBody send_message_body;

    public SendMessageP2PRequestBody send_message_p2p_body;

    public MessagesInConversationRequestBody messages_in_conversation_body;

    public GetMessageByIdRequestBody get_message_by_id_body;

    public GetUserMessageRequestBody get_user_message;

    public MessageByInitRequestBody message_by_init;

    public GetUserConversationListRequestBody get_conversation_list_body;

    public GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body;

    public GetConversationsCheckInfoV2RequestBody get_conversations_checkinfo_v2;

    public MarkConversationReadRequestBody mark_conversation_read_body;

    public RecallMessageRequestBody recall_message_body;

    public ClientACKRequestBody client_ack_body;

    public ConversationParticipantsListRequestBody conversation_participants_body;

    public ConversationAddParticipantsRequestBody conversation_add_participants_body;

    public ConversationRemoveParticipantsRequestBody conversation_remove_participants_body;

    public UpdateConversationParticipantRequestBody update_conversation_participant_body;

    public BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body;

    public GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body;

    public BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex;

    public UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body;

    public UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body;

    public BatchUpsertConversationSettingExtInfoRequestBody batch_upsert_conversation_setting_ext_info_body;

    public GetGroupManagerInfoRequestBody get_group_manager_info;

    public GetRecentStrangerMessageReqBody get_recent_stranger_message;

    public DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body;

    public Builder() {
    }

    /**
     * Returns this so that calls chain; decode uses this setter for tag 1, so a second tag-1 block
     * on the wire replaces the first rather than merging with it.
     */
    public Builder send_message_body(SendMessageRequestBody send_message_body) {
      this.send_message_body = send_message_body;
      return this;
    }

    public Builder send_message_p2p_body(SendMessageP2PRequestBody send_message_p2p_body) {
      this.send_message_p2p_body = send_message_p2p_body;
      return this;
    }

    public Builder messages_in_conversation_body(MessagesInConversationRequestBody messages_in_conversation_body) {
      this.messages_in_conversation_body = messages_in_conversation_body;
      return this;
    }

    public Builder get_message_by_id_body(GetMessageByIdRequestBody get_message_by_id_body) {
      this.get_message_by_id_body = get_message_by_id_body;
      return this;
    }

    public Builder get_user_message(GetUserMessageRequestBody get_user_message) {
      this.get_user_message = get_user_message;
      return this;
    }

    public Builder message_by_init(MessageByInitRequestBody message_by_init) {
      this.message_by_init = message_by_init;
      return this;
    }

    public Builder get_conversation_list_body(GetUserConversationListRequestBody get_conversation_list_body) {
      this.get_conversation_list_body = get_conversation_list_body;
      return this;
    }

    public Builder get_conversation_info_list_v2_body(GetConversationInfoListV2RequestBody get_conversation_info_list_v2_body) {
      this.get_conversation_info_list_v2_body = get_conversation_info_list_v2_body;
      return this;
    }

    public Builder get_conversations_checkinfo_v2(GetConversationsCheckInfoV2RequestBody get_conversations_checkinfo_v2) {
      this.get_conversations_checkinfo_v2 = get_conversations_checkinfo_v2;
      return this;
    }

    public Builder mark_conversation_read_body(MarkConversationReadRequestBody mark_conversation_read_body) {
      this.mark_conversation_read_body = mark_conversation_read_body;
      return this;
    }

    public Builder recall_message_body(RecallMessageRequestBody recall_message_body) {
      this.recall_message_body = recall_message_body;
      return this;
    }

    public Builder client_ack_body(ClientACKRequestBody client_ack_body) {
      this.client_ack_body = client_ack_body;
      return this;
    }

    public Builder conversation_participants_body(ConversationParticipantsListRequestBody conversation_participants_body) {
      this.conversation_participants_body = conversation_participants_body;
      return this;
    }

    public Builder conversation_add_participants_body(ConversationAddParticipantsRequestBody conversation_add_participants_body) {
      this.conversation_add_participants_body = conversation_add_participants_body;
      return this;
    }

    public Builder conversation_remove_participants_body(ConversationRemoveParticipantsRequestBody conversation_remove_participants_body) {
      this.conversation_remove_participants_body = conversation_remove_participants_body;
      return this;
    }

    public Builder update_conversation_participant_body(UpdateConversationParticipantRequestBody update_conversation_participant_body) {
      this.update_conversation_participant_body = update_conversation_participant_body;
      return this;
    }

    public Builder batch_update_conversation_participant_body(BatchUpdateConversationParticipantRequestBody batch_update_conversation_participant_body) {
      this.batch_update_conversation_participant_body = batch_update_conversation_participant_body;
      return this;
    }

    public Builder participants_read_index_body(GetConversationParticipantsReadIndexV3RequestBody participants_read_index_body) {
      this.participants_read_index_body = participants_read_index_body;
      return this;
    }

    public Builder batch_get_conversation_participants_readindex(BatchGetConversationParticipantsReadIndexRequestBody batch_get_conversation_participants_readindex) {
      this.batch_get_conversation_participants_readindex = batch_get_conversation_participants_readindex;
      return this;
    }

    public Builder upsert_conversation_core_ext_info_body(UpsertConversationCoreExtInfoRequestBody upsert_conversation_core_ext_info_body) {
      this.upsert_conversation_core_ext_info_body = upsert_conversation_core_ext_info_body;
      return this;
    }

    public Builder upsert_conversation_setting_ext_info_body(UpsertConversationSettingExtInfoRequestBody upsert_conversation_setting_ext_info_body) {
      this.upsert_conversation_setting_ext_info_body = upsert_conversation_setting_ext_info_body;
      return this;
    }

    public Builder batch_upsert_conversation_setting_ext_info_body(BatchUpsertConversationSettingExtInfoRequestBody batch_upsert_conversation_setting_ext_info_body) {
      this.batch_upsert_conversation_setting_ext_info_body = batch_upsert_conversation_setting_ext_info_body;
      return this;
    }

    public Builder get_group_manager_info(GetGroupManagerInfoRequestBody get_group_manager_info) {
      this.get_group_manager_info = get_group_manager_info;
      return this;
    }

    public Builder get_recent_stranger_message(GetRecentStrangerMessageReqBody get_recent_stranger_message) {
      this.get_recent_stranger_message = get_recent_stranger_message;
      return this;
    }

    public Builder delete_stranger_all_conversation_body(DeleteStrangerAllConversationRequestBody delete_stranger_all_conversation_body) {
      this.delete_stranger_all_conversation_body = delete_stranger_all_conversation_body;
      return this;
    }

    @Override
    public RequestBody build() {
      // Bundles the unknown fields added to this builder into one ByteString and hands every slot,
      // in tag order, to the full constructor; the builder stays usable afterwards.
      return new RequestBody(send_message_body, send_message_p2p_body, messages_in_conversation_body, get_message_by_id_body, get_user_message, message_by_init, get_conversation_list_body, get_conversation_info_list_v2_body, get_conversations_checkinfo_v2, mark_conversation_read_body, recall_message_body, client_ack_body, conversation_participants_body, conversation_add_participants_body, conversation_remove_participants_body, update_conversation_participant_body, batch_update_conversation_participant_body, participants_read_index_body, batch_get_conversation_participants_readindex, upsert_conversation_core_ext_info_body, upsert_conversation_setting_ext_info_body, batch_upsert_conversation_setting_ext_info_body, get_group_manager_info, get_recent_stranger_message, delete_stranger_all_conversation_body, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED: when nested, as in Request's tag 8, a body is written as a length prefix
   * followed by its fields.
   */
  public static final class ProtoAdapter_RequestBody extends ProtoAdapter<RequestBody> {
    public ProtoAdapter_RequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, RequestBody.class);
    }

    @Override
    public int encodedSize(RequestBody value) {
      // Sum of the bytes that encode will write, field by field with the same null tests, plus the
      // unknown bytes. When the body is nested, Wire writes this number as the length prefix
      // before calling encode, so the two methods must stay in step, tag for tag.
      return (value.send_message_body != null ? SendMessageRequestBody.ADAPTER.encodedSizeWithTag(1, value.send_message_body) : 0)
          + (value.send_message_p2p_body != null ? SendMessageP2PRequestBody.ADAPTER.encodedSizeWithTag(2, value.send_message_p2p_body) : 0)
          + (value.messages_in_conversation_body != null ? MessagesInConversationRequestBody.ADAPTER.encodedSizeWithTag(3, value.messages_in_conversation_body) : 0)
          + (value.get_message_by_id_body != null ? GetMessageByIdRequestBody.ADAPTER.encodedSizeWithTag(4, value.get_message_by_id_body) : 0)
          + (value.get_user_message != null ? GetUserMessageRequestBody.ADAPTER.encodedSizeWithTag(5, value.get_user_message) : 0)
          + (value.message_by_init != null ? MessageByInitRequestBody.ADAPTER.encodedSizeWithTag(6, value.message_by_init) : 0)
          + (value.get_conversation_list_body != null ? GetUserConversationListRequestBody.ADAPTER.encodedSizeWithTag(7, value.get_conversation_list_body) : 0)
          + (value.get_conversation_info_list_v2_body != null ? GetConversationInfoListV2RequestBody.ADAPTER.encodedSizeWithTag(8, value.get_conversation_info_list_v2_body) : 0)
          + (value.get_conversations_checkinfo_v2 != null ? GetConversationsCheckInfoV2RequestBody.ADAPTER.encodedSizeWithTag(9, value.get_conversations_checkinfo_v2) : 0)
          + (value.mark_conversation_read_body != null ? MarkConversationReadRequestBody.ADAPTER.encodedSizeWithTag(10, value.mark_conversation_read_body) : 0)
          + (value.recall_message_body != null ? RecallMessageRequestBody.ADAPTER.encodedSizeWithTag(11, value.recall_message_body) : 0)
          + (value.client_ack_body != null ? ClientACKRequestBody.ADAPTER.encodedSizeWithTag(12, value.client_ack_body) : 0)
          + (value.conversation_participants_body != null ? ConversationParticipantsListRequestBody.ADAPTER.encodedSizeWithTag(13, value.conversation_participants_body) : 0)
          + (value.conversation_add_participants_body != null ? ConversationAddParticipantsRequestBody.ADAPTER.encodedSizeWithTag(14, value.conversation_add_participants_body) : 0)
          + (value.conversation_remove_participants_body != null ? ConversationRemoveParticipantsRequestBody.ADAPTER.encodedSizeWithTag(15, value.conversation_remove_participants_body) : 0)
          + (value.update_conversation_participant_body != null ? UpdateConversationParticipantRequestBody.ADAPTER.encodedSizeWithTag(16, value.update_conversation_participant_body) : 0)
          + (value.batch_update_conversation_participant_body != null ? BatchUpdateConversationParticipantRequestBody.ADAPTER.encodedSizeWithTag(17, value.batch_update_conversation_participant_body) : 0)
          + (value.participants_read_index_body != null ? GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.encodedSizeWithTag(18, value.participants_read_index_body) : 0)
          + (value.batch_get_conversation_participants_readindex != null ? BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.encodedSizeWithTag(19, value.batch_get_conversation_participants_readindex) : 0)
          + (value.upsert_conversation_core_ext_info_body != null ? UpsertConversationCoreExtInfoRequestBody.ADAPTER.encodedSizeWithTag(20, value.upsert_conversation_core_ext_info_body) : 0)
          + (value.upsert_conversation_setting_ext_info_body != null ? UpsertConversationSettingExtInfoRequestBody.ADAPTER.encodedSizeWithTag(21, value.upsert_conversation_setting_ext_info_body) : 0)
          + (value.batch_upsert_conversation_setting_ext_info_body != null ? BatchUpsertConversationSettingExtInfoRequestBody.ADAPTER.encodedSizeWithTag(22, value.batch_upsert_conversation_setting_ext_info_body) : 0)
          + (value.get_group_manager_info != null ? GetGroupManagerInfoRequestBody.ADAPTER.encodedSizeWithTag(23, value.get_group_manager_info) : 0)
          + (value.get_recent_stranger_message != null ? GetRecentStrangerMessageReqBody.ADAPTER.encodedSizeWithTag(24, value.get_recent_stranger_message) : 0)
          + (value.delete_stranger_all_conversation_body != null ? DeleteStrangerAllConversationRequestBody.ADAPTER.encodedSizeWithTag(25, value.delete_stranger_all_conversation_body) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestBody value) throws IOException {
      // Writes the payloads in ascending tag order and skips nulls; each nested adapter writes its
      // own tag, length and fields.
      if (value.send_message_body != null) SendMessageRequestBody.ADAPTER.encodeWithTag(writer, 1, value.send_message_body);
      if (value.send_message_p2p_body != null) SendMessageP2PRequestBody.ADAPTER.encodeWithTag(writer, 2, value.send_message_p2p_body);
      if (value.messages_in_conversation_body != null) MessagesInConversationRequestBody.ADAPTER.encodeWithTag(writer, 3, value.messages_in_conversation_body);
      if (value.get_message_by_id_body != null) GetMessageByIdRequestBody.ADAPTER.encodeWithTag(writer, 4, value.get_message_by_id_body);
      if (value.get_user_message != null) GetUserMessageRequestBody.ADAPTER.encodeWithTag(writer, 5, value.get_user_message);
      if (value.message_by_init != null) MessageByInitRequestBody.ADAPTER.encodeWithTag(writer, 6, value.message_by_init);
      if (value.get_conversation_list_body != null) GetUserConversationListRequestBody.ADAPTER.encodeWithTag(writer, 7, value.get_conversation_list_body);
      if (value.get_conversation_info_list_v2_body != null) GetConversationInfoListV2RequestBody.ADAPTER.encodeWithTag(writer, 8, value.get_conversation_info_list_v2_body);
      if (value.get_conversations_checkinfo_v2 != null) GetConversationsCheckInfoV2RequestBody.ADAPTER.encodeWithTag(writer, 9, value.get_conversations_checkinfo_v2);
      if (value.mark_conversation_read_body != null) MarkConversationReadRequestBody.ADAPTER.encodeWithTag(writer, 10, value.mark_conversation_read_body);
      if (value.recall_message_body != null) RecallMessageRequestBody.ADAPTER.encodeWithTag(writer, 11, value.recall_message_body);
      if (value.client_ack_body != null) ClientACKRequestBody.ADAPTER.encodeWithTag(writer, 12, value.client_ack_body);
      if (value.conversation_participants_body != null) ConversationParticipantsListRequestBody.ADAPTER.encodeWithTag(writer, 13, value.conversation_participants_body);
      if (value.conversation_add_participants_body != null) ConversationAddParticipantsRequestBody.ADAPTER.encodeWithTag(writer, 14, value.conversation_add_participants_body);
      if (value.conversation_remove_participants_body != null) ConversationRemoveParticipantsRequestBody.ADAPTER.encodeWithTag(writer, 15, value.conversation_remove_participants_body);
      if (value.update_conversation_participant_body != null) UpdateConversationParticipantRequestBody.ADAPTER.encodeWithTag(writer, 16, value.update_conversation_participant_body);
      if (value.batch_update_conversation_participant_body != null) BatchUpdateConversationParticipantRequestBody.ADAPTER.encodeWithTag(writer, 17, value.batch_update_conversation_participant_body);
      if (value.participants_read_index_body != null) GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.encodeWithTag(writer, 18, value.participants_read_index_body);
      if (value.batch_get_conversation_participants_readindex != null) BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.encodeWithTag(writer, 19, value.batch_get_conversation_participants_readindex);
      if (value.upsert_conversation_core_ext_info_body != null) UpsertConversationCoreExtInfoRequestBody.ADAPTER.encodeWithTag(writer, 20, value.upsert_conversation_core_ext_info_body);
      if (value.upsert_conversation_setting_ext_info_body != null) UpsertConversationSettingExtInfoRequestBody.ADAPTER.encodeWithTag(writer, 21, value.upsert_conversation_setting_ext_info_body);
      if (value.batch_upsert_conversation_setting_ext_info_body != null) BatchUpsertConversationSettingExtInfoRequestBody.ADAPTER.encodeWithTag(writer, 22, value.batch_upsert_conversation_setting_ext_info_body);
      if (value.get_group_manager_info != null) GetGroupManagerInfoRequestBody.ADAPTER.encodeWithTag(writer, 23, value.get_group_manager_info);
      if (value.get_recent_stranger_message != null) GetRecentStrangerMessageReqBody.ADAPTER.encodeWithTag(writer, 24, value.get_recent_stranger_message);
      if (value.delete_stranger_all_conversation_body != null) DeleteStrangerAllConversationRequestBody.ADAPTER.encodeWithTag(writer, 25, value.delete_stranger_all_conversation_body);
      // The unknown bytes go last, so a re-encoded body puts any unrecognised tags after the known
      // ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestBody decode(ProtoReader reader) throws IOException {
      // Tags may arrive in any order; each known tag hands the reader to that payload's adapter,
      // which reads exactly its own length-delimited block.
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this body's bytes; the returned value must come back
      // to endMessage so the reader can restore the enclosing limit.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this body's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag goes through the same setter, which replaces the slot, so the last
          // block for each tag wins.
          case 1: builder.send_message_body(SendMessageRequestBody.ADAPTER.decode(reader)); break;
          case 2: builder.send_message_p2p_body(SendMessageP2PRequestBody.ADAPTER.decode(reader)); break;
          case 3: builder.messages_in_conversation_body(MessagesInConversationRequestBody.ADAPTER.decode(reader)); break;
          case 4: builder.get_message_by_id_body(GetMessageByIdRequestBody.ADAPTER.decode(reader)); break;
          case 5: builder.get_user_message(GetUserMessageRequestBody.ADAPTER.decode(reader)); break;
          case 6: builder.message_by_init(MessageByInitRequestBody.ADAPTER.decode(reader)); break;
          case 7: builder.get_conversation_list_body(GetUserConversationListRequestBody.ADAPTER.decode(reader)); break;
          case 8: builder.get_conversation_info_list_v2_body(GetConversationInfoListV2RequestBody.ADAPTER.decode(reader)); break;
          case 9: builder.get_conversations_checkinfo_v2(GetConversationsCheckInfoV2RequestBody.ADAPTER.decode(reader)); break;
          case 10: builder.mark_conversation_read_body(MarkConversationReadRequestBody.ADAPTER.decode(reader)); break;
          case 11: builder.recall_message_body(RecallMessageRequestBody.ADAPTER.decode(reader)); break;
          case 12: builder.client_ack_body(ClientACKRequestBody.ADAPTER.decode(reader)); break;
          case 13: builder.conversation_participants_body(ConversationParticipantsListRequestBody.ADAPTER.decode(reader)); break;
          case 14: builder.conversation_add_participants_body(ConversationAddParticipantsRequestBody.ADAPTER.decode(reader)); break;
          case 15: builder.conversation_remove_participants_body(ConversationRemoveParticipantsRequestBody.ADAPTER.decode(reader)); break;
          case 16: builder.update_conversation_participant_body(UpdateConversationParticipantRequestBody.ADAPTER.decode(reader)); break;
          case 17: builder.batch_update_conversation_participant_body(BatchUpdateConversationParticipantRequestBody.ADAPTER.decode(reader)); break;
          case 18: builder.participants_read_index_body(GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.decode(reader)); break;
          case 19: builder.batch_get_conversation_participants_readindex(BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.decode(reader)); break;
          case 20: builder.upsert_conversation_core_ext_info_body(UpsertConversationCoreExtInfoRequestBody.ADAPTER.decode(reader)); break;
          case 21: builder.upsert_conversation_setting_ext_info_body(UpsertConversationSettingExtInfoRequestBody.ADAPTER.decode(reader)); break;
          case 22: builder.batch_upsert_conversation_setting_ext_info_body(BatchUpsertConversationSettingExtInfoRequestBody.ADAPTER.decode(reader)); break;
          case 23: builder.get_group_manager_info(GetGroupManagerInfoRequestBody.ADAPTER.decode(reader)); break;
          case 24: builder.get_recent_stranger_message(GetRecentStrangerMessageReqBody.ADAPTER.decode(reader)); break;
          case 25: builder.delete_stranger_all_conversation_body(DeleteStrangerAllConversationRequestBody.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 25 are read with the raw adapter for their wire type and kept, so
          // payloads this class does not model pass through re-encoding untouched.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // The unknown fields collected in the default branch are bundled by build into the new body.
      return builder.build();
    }

    @Override
    public RequestBody redact(RequestBody value) {
      // Works on a newBuilder copy, leaving the given body unchanged.
      Builder builder = value.newBuilder();
      // Each set payload is replaced by its own adapter's redacted form, and null slots stay null;
      // the same step repeats for all 25 tags.
      if (builder.send_message_body != null) builder.send_message_body = SendMessageRequestBody.ADAPTER.redact(builder.send_message_body);
      if (builder.send_message_p2p_body != null) builder.send_message_p2p_body = SendMessageP2PRequestBody.ADAPTER.redact(builder.send_message_p2p_body);
      if (builder.messages_in_conversation_body != null) builder.messages_in_conversation_body = MessagesInConversationRequestBody.ADAPTER.redact(builder.messages_in_conversation_body);
      if (builder.get_message_by_id_body != null) builder.get_message_by_id_body = GetMessageByIdRequestBody.ADAPTER.redact(builder.get_message_by_id_body);
      if (builder.get_user_message != null) builder.get_user_message = GetUserMessageRequestBody.ADAPTER.redact(builder.get_user_message);
      if (builder.message_by_init != null) builder.message_by_init = MessageByInitRequestBody.ADAPTER.redact(builder.message_by_init);
      if (builder.get_conversation_list_body != null) builder.get_conversation_list_body = GetUserConversationListRequestBody.ADAPTER.redact(builder.get_conversation_list_body);
      if (builder.get_conversation_info_list_v2_body != null) builder.get_conversation_info_list_v2_body = GetConversationInfoListV2RequestBody.ADAPTER.redact(builder.get_conversation_info_list_v2_body);
      if (builder.get_conversations_checkinfo_v2 != null) builder.get_conversations_checkinfo_v2 = GetConversationsCheckInfoV2RequestBody.ADAPTER.redact(builder.get_conversations_checkinfo_v2);
      if (builder.mark_conversation_read_body != null) builder.mark_conversation_read_body = MarkConversationReadRequestBody.ADAPTER.redact(builder.mark_conversation_read_body);
      if (builder.recall_message_body != null) builder.recall_message_body = RecallMessageRequestBody.ADAPTER.redact(builder.recall_message_body);
      if (builder.client_ack_body != null) builder.client_ack_body = ClientACKRequestBody.ADAPTER.redact(builder.client_ack_body);
      if (builder.conversation_participants_body != null) builder.conversation_participants_body = ConversationParticipantsListRequestBody.ADAPTER.redact(builder.conversation_participants_body);
      if (builder.conversation_add_participants_body != null) builder.conversation_add_participants_body = ConversationAddParticipantsRequestBody.ADAPTER.redact(builder.conversation_add_participants_body);
      if (builder.conversation_remove_participants_body != null) builder.conversation_remove_participants_body = ConversationRemoveParticipantsRequestBody.ADAPTER.redact(builder.conversation_remove_participants_body);
      if (builder.update_conversation_participant_body != null) builder.update_conversation_participant_body = UpdateConversationParticipantRequestBody.ADAPTER.redact(builder.update_conversation_participant_body);
      if (builder.batch_update_conversation_participant_body != null) builder.batch_update_conversation_participant_body = BatchUpdateConversationParticipantRequestBody.ADAPTER.redact(builder.batch_update_conversation_participant_body);
      if (builder.participants_read_index_body != null) builder.participants_read_index_body = GetConversationParticipantsReadIndexV3RequestBody.ADAPTER.redact(builder.participants_read_index_body);
      if (builder.batch_get_conversation_participants_readindex != null) builder.batch_get_conversation_participants_readindex = BatchGetConversationParticipantsReadIndexRequestBody.ADAPTER.redact(builder.batch_get_conversation_participants_readindex);
      if (builder.upsert_conversation_core_ext_info_body != null) builder.upsert_conversation_core_ext_info_body = UpsertConversationCoreExtInfoRequestBody.ADAPTER.redact(builder.upsert_conversation_core_ext_info_body);
      if (builder.upsert_conversation_setting_ext_info_body != null) builder.upsert_conversation_setting_ext_info_body = UpsertConversationSettingExtInfoRequestBody.ADAPTER.redact(builder.upsert_conversation_setting_ext_info_body);
      if (builder.batch_upsert_conversation_setting_ext_info_body != null) builder.batch_upsert_conversation_setting_ext_info_body = BatchUpsertConversationSettingExtInfoRequestBody.ADAPTER.redact(builder.batch_upsert_conversation_setting_ext_info_body);
      if (builder.get_group_manager_info != null) builder.get_group_manager_info = GetGroupManagerInfoRequestBody.ADAPTER.redact(builder.get_group_manager_info);
      if (builder.get_recent_stranger_message != null) builder.get_recent_stranger_message = GetRecentStrangerMessageReqBody.ADAPTER.redact(builder.get_recent_stranger_message);
      if (builder.delete_stranger_all_conversation_body != null) builder.delete_stranger_all_conversation_body = DeleteStrangerAllConversationRequestBody.ADAPTER.redact(builder.delete_stranger_all_conversation_body);
      // Unknown fields are dropped entirely, so a redacted body re-encodes only its 25 known tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
