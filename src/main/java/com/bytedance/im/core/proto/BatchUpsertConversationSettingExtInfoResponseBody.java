/*
 * Wire-based protobuf reply to a batch setting upsert. Tag 1 lists ConversationSettingInfo
 * messages, tag 2 lists int64 conversation short ids, and tag 3 holds an optional int32 status.
 * Objects are immutable and change only through newBuilder and Builder.build, which copy both
 * lists. The nested adapter decodes tags into a Builder and encodes the three fields followed by
 * any preserved unknown fields, sizing them by the same rules. Redact strips unknown fields and
 * redacts each tag 1 element but leaves the ids and status untouched.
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
import java.util.List;

import okio.ByteString;

public final class BatchUpsertConversationSettingExtInfoResponseBody extends Message<BatchUpsertConversationSettingExtInfoResponseBody, BatchUpsertConversationSettingExtInfoResponseBody.Builder> {
  public static final ProtoAdapter<BatchUpsertConversationSettingExtInfoResponseBody> ADAPTER = new ProtoAdapter_BatchUpsertConversationSettingExtInfoResponseBody();

  public static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this value: a decoded message without tag 3 keeps status null,
   * and encode then omits it.
   */
  public static final Integer DEFAULT_STATUS = 0;

  /**
   * 设置成功list
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.ConversationSettingInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ConversationSettingInfo> success_setting_infos;

  /**
   * 设置失败list
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> fail_conversation_short_ids;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  public BatchUpsertConversationSettingExtInfoResponseBody(List<ConversationSettingInfo> success_setting_infos, List<Long> fail_conversation_short_ids, Integer status) {
    this(success_setting_infos, fail_conversation_short_ids, status, ByteString.EMPTY);
  }

  public BatchUpsertConversationSettingExtInfoResponseBody(List<ConversationSettingInfo> success_setting_infos, List<Long> fail_conversation_short_ids, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success_setting_infos = Internal.immutableCopyOf("success_setting_infos", success_setting_infos);
    this.fail_conversation_short_ids = Internal.immutableCopyOf("fail_conversation_short_ids", fail_conversation_short_ids);
    // status is stored as given, null included, while both lists are copied and made read-only.
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success_setting_infos = Internal.copyOf("success_setting_infos", success_setting_infos);
    // Each list gets its own mutable copy; status is an immutable Integer and is shared.
    builder.fail_conversation_short_ids = Internal.copyOf("fail_conversation_short_ids", fail_conversation_short_ids);
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchUpsertConversationSettingExtInfoResponseBody)) return false;
    BatchUpsertConversationSettingExtInfoResponseBody o = (BatchUpsertConversationSettingExtInfoResponseBody) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && success_setting_infos.equals(o.success_setting_infos)
        && fail_conversation_short_ids.equals(o.fail_conversation_short_ids)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + success_setting_infos.hashCode();
      result = result * 37 + fail_conversation_short_ids.hashCode();
      // A null status adds 0. Each step multiplies the running value by 37 before adding, so the
      // field order changes the result.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!success_setting_infos.isEmpty()) builder.append(", success_setting_infos=").append(success_setting_infos);
    if (!fail_conversation_short_ids.isEmpty()) builder.append(", fail_conversation_short_ids=").append(fail_conversation_short_ids);
    if (status != null) builder.append(", status=").append(status);
    // Only non-empty lists and a non-null status are printed. For a message holding just status 3,
    // the buffer ", status=3" has its first two characters replaced, giving the class name
    // followed by {status=3}.
    return builder.replace(0, 2, "BatchUpsertConversationSettingExtInfoResponseBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchUpsertConversationSettingExtInfoResponseBody, Builder> {
    public List<ConversationSettingInfo> success_setting_infos;

    public List<Long> fail_conversation_short_ids;

    public Integer status;

    public Builder() {
      success_setting_infos = Internal.newMutableList();
      // status stays null so that a response without tag 3 can be told apart from one carrying 0.
      fail_conversation_short_ids = Internal.newMutableList();
    }

    /**
     * 设置成功list
     */
    public Builder success_setting_infos(List<ConversationSettingInfo> success_setting_infos) {
      // Null entries are rejected, but the list is kept by reference until build copies it.
      Internal.checkElementsNotNull(success_setting_infos);
      this.success_setting_infos = success_setting_infos;
      return this;
    }

    /**
     * 设置失败list
     */
    public Builder fail_conversation_short_ids(List<Long> fail_conversation_short_ids) {
      // Null ids are rejected; as with the success list, the caller's list is held by reference
      // until build.
      Internal.checkElementsNotNull(fail_conversation_short_ids);
      this.fail_conversation_short_ids = fail_conversation_short_ids;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public BatchUpsertConversationSettingExtInfoResponseBody build() {
      return new BatchUpsertConversationSettingExtInfoResponseBody(success_setting_infos, fail_conversation_short_ids, status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BatchUpsertConversationSettingExtInfoResponseBody extends ProtoAdapter<BatchUpsertConversationSettingExtInfoResponseBody> {
    public ProtoAdapter_BatchUpsertConversationSettingExtInfoResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchUpsertConversationSettingExtInfoResponseBody.class);
    }

    @Override
    public int encodedSize(BatchUpsertConversationSettingExtInfoResponseBody value) {
      // Sums the same pieces encode writes: each success entry with tag and length prefix, each id
      // with its own tag, status only when non-null, and the preserved unknown bytes. With both
      // lists empty, a null status and no unknown fields the size is 0.
      return ConversationSettingInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.success_setting_infos)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.fail_conversation_short_ids)
          + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchUpsertConversationSettingExtInfoResponseBody value) throws IOException {
      ConversationSettingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.success_setting_infos);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.fail_conversation_short_ids);
      // This null check mirrors the one in encodedSize, so the computed size and the written bytes
      // stay in step.
      if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchUpsertConversationSettingExtInfoResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success_setting_infos.add(ConversationSettingInfo.ADAPTER.decode(reader)); break;
          // Each tag 2 occurrence appends one id, so ids keep their wire order and duplicates are
          // kept.
          case 2: builder.fail_conversation_short_ids.add(ProtoAdapter.INT64.decode(reader)); break;
          // A repeated tag 3 overwrites the earlier one, so the last status read wins.
          case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept by wire type and written back after tag 3 when the
            // message is encoded.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BatchUpsertConversationSettingExtInfoResponseBody redact(BatchUpsertConversationSettingExtInfoResponseBody value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.success_setting_infos, ConversationSettingInfo.ADAPTER);
      // Only tag 1 entries pass through an element adapter; the id list and status come from
      // newBuilder and are returned as they were.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
