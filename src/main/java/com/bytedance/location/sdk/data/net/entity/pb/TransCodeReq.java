/*
 * Immutable Wire protobuf message holding an optional LatLng (tag 1), RawAddress (tag 2) and
 * language string (tag 3), plus any unrecognised tags as raw bytes. Instances are created
 * directly, or through Builder, whose build() call attaches the collected unknown fields.
 * ProtoAdapter_TransCodeReq reads bytes into a Builder and builds the result. It writes present
 * fields in tag order, then the raw unknown bytes, so a decode-then-encode cycle keeps tags this
 * class does not know. Because every field is final, changing a value means newBuilder(), setting
 * fields, then build().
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

public final class TransCodeReq extends Message<TransCodeReq, TransCodeReq.Builder> {
  /**
   * The constructor passes this adapter to Message, so it must be created during class
   * initialisation, before any instance exists.
   */
  public static final ProtoAdapter<TransCodeReq> ADAPTER = new ProtoAdapter_TransCodeReq();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.LatLng#ADAPTER"
  )
  public final LatLng latLng;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.RawAddress#ADAPTER"
  )
  public final RawAddress address;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ISOLanguage;

  public TransCodeReq(LatLng latLng, RawAddress address, String ISOLanguage) {
    // Used for fresh messages: with no unknown fields, encoding emits only the three known tags.
    this(latLng, address, ISOLanguage, ByteString.EMPTY);
  }

  public TransCodeReq(LatLng latLng, RawAddress address, String ISOLanguage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latLng = latLng;
    this.address = address;
    this.ISOLanguage = ISOLanguage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latLng = latLng;
    builder.address = address;
    builder.ISOLanguage = ISOLanguage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransCodeReq)) return false;
    TransCodeReq o = (TransCodeReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latLng, o.latLng)
        && Internal.equals(address, o.address)
        && Internal.equals(ISOLanguage, o.ISOLanguage);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning "not computed". A message
    // whose real hash is 0 therefore recomputes on every call. Caching is sound only because all
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latLng != null ? latLng.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (ISOLanguage != null ? ISOLanguage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latLng != null) builder.append(", latLng=").append(latLng);
    if (address != null) builder.append(", address=").append(address);
    if (ISOLanguage != null) builder.append(", ISOLanguage=").append(ISOLanguage);
    // Each present field adds a leading ", ". replace(0, 2, ...) swaps the first one for the
    // prefix, so ISOLanguage "en" alone gives TransCodeReq{ISOLanguage=en}. With no fields, the
    // empty buffer yields TransCodeReq{}.
    return builder.replace(0, 2, "TransCodeReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransCodeReq, Builder> {
    public LatLng latLng;

    public RawAddress address;

    public String ISOLanguage;

    public Builder() {
    }

    public Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Builder address(RawAddress address) {
      this.address = address;
      return this;
    }

    public Builder ISOLanguage(String ISOLanguage) {
      this.ISOLanguage = ISOLanguage;
      return this;
    }

    @Override
    public TransCodeReq build() {
      // No field is required, so build succeeds with any mix of nulls.
      return new TransCodeReq(latLng, address, ISOLanguage, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TransCodeReq extends ProtoAdapter<TransCodeReq> {
    public ProtoAdapter_TransCodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, TransCodeReq.class);
    }

    @Override
    public int encodedSize(TransCodeReq value) {
      // Must mirror encode exactly, with the same null checks, or the length prefix written for
      // this message will be wrong. Example: ISOLanguage "en" costs 1 tag byte + 1 length byte + 2
      // bytes = 4.
      return (value.latLng != null ? LatLng.ADAPTER.encodedSizeWithTag(1, value.latLng) : 0)
          + (value.address != null ? RawAddress.ADAPTER.encodedSizeWithTag(2, value.address) : 0)
          + (value.ISOLanguage != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ISOLanguage) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransCodeReq value) throws IOException {
      if (value.latLng != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.latLng);
      if (value.address != null) RawAddress.ADAPTER.encodeWithTag(writer, 2, value.address);
      if (value.ISOLanguage != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ISOLanguage);
      // Unknown fields go last, after the known tags, regardless of where they appeared in the
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessage after the loop. nextTag returns -1 at the end
      // of this message's bytes, not the whole stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value through the builder setter, so the last
          // occurrence wins.
          case 1: builder.latLng(LatLng.ADAPTER.decode(reader)); break;
          case 2: builder.address(RawAddress.ADAPTER.decode(reader)); break;
          case 3: builder.ISOLanguage(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with their wire encoding and kept, not dropped.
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
    public TransCodeReq redact(TransCodeReq value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters, ISOLanguage is kept as is, and unknown
      // fields are discarded.
      if (builder.latLng != null) builder.latLng = LatLng.ADAPTER.redact(builder.latLng);
      if (builder.address != null) builder.address = RawAddress.ADAPTER.redact(builder.address);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
