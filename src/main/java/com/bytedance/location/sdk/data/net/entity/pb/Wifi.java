/*
 * Immutable Wire protobuf message describing one Wi-Fi scan entry: SSID and BSSID strings, int64
 * RSSI, channel and Timestamp, and a boolean isCurrent, under tags 1–6, plus raw unrecognised
 * tags. ProtoAdapter_Wifi turns bytes into a Builder, one tag at a time, and then calls build().
 * Encoding writes non-null fields in tag order followed by the stored unknown bytes, so unknown
 * tags survive a round trip. Absent fields decode as null; the DEFAULT_ constants are never filled
 * in by this code. Changing a value takes newBuilder(), setters and build(), because every field
 * is final.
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

public final class Wifi extends Message<Wifi, Wifi.Builder> {
  public static final ProtoAdapter<Wifi> ADAPTER = new ProtoAdapter_Wifi();

  public static final long serialVersionUID = 0L;

  /**
   * These four defaults match the protobuf zero values for their types. Decode never assigns them,
   * so a field missing from the input remains null.
   */
  public static final Long DEFAULT_RSSI = 0L;

  public static final Long DEFAULT_CHANNEL = 0L;

  public static final Boolean DEFAULT_ISCURRENT = false;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String SSID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String BSSID;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long RSSI;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long channel;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isCurrent;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long Timestamp;

  /**
   * Convenience form with no unknown fields; any field may be null and is then left out of the
   * encoding.
   */
  public Wifi(String SSID, String BSSID, Long RSSI, Long channel, Boolean isCurrent,
      Long Timestamp) {
    this(SSID, BSSID, RSSI, channel, isCurrent, Timestamp, ByteString.EMPTY);
  }

  /**
   * Message stores the unknown bytes and the adapter. Field assignment order does not matter,
   * since no method runs until construction ends.
   */
  public Wifi(String SSID, String BSSID, Long RSSI, Long channel, Boolean isCurrent, Long
      Timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.SSID = SSID;
    this.BSSID = BSSID;
    this.RSSI = RSSI;
    this.channel = channel;
    this.isCurrent = isCurrent;
    this.Timestamp = Timestamp;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so build() on an untouched copy gives an equal
    // Wifi.
    Builder builder = new Builder();
    builder.SSID = SSID;
    builder.BSSID = BSSID;
    builder.RSSI = RSSI;
    builder.channel = channel;
    builder.isCurrent = isCurrent;
    builder.Timestamp = Timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Wifi)) return false;
    Wifi o = (Wifi) other;
    // The cheap unknown-bytes comparison comes first. Two entries with the same six fields but
    // different unrecognised tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(SSID, o.SSID)
        && Internal.equals(BSSID, o.BSSID)
        && Internal.equals(RSSI, o.RSSI)
        && Internal.equals(channel, o.channel)
        && Internal.equals(isCurrent, o.isCurrent)
        && Internal.equals(Timestamp, o.Timestamp);
  }

  @Override
  public int hashCode() {
    // The fold multiplies by 37 before each field, so swapping two field values changes the hash.
    // It is cached in the inherited hashCode field, and 0 is treated as "not yet computed".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (SSID != null ? SSID.hashCode() : 0);
      result = result * 37 + (BSSID != null ? BSSID.hashCode() : 0);
      result = result * 37 + (RSSI != null ? RSSI.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (isCurrent != null ? isCurrent.hashCode() : 0);
      result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (SSID != null) builder.append(", SSID=").append(SSID);
    if (BSSID != null) builder.append(", BSSID=").append(BSSID);
    if (RSSI != null) builder.append(", RSSI=").append(RSSI);
    if (channel != null) builder.append(", channel=").append(channel);
    if (isCurrent != null) builder.append(", isCurrent=").append(isCurrent);
    if (Timestamp != null) builder.append(", Timestamp=").append(Timestamp);
    // Fields append in tag order with a leading ", ". The first separator becomes the prefix, so
    // SSID "x" alone renders as Wifi{SSID=x}, and no fields gives Wifi{}.
    return builder.replace(0, 2, "Wifi{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Wifi, Builder> {
    public String SSID;

    public String BSSID;

    public Long RSSI;

    public Long channel;

    public Boolean isCurrent;

    public Long Timestamp;

    public Builder() {
    }

    public Builder SSID(String SSID) {
      this.SSID = SSID;
      return this;
    }

    public Builder BSSID(String BSSID) {
      this.BSSID = BSSID;
      return this;
    }

    public Builder RSSI(Long RSSI) {
      this.RSSI = RSSI;
      return this;
    }

    public Builder channel(Long channel) {
      this.channel = channel;
      return this;
    }

    public Builder isCurrent(Boolean isCurrent) {
      this.isCurrent = isCurrent;
      return this;
    }

    public Builder Timestamp(Long Timestamp) {
      this.Timestamp = Timestamp;
      return this;
    }

    @Override
    public Wifi build() {
      // Nothing is validated; any combination of null fields builds.
      return new Wifi(SSID, BSSID, RSSI, channel, isCurrent, Timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Wifi extends ProtoAdapter<Wifi> {
    public ProtoAdapter_Wifi() {
      super(FieldEncoding.LENGTH_DELIMITED, Wifi.class);
    }

    @Override
    public int encodedSize(Wifi value) {
      // Each term must match what encode writes, so the outer length prefix is right. Example:
      // RSSI -60 costs 1 tag byte + 10 varint bytes = 11, channel 6 costs 2, and isCurrent true
      // costs 2.
      return (value.SSID != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.SSID) : 0)
          + (value.BSSID != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.BSSID) : 0)
          + (value.RSSI != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.RSSI) : 0)
          + (value.channel != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.channel) : 0)
          + (value.isCurrent != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isCurrent) : 0)
          + (value.Timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.Timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Wifi value) throws IOException {
      // Tags are written in ascending order, with null checks identical to encodedSize.
      if (value.SSID != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.SSID);
      if (value.BSSID != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.BSSID);
      if (value.RSSI != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.RSSI);
      if (value.channel != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.channel);
      if (value.isCurrent != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isCurrent);
      if (value.Timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.Timestamp);
      // Preserved unknown bytes follow all known tags, whatever their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Wifi decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message's bytes. endMessage must then be
      // given the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Duplicate tags overwrite through the setters, so the last value seen wins.
          case 1: builder.SSID(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.BSSID(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.RSSI(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.channel(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.isCurrent(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.Timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw by their wire encoding and stored for re-encoding.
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
    public Wifi redact(Wifi value) {
      // No Wifi field is redacted here, so the result keeps all six values and differs from the
      // input only by dropping unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
