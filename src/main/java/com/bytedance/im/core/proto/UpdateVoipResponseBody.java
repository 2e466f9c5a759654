/*
 * Carries a response body holding a nested VoipInfo message and a status-code enum, both optional.
 * Builders collect values and build an immutable message. The adapter encodes tag 1 as a nested
 * length-delimited message through VoipInfo's adapter and tag 2 as the enum, then appends unknown
 * bytes, and decode fills a Builder from the same tags. Unknown status codes and unknown tags
 * survive as unknown fields so round trips keep them, while redact clears this message's unknown
 * bytes and hands the nested info to VoipInfo's own redaction.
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

public final class UpdateVoipResponseBody extends Message<UpdateVoipResponseBody, UpdateVoipResponseBody.Builder> {
  public static final ProtoAdapter<UpdateVoipResponseBody> ADAPTER = new ProtoAdapter_UpdateVoipResponseBody();

  public static final long serialVersionUID = 0L;

  public static final VoipStatusCode DEFAULT_STATUS_CODE = VoipStatusCode.SUCCESS;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER"
  )
  public final VoipInfo info;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.im.core.proto.VoipStatusCode#ADAPTER"
  )
  public final VoipStatusCode status_code;

  public UpdateVoipResponseBody(VoipInfo info, VoipStatusCode status_code) {
    this(info, status_code, ByteString.EMPTY);
  }

  public UpdateVoipResponseBody(VoipInfo info, VoipStatusCode status_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.info = info;
    this.status_code = status_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.info = info;
    builder.status_code = status_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateVoipResponseBody)) return false;
    UpdateVoipResponseBody o = (UpdateVoipResponseBody) other;
    // Unknown bytes take part in equality, and info is compared through its own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(info, o.info)
        && Internal.equals(status_code, o.status_code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; if the combined value happens to be 0,
    // it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // info contributes its own hash, so the nested message's content affects this one; null
      // counts as 0.
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (info != null) builder.append(", info=").append(info);
    if (status_code != null) builder.append(", status_code=").append(status_code);
    // Each part starts with ", ", so the replace strips the first separator; with nothing set the
    // builder is empty, the end index is clamped, and the result is "UpdateVoipResponseBody{}".
    builder.replace(0, 2, "UpdateVoipResponseBody{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<UpdateVoipResponseBody, Builder> {
    public VoipInfo info;

    public VoipStatusCode status_code;

    public Builder() {
    }

    public Builder info(VoipInfo info) {
      this.info = info;
      return this;
    }

    public Builder status_code(VoipStatusCode status_code) {
      this.status_code = status_code;
      return this;
    }

    @Override
    public UpdateVoipResponseBody build() {
      return new UpdateVoipResponseBody(info, status_code, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateVoipResponseBody extends ProtoAdapter<UpdateVoipResponseBody> {
    public ProtoAdapter_UpdateVoipResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateVoipResponseBody.class);
    }

    @Override
    public int encodedSize(UpdateVoipResponseBody value) {
      // VoipInfo's adapter sizes the nested message including its tag and length prefix, which
      // keeps this total in step with encode.
      return (value.info != null ? VoipInfo.ADAPTER.encodedSizeWithTag(1, value.info) : 0)
          + (value.status_code != null ? VoipStatusCode.ADAPTER.encodedSizeWithTag(2, value.status_code) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateVoipResponseBody value) throws IOException {
      if (value.info != null) VoipInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
      if (value.status_code != null) VoipStatusCode.ADAPTER.encodeWithTag(writer, 2, value.status_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateVoipResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested message is decoded in full by VoipInfo's adapter before the next tag is
          // read.
          case 1: builder.info(VoipInfo.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.status_code(VoipStatusCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A status code number outside the enum is kept on tag 2 as an unknown varint, and
              // status_code stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateVoipResponseBody redact(UpdateVoipResponseBody value) {
      Builder builder = value.newBuilder();
      // Redaction works on the copy from newBuilder, so the original value is left unchanged; info
      // is replaced with VoipInfo's redacted form while status_code passes through.
      if (builder.info != null) builder.info = VoipInfo.ADAPTER.redact(builder.info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
