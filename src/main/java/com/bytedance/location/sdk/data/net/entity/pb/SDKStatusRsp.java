/*
 * Defines the protobuf reply to the status request: a status code at tag 1 and a message string at
 * tag 2, each null when absent, plus any unrecognized fields. The adapter decodes bytes into a
 * Builder and calls build(). encode and encodedSize visit the same two fields and then the unknown
 * bytes, so they must change together.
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

/**
 * 通用数据统计接口返回
 */
public final class SDKStatusRsp extends Message<SDKStatusRsp, SDKStatusRsp.Builder> {
  /**
   * Single codec instance handed to the base class by the constructors and used for all encoding
   * and decoding of this type.
   */
  public static final ProtoAdapter<SDKStatusRsp> ADAPTER = new ProtoAdapter_SDKStatusRsp();

  public static final long serialVersionUID = 0L;

  /**
   * Zero value for status; the constructors never substitute it, so a reply without tag 1 has
   * status null, not 0.
   */
  public static final Long DEFAULT_STATUS = 0L;

  /**
   * 状态码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long status;

  /**
   * 服务端返回的提示信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public SDKStatusRsp(Long status, String message) {
    this(status, message, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(); unknownFields carries tags that were decoded but not
   * recognized by this class.
   */
  public SDKStatusRsp(Long status, String message, ByteString unknownFields) {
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
    if (!(other instanceof SDKStatusRsp)) return false;
    SDKStatusRsp o = (SDKStatusRsp) other;
    // Unknown fields take part in equality, so two replies that differ only in unrecognized bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Caches the combined hash in the base class, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call.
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
    // Drops the leading ", " of the first part, so status 0 and message "ok" give
    // "SDKStatusRsp{status=0, message=ok}".
    return builder.replace(0, 2, "SDKStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SDKStatusRsp, Builder> {
    public Long status;

    public String message;

    public Builder() {
    }

    /**
     * 状态码
     */
    public Builder status(Long status) {
      this.status = status;
      return this;
    }

    /**
     * 服务端返回的提示信息
     */
    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public SDKStatusRsp build() {
      // Passes the unknown fields collected during decode or through addUnknownFields into the new
      // reply.
      return new SDKStatusRsp(status, message, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SDKStatusRsp extends ProtoAdapter<SDKStatusRsp> {
    public ProtoAdapter_SDKStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SDKStatusRsp.class);
    }

    @Override
    public int encodedSize(SDKStatusRsp value) {
      // Must equal what encode writes. A status of 1 costs a one-byte key plus one varint byte, 2
      // bytes in all, while a negative status takes a ten-byte varint.
      return (value.status != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SDKStatusRsp value) throws IOException {
      if (value.status != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SDKStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 and 2 are kept as unknown fields with their wire type, so encode
          // writes them again and equals counts them.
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
    public SDKStatusRsp redact(SDKStatusRsp value) {
      // Removes only the unknown fields; status and message are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
