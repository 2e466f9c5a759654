/*
 * DataMiningRsp is an immutable Wire protobuf response message holding a status number and a
 * message string. It follows the same pattern as the request: a Builder to construct it,
 * newBuilder() to copy it, and a nested adapter that encodes and decodes protobuf bytes. Tags the
 * adapter does not recognise are kept in unknownFields and written back on encode. Either field
 * may be null and is then left out of the bytes.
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

public final class DataMiningRsp extends Message<DataMiningRsp, DataMiningRsp.Builder> {
  public static final ProtoAdapter<DataMiningRsp> ADAPTER = new ProtoAdapter_DataMiningRsp();

  public static final long serialVersionUID = 0L;

  /**
   * This constant is not used by the constructor or by decode, so a response without tag 1 has a
   * null status, not 0.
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

  public DataMiningRsp(Long status, String message) {
    // Delegates with empty unknown fields; only the decoder and build() pass preserved bytes.
    this(status, message, ByteString.EMPTY);
  }

  public DataMiningRsp(Long status, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    // Carries the preserved unknown bytes into the copy, so rebuilding without edits yields an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DataMiningRsp)) return false;
    DataMiningRsp o = (DataMiningRsp) other;
    // Uses null-safe comparison, so two responses that both lack a message are equal on that
    // field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Computed lazily and stored in the inherited field, which is safe because every field is
    // final.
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
    // The first ", " is replaced by the prefix; with both fields null this yields
    // "DataMiningRsp{}" because replace clamps the end index to the empty length.
    return builder.replace(0, 2, "DataMiningRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DataMiningRsp, Builder> {
    public Long status;

    public String message;

    /**
     * Both fields start as null, which decode and build() keep as absent.
     */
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
    public DataMiningRsp build() {
      // Passes the unknown fields gathered during decode, or carried over from newBuilder(), into
      // the new message.
      return new DataMiningRsp(status, message, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_DataMiningRsp extends ProtoAdapter<DataMiningRsp> {
    public ProtoAdapter_DataMiningRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, DataMiningRsp.class);
    }

    @Override
    public int encodedSize(DataMiningRsp value) {
      // Each field counts only when non-null, matching encode, so the reported size equals the
      // bytes actually written.
      return (value.status != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DataMiningRsp value) throws IOException {
      if (value.status != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      // The preserved unknown fields follow the known ones, so a re-encoded response keeps tags
      // this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DataMiningRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A duplicated tag 1 or 2 overwrites the earlier value, so the last one in the stream wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their raw wire encoding and stored with that encoding,
            // which lets encode reproduce them.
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
    public DataMiningRsp redact(DataMiningRsp value) {
      Builder builder = value.newBuilder();
      // With no nested messages or redacted fields, redaction here only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
