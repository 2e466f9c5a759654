/*
 * Protobuf message pairing an optional status enum with an optional nested body, encoded and
 * decoded through the Wire runtime. Neither field is required, so Builder.build() never rejects
 * input, and absent fields stay null. ProtoAdapter_MessageInfo delegates each field to the
 * MessageStatus or MessageBody adapter and keeps unrecognized tags and enum numbers as unknown
 * fields. Its redact recurses into the body.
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

public final class MessageInfo extends Message<MessageInfo, MessageInfo.Builder> {
  public static final ProtoAdapter<MessageInfo> ADAPTER = new ProtoAdapter_MessageInfo();

  public static final long serialVersionUID = 0L;

  public static final MessageStatus DEFAULT_STATUS = MessageStatus.AVAILABLE;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.MessageStatus#ADAPTER"
  )
  public final MessageStatus status;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER"
  )
  public final MessageBody body;

  public MessageInfo(MessageStatus status, MessageBody body) {
    this(status, body, ByteString.EMPTY);
  }

  public MessageInfo(MessageStatus status, MessageBody body, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.body = body;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.body = body;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageInfo)) return false;
    MessageInfo o = (MessageInfo) other;
    // Internal.equals is used here because either field may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(body, o.body);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0 at its step of the running result * 37 hash.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (body != null ? body.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With both fields null nothing is appended, and replace on the empty builder yields
    // "MessageInfo{}" because the end index is clamped to the length.
    if (status != null) builder.append(", status=").append(status);
    if (body != null) builder.append(", body=").append(body);
    return builder.replace(0, 2, "MessageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MessageInfo, Builder> {
    public MessageStatus status;

    public MessageBody body;

    public Builder() {
    }

    public Builder status(MessageStatus status) {
      this.status = status;
      return this;
    }

    public Builder body(MessageBody body) {
      this.body = body;
      return this;
    }

    @Override
    public MessageInfo build() {
      // There is no required-field check, so any combination of null fields builds.
      return new MessageInfo(status, body, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MessageInfo extends ProtoAdapter<MessageInfo> {
    public ProtoAdapter_MessageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageInfo.class);
    }

    @Override
    public int encodedSize(MessageInfo value) {
      // Absent fields add nothing, and unknown-field bytes are counted so the total matches what
      // encode writes.
      return (value.status != null ? MessageStatus.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
          + (value.body != null ? MessageBody.ADAPTER.encodedSizeWithTag(2, value.body) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageInfo value) throws IOException {
      if (value.status != null) MessageStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      if (value.body != null) MessageBody.ADAPTER.encodeWithTag(writer, 2, value.body);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number not defined in MessageStatus makes the adapter throw; the number is then
              // saved as an unknown VARINT field under tag 1 so it is re-encoded unchanged, and
              // status keeps whatever it held before (null if nothing).
              builder.status(MessageStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The body is decoded by MessageBody's adapter from this length-delimited field; a
          // repeated tag 2 replaces the earlier body.
          case 2: builder.body(MessageBody.ADAPTER.decode(reader)); break;
          default: {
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
    public MessageInfo redact(MessageInfo value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the body through its adapter, then clears this message's unknown
      // fields; status is kept as is.
      if (builder.body != null) builder.body = MessageBody.ADAPTER.redact(builder.body);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
