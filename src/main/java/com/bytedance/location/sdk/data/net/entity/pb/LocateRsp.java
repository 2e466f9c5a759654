/*
 * Holds one immutable locate response as a Wire protobuf message: a status number, a message text
 * and an optional GeoLocation payload. A Builder collects the fields. ProtoAdapter_LocateRsp
 * writes each non-null field under tags 1 to 3, followed by any unknown fields, and reads them
 * back into a Builder. No field is required, so a response may decode with any of them null.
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

public final class LocateRsp extends Message<LocateRsp, LocateRsp.Builder> {
  public static final ProtoAdapter<LocateRsp> ADAPTER = new ProtoAdapter_LocateRsp();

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

  @WireField(
      tag = 3,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.GeoLocation#ADAPTER"
  )
  public final GeoLocation data;

  /**
   * Creates a response with no unknown fields. A null status stays null and is left out of the
   * encoding.
   */
  public LocateRsp(Long status, String message, GeoLocation data) {
    this(status, message, data, ByteString.EMPTY);
  }

  public LocateRsp(Long status, String message, GeoLocation data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocateRsp)) return false;
    LocateRsp o = (LocateRsp) other;
    // Unknown fields count toward equality, like the three known fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // Cached in the hashCode field inherited from Message, with zero meaning not yet computed. The
    // fields are final, so the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (message != null) builder.append(", message=").append(message);
    if (data != null) builder.append(", data=").append(data);
    // With no field set the buffer is empty and the result is "LocateRsp{}". Otherwise the leading
    // ", " of the first field is replaced by the prefix.
    return builder.replace(0, 2, "LocateRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LocateRsp, Builder> {
    public Long status;

    public String message;

    public GeoLocation data;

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

    public Builder data(GeoLocation data) {
      this.data = data;
      return this;
    }

    @Override
    public LocateRsp build() {
      return new LocateRsp(status, message, data, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LocateRsp extends ProtoAdapter<LocateRsp> {
    public ProtoAdapter_LocateRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, LocateRsp.class);
    }

    @Override
    public int encodedSize(LocateRsp value) {
      // Must match encode exactly, because the Wire runtime writes this total as the length prefix
      // when the response is written as a field.
      return (value.status != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + (value.data != null ? GeoLocation.ADAPTER.encodedSizeWithTag(3, value.data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocateRsp value) throws IOException {
      if (value.status != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      if (value.data != null) GeoLocation.ADAPTER.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocateRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps its last value. A data payload seen twice is not merged; the
          // later one replaces the earlier.
          case 1: builder.status(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.data(GeoLocation.ADAPTER.decode(reader)); break;
          // Unrecognised tags are kept as unknown fields, and encode writes them back after the
          // known ones.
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
    public LocateRsp redact(LocateRsp value) {
      // Only the nested GeoLocation is redacted, through its own adapter. Status and message are
      // copied unchanged, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.data != null) builder.data = GeoLocation.ADAPTER.redact(builder.data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
