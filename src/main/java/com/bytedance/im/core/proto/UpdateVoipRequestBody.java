/*
 * Carries a request body with a channel identifier, a status enum and a type enum, each optional
 * and null when absent. Callers fill a Builder and call build, and the adapter writes the
 * immutable result as tags 1 to 3 followed by any retained unknown bytes. Decode reverses this,
 * feeding each tag into a fresh Builder. Enum numbers the local enums do not know are not lost but
 * stored as unknown varint fields, so a decode and encode round trip keeps them.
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

public final class UpdateVoipRequestBody extends Message<UpdateVoipRequestBody, UpdateVoipRequestBody.Builder> {
  public static final ProtoAdapter<UpdateVoipRequestBody> ADAPTER = new ProtoAdapter_UpdateVoipRequestBody();

  public static final long serialVersionUID = 0L;

  public static final VoipStatus DEFAULT_STATUS = VoipStatus.IDLE;

  public static final VoipType DEFAULT_V_TYPE = VoipType.VOIP_TYPE_NOT_USED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel_id;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.im.core.proto.VoipStatus#ADAPTER"
  )
  public final VoipStatus status;

  @WireField(
      tag = 3,
      adapter = "com.bytedance.im.core.proto.VoipType#ADAPTER"
  )
  public final VoipType v_type;

  public UpdateVoipRequestBody(String channel_id, VoipStatus status, VoipType v_type) {
    this(channel_id, status, v_type, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null checks and no defaults applied; the unknown bytes are
   * kept for re-encoding.
   */
  public UpdateVoipRequestBody(String channel_id, VoipStatus status, VoipType v_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
    this.status = status;
    this.v_type = v_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    builder.status = status;
    builder.v_type = v_type;
    // Copying the unknown bytes lets a modified copy still carry fields this type does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateVoipRequestBody)) return false;
    UpdateVoipRequestBody o = (UpdateVoipRequestBody) other;
    // Unknown bytes are compared too, so two bodies with equal fields but different unknown bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(status, o.status)
        && Internal.equals(v_type, o.v_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; a computed value of 0 looks the same as
    // "not yet computed", so in that case it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null fields counting as 0.
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (v_type != null ? v_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (status != null) builder.append(", status=").append(status);
    if (v_type != null) builder.append(", v_type=").append(v_type);
    // Every appended part starts with ", ", so replacing the first two characters strips that
    // separator and adds the prefix; with only channel_id "c1" set, ", channel_id=c1" becomes
    // "UpdateVoipRequestBody{channel_id=c1}".
    builder.replace(0, 2, "UpdateVoipRequestBody{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<UpdateVoipRequestBody, Builder> {
    public String channel_id;

    public VoipStatus status;

    public VoipType v_type;

    public Builder() {
    }

    public Builder channel_id(String channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder status(VoipStatus status) {
      this.status = status;
      return this;
    }

    public Builder v_type(VoipType v_type) {
      this.v_type = v_type;
      return this;
    }

    @Override
    public UpdateVoipRequestBody build() {
      return new UpdateVoipRequestBody(channel_id, status, v_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateVoipRequestBody extends ProtoAdapter<UpdateVoipRequestBody> {
    public ProtoAdapter_UpdateVoipRequestBody() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateVoipRequestBody.class);
    }

    @Override
    public int encodedSize(UpdateVoipRequestBody value) {
      // This must add up exactly what encode writes: null fields contribute nothing, and the
      // unknown bytes add their raw size.
      return (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id) : 0)
          + (value.status != null ? VoipStatus.ADAPTER.encodedSizeWithTag(2, value.status) : 0)
          + (value.v_type != null ? VoipType.ADAPTER.encodedSizeWithTag(3, value.v_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateVoipRequestBody value) throws IOException {
      if (value.channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id);
      if (value.status != null) VoipStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (value.v_type != null) VoipType.ADAPTER.encodeWithTag(writer, 3, value.v_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateVoipRequestBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.status(VoipStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised status number, say 99, is kept as an unknown varint on tag 2 while
              // status stays null, so encoding later writes 99 back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.v_type(VoipType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags outside 1 to 3 are read with the adapter for their wire encoding and retained
            // rather than skipped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateVoipRequestBody redact(UpdateVoipRequestBody value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are dropped; channel_id, status and v_type are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
