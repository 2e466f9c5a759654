/*
 * Resident is an immutable protobuf message with five optional fields on tags 1 to 5: a nested
 * TimeInterval message, a geohash string and three int64 values. ADAPTER converts instances to
 * wire bytes and back, Builder collects values before build(), and newBuilder() copies a message
 * back into a Builder so a changed copy can be made. Fields absent on decode stay null and are
 * skipped on encode. Tags this class does not know are kept as unknownFields and written back out.
 * redact() yields a copy without unknown fields whose TimeInterval is redacted by that type's own
 * adapter.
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
public final class Resident extends Message<Resident, Resident.Builder> {
  /**
   * One adapter instance, passed to every message through super(ADAPTER, ...) and used by
   * ResidentReq to encode and decode its repeated residents.
   */
  public static final ProtoAdapter<Resident> ADAPTER = new ProtoAdapter_Resident();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_COUNT = 0L;

  public static final Long DEFAULT_GEOHASHBIT = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.TimeInterval#ADAPTER"
  )
  public final TimeInterval timeInterval;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String geohash;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geohashBit;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * Convenience form with no unknown fields; any argument may be null, meaning the field is absent
   * and is left out when encoding.
   */
  public Resident(TimeInterval timeInterval, Long count, String geohash, Long geohashBit,
      Long timestamp) {
    this(timeInterval, count, geohash, geohashBit, timestamp, ByteString.EMPTY);
  }

  public Resident(TimeInterval timeInterval, Long count, String geohash, Long geohashBit,
      Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timeInterval = timeInterval;
    this.count = count;
    this.geohash = geohash;
    this.geohashBit = geohashBit;
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timeInterval = timeInterval;
    builder.count = count;
    builder.geohash = geohash;
    builder.geohashBit = geohashBit;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Resident)) return false;
    Resident o = (Resident) other;
    // Unknown fields take part, so two messages with equal known fields but different retained
    // unknown bytes are not equal; a null field equals only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timeInterval, o.timeInterval)
        && Internal.equals(count, o.count)
        && Internal.equals(geohash, o.geohash)
        && Internal.equals(geohashBit, o.geohashBit)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a hash
    // that truly comes out as 0 is recalculated on every call. Each step multiplies by 37 and adds
    // the next field's hash, and a null field adds 0. The fields are final, so a cached value
    // stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (timeInterval != null ? timeInterval.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (geohash != null ? geohash.hashCode() : 0);
      result = result * 37 + (geohashBit != null ? geohashBit.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timeInterval != null) builder.append(", timeInterval=").append(timeInterval);
    if (count != null) builder.append(", count=").append(count);
    if (geohash != null) builder.append(", geohash=").append(geohash);
    if (geohashBit != null) builder.append(", geohashBit=").append(geohashBit);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // Each present field is appended with a leading ", " and replace(0, 2, ...) swaps the first
    // separator for the class name: count=3 alone gives ", count=3" and then "Resident{count=3}".
    // With every field null the builder is empty, replace clamps the end to its length, and the
    // result is "Resident{}".
    return builder.replace(0, 2, "Resident{").append('}').toString();
  }

  /**
   * Public mutable fields that newBuilder() and decode() fill directly; the setters return this
   * for chaining and do no checks, so any field may stay null.
   */
  @SuppressWarnings("NullableProblems")
  public static final class Builder extends Message.Builder<Resident, Builder> {
    public TimeInterval timeInterval;

    public Long count;

    public String geohash;

    public Long geohashBit;

    public Long timestamp;

    public Builder() {
    }

    public Builder timeInterval(TimeInterval timeInterval) {
      this.timeInterval = timeInterval;
      return this;
    }

    public Builder count(Long count) {
      this.count = count;
      return this;
    }

    public Builder geohash(String geohash) {
      this.geohash = geohash;
      return this;
    }

    public Builder geohashBit(Long geohashBit) {
      this.geohashBit = geohashBit;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public Resident build() {
      // buildUnknownFields() gathers the bytes added through addUnknownFields or addUnknownField,
      // so values read under unrecognised tags survive into the built message.
      return new Resident(timeInterval, count, geohash, geohashBit, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Resident extends ProtoAdapter<Resident> {
    public ProtoAdapter_Resident() {
      // LENGTH_DELIMITED because a nested message is written as a length-prefixed byte block,
      // which is why encodedSize must be exact.
      super(FieldEncoding.LENGTH_DELIMITED, Resident.class);
    }

    @Override
    public int encodedSize(Resident value) {
      // Must agree field by field with encode(), with the same null checks and tags plus the raw
      // unknown bytes. Otherwise the length prefix computed for an enclosing message would not
      // match the bytes actually written.
      return (value.timeInterval != null ? TimeInterval.ADAPTER.encodedSizeWithTag(1, value.timeInterval) : 0)
          + (value.count != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.count) : 0)
          + (value.geohash != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.geohash) : 0)
          + (value.geohashBit != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.geohashBit) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Resident value) throws IOException {
      if (value.timeInterval != null) TimeInterval.ADAPTER.encodeWithTag(writer, 1, value.timeInterval);
      if (value.count != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count);
      if (value.geohash != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geohash);
      if (value.geohashBit != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.geohashBit);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp);
      // Unknown bytes are written last, after all known tags, as they were retained.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Resident decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() returns a token that endMessage() needs in order to return the reader to
      // the enclosing level; nextTag() returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once overwrites the earlier value through the setter, so the last
          // occurrence wins; a tag that never appears leaves its field null.
          case 1: builder.timeInterval(TimeInterval.ADAPTER.decode(reader)); break;
          case 2: builder.count(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.geohash(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.geohashBit(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field, so decoding continues instead of failing.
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
    public Resident redact(Resident value) {
      Builder builder = value.newBuilder();
      // Only the nested message is redacted; geohash and the three int64 values are kept
      // unchanged.
      if (builder.timeInterval != null) builder.timeInterval = TimeInterval.ADAPTER.redact(builder.timeInterval);
      // Clearing unknown fields means redacted output carries no bytes this class could not
      // interpret.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
