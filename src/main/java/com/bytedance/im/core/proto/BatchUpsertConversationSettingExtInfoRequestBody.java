/*
 * Carries a batch of per-conversation setting upserts as one protobuf message on the Wire runtime,
 * holding a single repeated field, tag 1, of UpsertConversationSettingExtInfoRequestBody messages.
 * Instances are immutable: newBuilder copies the list into a mutable Builder and build freezes it
 * again. The nested adapter is the codec. Decode fills a Builder tag by tag and calls build,
 * encode writes the list and then any unknown fields kept from decoding, and redact returns a copy
 * with each element redacted and unknown fields dropped.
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

public final class BatchUpsertConversationSettingExtInfoRequestBody extends Message<BatchUpsertConversationSettingExtInfoRequestBody, BatchUpsertConversationSettingExtInfoRequestBody.Builder> {
  /**
   * Other messages that embed this one reach its codec through this field, just as tag 1 names the
   * element type's ADAPTER.
   */
  public static final ProtoAdapter<BatchUpsertConversationSettingExtInfoRequestBody> ADAPTER = new ProtoAdapter_BatchUpsertConversationSettingExtInfoRequestBody();

  public static final long serialVersionUID = 0L;

  /**
   * 设置列表
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UpsertConversationSettingExtInfoRequestBody> upsert_setting_extra_list;

  public BatchUpsertConversationSettingExtInfoRequestBody(List<UpsertConversationSettingExtInfoRequestBody> upsert_setting_extra_list) {
    this(upsert_setting_extra_list, ByteString.EMPTY);
  }

  public BatchUpsertConversationSettingExtInfoRequestBody(List<UpsertConversationSettingExtInfoRequestBody> upsert_setting_extra_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf takes a read-only snapshot, so later edits to the caller's or a Builder's
    // list do not reach this message.
    this.upsert_setting_extra_list = Internal.immutableCopyOf("upsert_setting_extra_list", upsert_setting_extra_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a fresh mutable copy so edits leave this message unchanged, and it carries
    // the unknown fields so a rebuilt message still re-encodes them.
    builder.upsert_setting_extra_list = Internal.copyOf("upsert_setting_extra_list", upsert_setting_extra_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchUpsertConversationSettingExtInfoRequestBody)) return false;
    BatchUpsertConversationSettingExtInfoRequestBody o = (BatchUpsertConversationSettingExtInfoRequestBody) other;
    // Unknown fields take part in equality, so messages with equal lists but different preserved
    // unknown tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && upsert_setting_extra_list.equals(o.upsert_setting_extra_list);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; 0 means not yet computed, so a message whose
    // real hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + upsert_setting_extra_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!upsert_setting_extra_list.isEmpty()) builder.append(", upsert_setting_extra_list=").append(upsert_setting_extra_list);
    // Each field appends a leading comma and space, and replace(0, 2, ...) swaps those two
    // characters for the class name and brace; with an empty list the buffer is empty, replace
    // clamps to its length, and the result is the class name followed by {}.
    return builder.replace(0, 2, "BatchUpsertConversationSettingExtInfoRequestBody{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchUpsertConversationSettingExtInfoRequestBody, Builder> {
    public List<UpsertConversationSettingExtInfoRequestBody> upsert_setting_extra_list;

    public Builder() {
      // Starts empty rather than null so decode can append directly and build never gets a null
      // list.
      upsert_setting_extra_list = Internal.newMutableList();
    }

    /**
     * 设置列表
     */
    public Builder upsert_setting_extra_list(List<UpsertConversationSettingExtInfoRequestBody> upsert_setting_extra_list) {
      // Null elements are refused, but the list is stored by reference, so the caller's later
      // edits show up until build copies it.
      Internal.checkElementsNotNull(upsert_setting_extra_list);
      this.upsert_setting_extra_list = upsert_setting_extra_list;
      return this;
    }

    @Override
    public BatchUpsertConversationSettingExtInfoRequestBody build() {
      return new BatchUpsertConversationSettingExtInfoRequestBody(upsert_setting_extra_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BatchUpsertConversationSettingExtInfoRequestBody extends ProtoAdapter<BatchUpsertConversationSettingExtInfoRequestBody> {
    public ProtoAdapter_BatchUpsertConversationSettingExtInfoRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchUpsertConversationSettingExtInfoRequestBody.class);
    }

    @Override
    public int encodedSize(BatchUpsertConversationSettingExtInfoRequestBody value) {
      // Must equal the bytes encode writes: each element costs its tag, length prefix and body,
      // and the preserved unknown bytes are added as they are. An empty list adds 0.
      return UpsertConversationSettingExtInfoRequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.upsert_setting_extra_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchUpsertConversationSettingExtInfoRequestBody value) throws IOException {
      UpsertConversationSettingExtInfoRequestBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.upsert_setting_extra_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchUpsertConversationSettingExtInfoRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each tag 1 occurrence appends one element
      // in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.upsert_setting_extra_list.add(UpsertConversationSettingExtInfoRequestBody.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by their wire type and kept on the builder, so encode
            // writes them back after tag 1.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BatchUpsertConversationSettingExtInfoRequestBody redact(BatchUpsertConversationSettingExtInfoRequestBody value) {
      Builder builder = value.newBuilder();
      // Each element is redacted through its own adapter, in place.
      Internal.redactElements(builder.upsert_setting_extra_list, UpsertConversationSettingExtInfoRequestBody.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
