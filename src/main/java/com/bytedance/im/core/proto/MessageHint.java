/*
 * Immutable protobuf message for a hint string plus three required 64-bit values, serialized with
 * the Wire runtime. Instances come from Builder, whose build() refuses any null field. They can
 * also come from ProtoAdapter_MessageHint.decode, which fills a Builder tag by tag and then calls
 * build(). The adapter writes fields 1 to 4 in tag order, followed by any preserved unknown-field
 * bytes, and encodedSize must add up to exactly what encode writes. newBuilder and redact copy an
 * instance back into a Builder so it can be changed or stripped of unknown fields.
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

public final class MessageHint extends Message<MessageHint, MessageHint.Builder> {
  /**
   * Single shared codec, passed to the superclass in every constructor call and used by any
   * message that embeds this one.
   */
  public static final ProtoAdapter<MessageHint> ADAPTER = new ProtoAdapter_MessageHint();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_SERVER_MESSAGE_ID = 0L;

  public static final Long DEFAULT_INDEX_IN_CONVERSATION = 0L;

  public static final Long DEFAULT_INDEX_IN_CONVERSATION_V2 = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String hint;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long server_message_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long index_in_conversation;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long index_in_conversation_v2;

  public MessageHint(String hint, Long server_message_id, Long index_in_conversation, Long index_in_conversation_v2) {
    // Convenience constructor for messages with no unknown fields; it delegates with an empty byte
    // string rather than null.
    this(hint, server_message_id, index_in_conversation, index_in_conversation_v2, ByteString.EMPTY);
  }

  public MessageHint(String hint, Long server_message_id, Long index_in_conversation, Long index_in_conversation_v2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.hint = hint;
    this.server_message_id = server_message_id;
    this.index_in_conversation = index_in_conversation;
    this.index_in_conversation_v2 = index_in_conversation_v2;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hint = hint;
    builder.server_message_id = server_message_id;
    builder.index_in_conversation = index_in_conversation;
    builder.index_in_conversation_v2 = index_in_conversation_v2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageHint)) return false;
    MessageHint o = (MessageHint) other;
    // Compares unknown fields first, then each field with a direct equals call, which depends on
    // the fields being non-null as build() enforces; two messages that differ only in unknown
    // fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && hint.equals(o.hint)
        && server_message_id.equals(o.server_message_id)
        && index_in_conversation.equals(o.index_in_conversation)
        && index_in_conversation_v2.equals(o.index_in_conversation_v2);
  }

  @Override
  public int hashCode() {
    // The hash is memoized in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that happens to work out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds in one field as result * 37 + fieldHash, starting from the unknown-fields
      // hash, so the same values in different fields give different results.
      result = result * 37 + hint.hashCode();
      result = result * 37 + server_message_id.hashCode();
      result = result * 37 + index_in_conversation.hashCode();
      result = result * 37 + index_in_conversation_v2.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every field is prefixed with a separator, and the final replace swaps the leading ", " for
    // the class name, e.g. ", hint=hi, server_message_id=7, ..." becomes "MessageHint{hint=hi,
    // server_message_id=7, ...}".
    builder.append(", hint=").append(hint);
    builder.append(", server_message_id=").append(server_message_id);
    builder.append(", index_in_conversation=").append(index_in_conversation);
    builder.append(", index_in_conversation_v2=").append(index_in_conversation_v2);
    return builder.replace(0, 2, "MessageHint{").append('}').toString();
  }

  /**
   * Mutable staging area for MessageHint; all fields start null, and each setter returns the
   * builder for chaining.
   */
  public static final class Builder extends Message.Builder<MessageHint, Builder> {
    public String hint;

    public Long server_message_id;

    public Long index_in_conversation;

    public Long index_in_conversation_v2;

    public Builder() {
    }

    public Builder hint(String hint) {
      this.hint = hint;
      return this;
    }

    public Builder server_message_id(Long server_message_id) {
      this.server_message_id = server_message_id;
      return this;
    }

    public Builder index_in_conversation(Long index_in_conversation) {
      this.index_in_conversation = index_in_conversation;
      return this;
    }

    public Builder index_in_conversation_v2(Long index_in_conversation_v2) {
      this.index_in_conversation_v2 = index_in_conversation_v2;
      return this;
    }

    @Override
    public MessageHint build() {
      // All four fields are REQUIRED, so a builder with any field unset fails here rather than
      // producing a partial message; this includes a builder filled from bytes that lacked a tag.
      if (hint == null
          || server_message_id == null
          || index_in_conversation == null
          || index_in_conversation_v2 == null) {
        // The helper receives value/name pairs and reports the names whose values are null.
        throw Internal.missingRequiredFields(hint, "hint",
            server_message_id, "server_message_id",
            index_in_conversation, "index_in_conversation",
            index_in_conversation_v2, "index_in_conversation_v2");
      }
      // Unknown fields gathered through addUnknownField or addUnknownFields are carried into the
      // built message.
      return new MessageHint(hint, server_message_id, index_in_conversation, index_in_conversation_v2, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MessageHint extends ProtoAdapter<MessageHint> {
    public ProtoAdapter_MessageHint() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageHint.class);
    }

    @Override
    public int encodedSize(MessageHint value) {
      // Size is each present field's tag-plus-value length plus the raw unknown-field bytes; it
      // must equal what encode writes, because an enclosing length-delimited field uses it as its
      // length prefix.
      return (value.hint != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint) : 0)
          + (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.server_message_id) : 0)
          + (value.index_in_conversation != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.index_in_conversation) : 0)
          + (value.index_in_conversation_v2 != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.index_in_conversation_v2) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageHint value) throws IOException {
      if (value.hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint);
      if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.server_message_id);
      if (value.index_in_conversation != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.index_in_conversation);
      if (value.index_in_conversation_v2 != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.index_in_conversation_v2);
      // Unknown fields are appended after the known ones, so data under unrecognized tags survives
      // a decode/encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageHint decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the last tag to close
      // this message's scope.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the setter lets the
      // later value overwrite the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hint(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.server_message_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.index_in_conversation(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.index_in_conversation_v2(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept rather
            // than dropped, so encode can write them back out.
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
    public MessageHint redact(MessageHint value) {
      // Redaction keeps all four required values and only clears unknown fields; build() re-checks
      // the required fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
