/*
 * Carries a repeated list of ConversationCheckInfo entries, a boolean has_more and an int64
 * next_version as an immutable Wire protobuf message. Decoding goes through the nested adapter,
 * which fills a Builder tag by tag and then calls build, so bytes lacking has_more or next_version
 * fail to decode. Encoding writes tags 1, 2 and 3 in that order, then any unknown fields kept from
 * decoding, so fields this class does not know survive a decode and encode round trip. newBuilder
 * and build move values between the immutable message and the mutable Builder.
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

public final class GetConversationsCheckInfoV2RespBody extends Message<GetConversationsCheckInfoV2RespBody, GetConversationsCheckInfoV2RespBody.Builder> {
  /**
   * One adapter instance is shared by every message of this type. The constructor passes it to
   * Message, and encode, decode and redact all go through it.
   */
  public static final ProtoAdapter<GetConversationsCheckInfoV2RespBody> ADAPTER = new ProtoAdapter_GetConversationsCheckInfoV2RespBody();

  public static final long serialVersionUID = 0L;

  /**
   * These are the protobuf defaults for the two required fields. build does not fall back to them,
   * so a null has_more or next_version still fails.
   */
  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final Long DEFAULT_NEXT_VERSION = 0L;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.ConversationCheckInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ConversationCheckInfo> conversation_checkinfo_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean has_more;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long next_version;

  public GetConversationsCheckInfoV2RespBody(List<ConversationCheckInfo> conversation_checkinfo_list, Boolean has_more, Long next_version) {
    this(conversation_checkinfo_list, has_more, next_version, ByteString.EMPTY);
  }

  public GetConversationsCheckInfoV2RespBody(List<ConversationCheckInfo> conversation_checkinfo_list, Boolean has_more, Long next_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Takes an unmodifiable copy, so later changes to the caller's list or to a Builder's list
    // never show in the message.
    this.conversation_checkinfo_list = Internal.immutableCopyOf("conversation_checkinfo_list", conversation_checkinfo_list);
    this.has_more = has_more;
    this.next_version = next_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets a mutable copy because the message's own list is unmodifiable and the
    // Builder must be able to add to it.
    builder.conversation_checkinfo_list = Internal.copyOf("conversation_checkinfo_list", conversation_checkinfo_list);
    builder.has_more = has_more;
    builder.next_version = next_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetConversationsCheckInfoV2RespBody)) return false;
    GetConversationsCheckInfoV2RespBody o = (GetConversationsCheckInfoV2RespBody) other;
    // Unknown fields are compared too, so two messages with equal known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && conversation_checkinfo_list.equals(o.conversation_checkinfo_list)
        && has_more.equals(o.has_more)
        && next_version.equals(o.next_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // is really 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + conversation_checkinfo_list.hashCode();
      result = result * 37 + has_more.hashCode();
      result = result * 37 + next_version.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!conversation_checkinfo_list.isEmpty()) builder.append(", conversation_checkinfo_list=").append(conversation_checkinfo_list);
    builder.append(", has_more=").append(has_more);
    builder.append(", next_version=").append(next_version);
    // Each part starts with ", ", and replacing the first two characters with the class name drops
    // that leading separator. For example, an empty list with has_more=true and next_version=5
    // prints GetConversationsCheckInfoV2RespBody{has_more=true, next_version=5}.
    return builder.replace(0, 2, "GetConversationsCheckInfoV2RespBody{").append('}').toString();
  }

  public static final class ProtoAdapter_GetConversationsCheckInfoV2RespBody extends ProtoAdapter<GetConversationsCheckInfoV2RespBody> {
    public ProtoAdapter_GetConversationsCheckInfoV2RespBody() {
      super(FieldEncoding.LENGTH_DELIMITED, GetConversationsCheckInfoV2RespBody.class);
    }

    @Override
    public int encodedSize(GetConversationsCheckInfoV2RespBody value) {
      // Sums each field's key size and value size, plus the raw unknown bytes. For example,
      // next_version=5 on tag 3 takes one key byte and one varint byte, 2 bytes in all. The
      // repeated adapter counts every list element with its own tag.
      return ConversationCheckInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversation_checkinfo_list)
          + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
          + (value.next_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetConversationsCheckInfoV2RespBody value) throws IOException {
      ConversationCheckInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversation_checkinfo_list);
      if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
      if (value.next_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetConversationsCheckInfoV2RespBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. beginMessage and endMessage must
      // pair around the loop so the nested length is respected.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one element, so list order follows wire order. For
          // tags 2 and 3, a repeated occurrence overwrites the earlier value and the last one
          // wins.
          case 1: builder.conversation_checkinfo_list.add(ConversationCheckInfo.ADAPTER.decode(reader)); break;
          case 2: builder.has_more(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.next_version(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so
            // encode can write them back.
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
    public GetConversationsCheckInfoV2RespBody redact(GetConversationsCheckInfoV2RespBody value) {
      Builder builder = value.newBuilder();
      // Each list element is redacted by its own adapter, has_more and next_version stay as they
      // are, and unknown fields are dropped.
      Internal.redactElements(builder.conversation_checkinfo_list, ConversationCheckInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetConversationsCheckInfoV2RespBody, Builder> {
    public List<ConversationCheckInfo> conversation_checkinfo_list;

    public Boolean has_more;

    public Long next_version;

    public Builder() {
      // Starts with an empty mutable list so decode can add elements without going through the
      // setter.
      conversation_checkinfo_list = Internal.newMutableList();
    }

    public Builder conversation_checkinfo_list(List<ConversationCheckInfo> conversation_checkinfo_list) {
      // Rejects a null list or a null element, then stores the list as given rather than copying
      // it. The copy happens later, when build constructs the message.
      Internal.checkElementsNotNull(conversation_checkinfo_list);
      this.conversation_checkinfo_list = conversation_checkinfo_list;
      return this;
    }

    public Builder has_more(Boolean has_more) {
      this.has_more = has_more;
      return this;
    }

    public Builder next_version(Long next_version) {
      this.next_version = next_version;
      return this;
    }

    @Override
    public GetConversationsCheckInfoV2RespBody build() {
      // Both required scalars must be set, and missingRequiredFields builds the exception naming
      // each one still null. An empty list is accepted.
      if (has_more == null
          || next_version == null) {
        throw Internal.missingRequiredFields(has_more, "has_more",
            next_version, "next_version");
      }
      return new GetConversationsCheckInfoV2RespBody(conversation_checkinfo_list, has_more, next_version, super.buildUnknownFields());
    }
  }
}
