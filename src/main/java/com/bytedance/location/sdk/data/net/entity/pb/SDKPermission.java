/*
 * Defines a protobuf message with five optional boolean flags (tags 1 to 5) and an optional 64-bit
 * timestamp (tag 6), built on the Wire runtime. Instances are immutable. Changes go through
 * newBuilder(), which copies every field plus any unknown fields, and build(), which creates a new
 * instance. The nested adapter converts instances to wire bytes and back: encode and encodedSize
 * skip null fields and append the raw unknown bytes, while decode fills a Builder tag by tag and
 * keeps unrecognised tags so they survive a re-encode. equals and hashCode cover the unknown
 * fields as well as the six declared ones.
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

public final class SDKPermission extends Message<SDKPermission, SDKPermission.Builder> {
  /**
   * Every instance passes this adapter to the Message superclass, so serialization calls on a
   * message go to ProtoAdapter_SDKPermission.
   */
  public static final ProtoAdapter<SDKPermission> ADAPTER = new ProtoAdapter_SDKPermission();

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_SYSLBSENABLED = false;

  public static final Boolean DEFAULT_SDKLBSENABLED = false;

  public static final Boolean DEFAULT_ACCESSWIFIENABLED = false;

  public static final Boolean DEFAULT_ACCESSCELLENABLED = false;

  public static final Boolean DEFAULT_ACCESSGNSSENABLED = false;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Each field may be null, meaning the tag was absent, and encode then writes nothing for it. The
   * tag numbers in these annotations must match those used in encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sysLbsEnabled;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean SDKLbsEnabled;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accessWifiEnabled;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accessCellEnabled;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accessGNSSEnabled;

  /**
   * Encoded as a plain INT64 varint, so a negative value costs ten bytes on the wire while 0 costs
   * one.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  public SDKPermission(Boolean sysLbsEnabled, Boolean SDKLbsEnabled, Boolean accessWifiEnabled,
      Boolean accessCellEnabled, Boolean accessGNSSEnabled, Long timestamp) {
    // Starts with no unknown fields, as for a message built in code rather than decoded.
    this(sysLbsEnabled, SDKLbsEnabled, accessWifiEnabled, accessCellEnabled, accessGNSSEnabled, timestamp, ByteString.EMPTY);
  }

  public SDKPermission(Boolean sysLbsEnabled, Boolean SDKLbsEnabled, Boolean accessWifiEnabled,
      Boolean accessCellEnabled, Boolean accessGNSSEnabled, Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sysLbsEnabled = sysLbsEnabled;
    this.SDKLbsEnabled = SDKLbsEnabled;
    this.accessWifiEnabled = accessWifiEnabled;
    this.accessCellEnabled = accessCellEnabled;
    this.accessGNSSEnabled = accessGNSSEnabled;
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sysLbsEnabled = sysLbsEnabled;
    builder.SDKLbsEnabled = SDKLbsEnabled;
    builder.accessWifiEnabled = accessWifiEnabled;
    builder.accessCellEnabled = accessCellEnabled;
    builder.accessGNSSEnabled = accessGNSSEnabled;
    builder.timestamp = timestamp;
    // Carries over unknown fields, so a decode, modify, encode round trip keeps tags this class
    // does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SDKPermission)) return false;
    SDKPermission o = (SDKPermission) other;
    // Unknown fields take part in equality, so two messages with identical declared fields but
    // different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sysLbsEnabled, o.sysLbsEnabled)
        && Internal.equals(SDKLbsEnabled, o.SDKLbsEnabled)
        && Internal.equals(accessWifiEnabled, o.accessWifiEnabled)
        && Internal.equals(accessCellEnabled, o.accessCellEnabled)
        && Internal.equals(accessGNSSEnabled, o.accessGNSSEnabled)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed. A hash
    // that happens to be 0 is therefore recomputed on every call. Caching holds because all fields
    // are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0. Each step multiplies the running result by 37, so the order of
      // the fields changes the hash.
      result = result * 37 + (sysLbsEnabled != null ? sysLbsEnabled.hashCode() : 0);
      result = result * 37 + (SDKLbsEnabled != null ? SDKLbsEnabled.hashCode() : 0);
      result = result * 37 + (accessWifiEnabled != null ? accessWifiEnabled.hashCode() : 0);
      result = result * 37 + (accessCellEnabled != null ? accessCellEnabled.hashCode() : 0);
      result = result * 37 + (accessGNSSEnabled != null ? accessGNSSEnabled.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sysLbsEnabled != null) builder.append(", sysLbsEnabled=").append(sysLbsEnabled);
    if (SDKLbsEnabled != null) builder.append(", SDKLbsEnabled=").append(SDKLbsEnabled);
    if (accessWifiEnabled != null) builder.append(", accessWifiEnabled=").append(accessWifiEnabled);
    if (accessCellEnabled != null) builder.append(", accessCellEnabled=").append(accessCellEnabled);
    if (accessGNSSEnabled != null) builder.append(", accessGNSSEnabled=").append(accessGNSSEnabled);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // Every part starts with ", ", and replacing the first two characters swaps that leading
    // separator for the class prefix. With all fields null the builder is empty and the result is
    // SDKPermission{}.
    return builder.replace(0, 2, "SDKPermission{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message. Its fields are public and may be set directly or through
   * the chained setters. Nothing is validated, so nulls pass straight through to build().
   */
  public static final class Builder extends Message.Builder<SDKPermission, Builder> {
    public Boolean sysLbsEnabled;

    public Boolean SDKLbsEnabled;

    public Boolean accessWifiEnabled;

    public Boolean accessCellEnabled;

    public Boolean accessGNSSEnabled;

    public Long timestamp;

    public Builder() {
    }

    public Builder sysLbsEnabled(Boolean sysLbsEnabled) {
      this.sysLbsEnabled = sysLbsEnabled;
      return this;
    }

    public Builder SDKLbsEnabled(Boolean SDKLbsEnabled) {
      this.SDKLbsEnabled = SDKLbsEnabled;
      return this;
    }

    public Builder accessWifiEnabled(Boolean accessWifiEnabled) {
      this.accessWifiEnabled = accessWifiEnabled;
      return this;
    }

    public Builder accessCellEnabled(Boolean accessCellEnabled) {
      this.accessCellEnabled = accessCellEnabled;
      return this;
    }

    public Builder accessGNSSEnabled(Boolean accessGNSSEnabled) {
      this.accessGNSSEnabled = accessGNSSEnabled;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public SDKPermission build() {
      // buildUnknownFields returns whatever addUnknownField or addUnknownFields supplied, which
      // newBuilder and decode use to carry extra tags.
      return new SDKPermission(sysLbsEnabled, SDKLbsEnabled, accessWifiEnabled, accessCellEnabled, accessGNSSEnabled, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SDKPermission extends ProtoAdapter<SDKPermission> {
    public ProtoAdapter_SDKPermission() {
      // LENGTH_DELIMITED because an embedded message is written as a length-prefixed block of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SDKPermission.class);
    }

    @Override
    public int encodedSize(SDKPermission value) {
      // Sum of each present field's key-and-value size plus the raw unknown bytes. For example,
      // sysLbsEnabled=true alone is one key byte plus one value byte, 2 bytes, and adding
      // timestamp=300 adds one key byte and two varint bytes, 5 bytes in total.
      return (value.sysLbsEnabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.sysLbsEnabled) : 0)
          + (value.SDKLbsEnabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.SDKLbsEnabled) : 0)
          + (value.accessWifiEnabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.accessWifiEnabled) : 0)
          + (value.accessCellEnabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.accessCellEnabled) : 0)
          + (value.accessGNSSEnabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.accessGNSSEnabled) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SDKPermission value) throws IOException {
      if (value.sysLbsEnabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.sysLbsEnabled);
      if (value.SDKLbsEnabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.SDKLbsEnabled);
      if (value.accessWifiEnabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.accessWifiEnabled);
      if (value.accessCellEnabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.accessCellEnabled);
      if (value.accessGNSSEnabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.accessGNSSEnabled);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timestamp);
      // Unknown fields were stored already encoded, so they are written back verbatim after the
      // known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SDKPermission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read, so nextTag returns -1 at the end of this
      // message rather than the end of the whole stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, because each case only calls the setter.
          case 1: builder.sysLbsEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.SDKLbsEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.accessWifiEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.accessCellEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.accessGNSSEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded by its wire type alone and stored with that type, so
            // encode can reproduce it.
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
    public SDKPermission redact(SDKPermission value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; all six declared fields are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
