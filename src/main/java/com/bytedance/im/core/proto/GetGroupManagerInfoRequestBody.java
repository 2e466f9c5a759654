/*
 * Carries a single required int64, conversation_short_id, on tag 1 as an immutable Wire protobuf
 * message. The nested adapter decodes by filling a Builder and calling build, so bytes without tag
 * 1 fail to decode instead of giving a message with a null id. Encoding writes tag 1 and then any
 * unknown fields kept from decoding, so fields this class does not know are preserved.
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

public final class GetGroupManagerInfoRequestBody extends Message<GetGroupManagerInfoRequestBody, GetGroupManagerInfoRequestBody.Builder> {
  /**
   * The shared adapter is passed to Message in the constructor and used for every encode, decode
   * and redact of this type.
   */
  public static final ProtoAdapter<GetGroupManagerInfoRequestBody> ADAPTER = new ProtoAdapter_GetGroupManagerInfoRequestBody();

  public static final long serialVersionUID = 0L;

  /**
   * This is the protobuf default for the id. build does not use it, so an unset id still fails.
   */
  public static final Long DEFAULT_CONVERSATION_SHORT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long conversation_short_id;

  public GetGroupManagerInfoRequestBody(Long conversation_short_id) {
    this(conversation_short_id, ByteString.EMPTY);
  }

  public GetGroupManagerInfoRequestBody(Long conversation_short_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.conversation_short_id = conversation_short_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.conversation_short_id = conversation_short_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGroupManagerInfoRequestBody)) return false;
    GetGroupManagerInfoRequestBody o = (GetGroupManagerInfoRequestBody) other;
    // Equality covers the unknown bytes as well as the id.
    return unknownFields().equals(o.unknownFields())
        && conversation_short_id.equals(o.conversation_short_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached, with 0 marking not yet computed, so a real hash of 0 is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + conversation_short_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", conversation_short_id=").append(conversation_short_id);
    // Replacing the leading ", " with the class name gives, for id 42,
    // GetGroupManagerInfoRequestBody{conversation_short_id=42}.
    return builder.replace(0, 2, "GetGroupManagerInfoRequestBody{").append('}').toString();
  }

  public static final class ProtoAdapter_GetGroupManagerInfoRequestBody extends ProtoAdapter<GetGroupManagerInfoRequestBody> {
    public ProtoAdapter_GetGroupManagerInfoRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGroupManagerInfoRequestBody.class);
    }

    @Override
    public int encodedSize(GetGroupManagerInfoRequestBody value) {
      // The size is the key plus the varint. An id of 300 takes one key byte and two varint bytes,
      // 3 bytes in all, and any negative id takes a 10-byte varint.
      return (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGroupManagerInfoRequestBody value) throws IOException {
      if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGroupManagerInfoRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.conversation_short_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Other tags are kept as unknown fields with their wire type so encode can write them
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGroupManagerInfoRequestBody redact(GetGroupManagerInfoRequestBody value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed, and the id is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetGroupManagerInfoRequestBody, Builder> {
    public Long conversation_short_id;

    public Builder conversation_short_id(Long conversation_short_id) {
      this.conversation_short_id = conversation_short_id;
      return this;
    }

    @Override
    public GetGroupManagerInfoRequestBody build() {
      // The id is the only required field. Without it, build throws the exception from
      // missingRequiredFields, which names the field.
      if (conversation_short_id == null) {
        throw Internal.missingRequiredFields(conversation_short_id, "conversation_short_id");
      }
      return new GetGroupManagerInfoRequestBody(conversation_short_id, super.buildUnknownFields());
    }
  }
}
