/*
 * Immutable Wire protobuf message with an optional int64 status (tag 1), string message (tag 2)
 * and nested GeoLocation data (tag 3), plus raw unrecognised tags. ProtoAdapter_TransCodeRsp
 * decodes bytes field by field into a Builder and builds the message. It encodes present fields in
 * tag order followed by the preserved unknown bytes. Fields missing from the input stay null
 * rather than taking a default. Updates go through newBuilder(), setters and build(), since all
 * fields are final.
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

public final class TransCodeRsp extends Message<TransCodeRsp, TransCodeRsp.Builder> {
  public static final ProtoAdapter<TransCodeRsp> ADAPTER = new ProtoAdapter_TransCodeRsp();

  public static final long serialVersionUID = 0L;

  /**
   * Decode never applies this value; an absent status stays null, so callers wanting 0 must
   * substitute it themselves.
   */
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

  public TransCodeRsp(Long status, String message, GeoLocation data) {
    this(status, message, data, ByteString.EMPTY);
  }

  public TransCodeRsp(Long status, String message, GeoLocation data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so building without changes yields a message equal
    // to this one.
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
    if (!(other instanceof TransCodeRsp)) return false;
    TransCodeRsp o = (TransCodeRsp) other;
    // Unknown fields take part in equality: two responses with identical status, message and data
    // but different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field once computed; a true hash of 0 is
    // recomputed each call.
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
    // The first ", " separator is replaced by the class prefix; for example, status 0 alone gives
    // TransCodeRsp{status=0}.
    return builder.replace(0, 2, "TransCodeRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransCodeRsp, Builder> {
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
    public TransCodeRsp build() {
      return new TransCodeRsp(status, message, data, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TransCodeRsp extends ProtoAdapter<TransCodeRsp> {
    public ProtoAdapter_TransCodeRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, TransCodeRsp.class);
    }

    @Override
    public int encodedSize(TransCodeRsp value) {
      // Sizes must match encode byte for byte. Example: status 0 at tag 1 takes 1 tag byte + 1
      // varint byte = 2. A negative status takes 1 + 10 = 11, because INT64 varints sign-extend.
      return (value.status != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + (value.data != null ? GeoLocation.ADAPTER.encodedSizeWithTag(3, value.data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransCodeRsp value) throws IOException {
      // A non-null status of 0 is still written; only null suppresses a field.
      if (value.status != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      if (value.data != null) GeoLocation.ADAPTER.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransCodeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier GeoLocation instead of merging with it.
          case 3: builder.data(GeoLocation.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags keep their wire encoding so they can be re-emitted unchanged by
            // encode.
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
    public TransCodeRsp redact(TransCodeRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested data is passed to its adapter's redact; status and message are copied
      // unchanged, and unknown fields are dropped.
      if (builder.data != null) builder.data = GeoLocation.ADAPTER.redact(builder.data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
