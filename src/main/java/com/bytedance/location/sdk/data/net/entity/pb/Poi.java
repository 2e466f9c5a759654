/*
 * Carries one point of interest as an immutable Wire protobuf message with five optional scalar
 * fields on tags 1 to 5, each null when absent. ProtoAdapter_Poi decodes by filling a Builder tag
 * by tag and then calling build. It encodes by writing the present fields in tag order, then
 * appending any tags it did not recognise. newBuilder copies every field plus the unknown bytes,
 * so a message can be altered without touching the original. equals, hashCode and toString all
 * treat a null field as absent.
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
 * A point or area of interest near a fix: its id, name and coordinates.
 */
public final class Poi extends Message<Poi, Poi.Builder> {
  /**
   * Passed to the Message superclass by the constructor, which ties every instance to this adapter
   * for encoding and size.
   */
  public static final ProtoAdapter<Poi> ADAPTER = new ProtoAdapter_Poi();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double latitude;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double longitude;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coordinateSystem;

  /**
   * Starts a message built in code with no unknown fields.
   */
  public Poi(String id, String name, Double latitude, Double longitude, String coordinateSystem) {
    this(id, name, latitude, longitude, coordinateSystem, ByteString.EMPTY);
  }

  /**
   * decode and Builder.build reach this form and pass on the bytes for tags outside 1 to 5, so
   * those bytes survive a re-encode.
   */
  public Poi(String id, String name, Double latitude, Double longitude, String coordinateSystem, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.coordinateSystem = coordinateSystem;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.coordinateSystem = coordinateSystem;
    // Without this line, a decode, change and encode round trip would drop the tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Poi)) return false;
    Poi o = (Poi) other;
    // Unknown bytes are compared first, so two POIs with identical fields still differ if one
    // carries extra tags. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(coordinateSystem, o.coordinateSystem);
  }

  @Override
  public int hashCode() {
    // Fills the hashCode cache inherited from Message. The fields are final, so the cached value
    // cannot go stale, but a sum that comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field, with null adding 0. For example, a
      // start of 1 with id hashing to 5 gives 1*37+5=42, and a null name then gives 42*37=1554.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (coordinateSystem != null ? coordinateSystem.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (coordinateSystem != null) builder.append(", coordinateSystem=").append(coordinateSystem);
    // The leading ", " of the first present field becomes "Poi{". With only name "A" set, ",
    // name=A" becomes "Poi{name=A}", and with nothing set the empty builder still yields "Poi{}".
    return builder.replace(0, 2, "Poi{").append('}').toString();
  }

  /**
   * A mutable counterpart with public fields and chaining setters. Nothing is validated, so build
   * accepts any mix of nulls.
   */
  public static final class Builder extends Message.Builder<Poi, Builder> {
    public String id;

    public String name;

    public Double latitude;

    public Double longitude;

    public String coordinateSystem;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder coordinateSystem(String coordinateSystem) {
      this.coordinateSystem = coordinateSystem;
      return this;
    }

    @Override
    public Poi build() {
      return new Poi(id, name, latitude, longitude, coordinateSystem, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Poi extends ProtoAdapter<Poi> {
    public ProtoAdapter_Poi() {
      // LENGTH_DELIMITED because a Poi nested in another message is written as a length-prefixed
      // block.
      super(FieldEncoding.LENGTH_DELIMITED, Poi.class);
    }

    @Override
    public int encodedSize(Poi value) {
      // This must match encode byte for byte, because an enclosing message writes this number as
      // the length prefix. A string costs one key byte, a length varint and its UTF-8 bytes, so id
      // "abc" is 1+1+3=5 bytes, and each double is 1+8=9 bytes.
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.latitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.latitude) : 0)
          + (value.longitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.longitude) : 0)
          + (value.coordinateSystem != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.coordinateSystem) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Poi value) throws IOException {
      // Only null fields are skipped; an empty string or 0.0 is still written.
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.latitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.latitude);
      if (value.longitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.longitude);
      if (value.coordinateSystem != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.coordinateSystem);
      // Unknown tags always follow the known ones, so a re-encoded message may order its bytes
      // differently from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Poi decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage below. nextTag returns -1 once the reader reaches this
      // message's length boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one through the setter.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.coordinateSystem(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw with the encoding of its wire type and kept on the
            // builder.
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
    public Poi redact(Poi value) {
      // No field is marked redacted, so only the unknown tags are removed and all five values
      // stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
