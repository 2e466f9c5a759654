/*
 * ResidentRsp is an immutable protobuf message with an int64 status on tag 1 and a message string
 * on tag 2, both optional and null when absent. ProtoAdapter_ResidentRsp converts it to wire bytes
 * and back. It reads through a Builder and keeps unrecognised tags as unknown fields that are
 * written again on encode. Instances hold no state beyond these final fields and the cached hash
 * code. newBuilder() returns a Builder seeded with the current values, for making changed copies.
 */
package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

@SuppressWarnings("ALL")
public final class ResidentRsp extends Message<ResidentRsp, ResidentRsp.Builder> {
  public static final ProtoAdapter<ResidentRsp> ADAPTER = new ProtoAdapter_ResidentRsp();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATUS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  /**
   * Builds a response with no unknown fields; passing null for either argument leaves that field
   * out of the encoding.
   */
  public ResidentRsp(Long status, String message) {
    this(status, message, ByteString.EMPTY);
  }

  public ResidentRsp(Long status, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResidentRsp)) return false;
    ResidentRsp o = (ResidentRsp) other;
    // Retained unknown bytes count toward equality as well as the two fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed", so a hash equal to 0 is recalculated on each call. With status
    // 5 and message null: result = unknownHash * 37 + 5, since Long.hashCode(5) is 5, and then
    // result * 37 + 0 for the null message.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (message != null) builder.append(", message=").append(message);
    // With status 7 and message "ok" the builder holds ", status=7, message=ok", and replacing the
    // first two characters gives "ResidentRsp{status=7, message=ok}".
    return builder.replace(0, 2, "ResidentRsp{").append('}').toString();
  }

  @SuppressWarnings("NullableProblems")
  public static final class Builder extends Message.Builder<ResidentRsp, Builder> {
    public Long status;

    public String message;

    public Builder() {
    }

    public Builder status(Long status) {
      this.status = status;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public ResidentRsp build() {
      return new ResidentRsp(status, message, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ResidentRsp extends ProtoAdapter<ResidentRsp> {
    public ProtoAdapter_ResidentRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ResidentRsp.class);
    }

    @Override
    public int encodedSize(ResidentRsp value) {
      // Mirrors encode(): a null field contributes no bytes at all, not even its tag.
      return (value.status != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResidentRsp value) throws IOException {
      if (value.status != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResidentRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1 at the end of this message; a repeated tag overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire encoding and kept, so
          // they reappear when this response is encoded again.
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
    public ResidentRsp redact(ResidentRsp value) {
      // Neither status nor message is redacted; the only change is that unknown fields are
      // cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
