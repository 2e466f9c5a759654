/*
 * Holds one species record, a long id plus three strings, as a Wire protobuf message that Gson can
 * also map through its snake_case names. Instances come from the constructors, from Builder.build,
 * or from the nested adapter's decode, which fills a Builder tag by tag and then builds. encode
 * and encodedSize walk the same four fields in tag order 1, 3, 4, 5 and then append any unknown
 * fields kept from decoding. Tag 2 has no field here, so a tag-2 value read from the wire goes
 * through the unknown-field path and is written back unchanged.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class GrootBottomBarInfo extends Message<GrootBottomBarInfo, GrootBottomBarInfo.Builder> {
  /**
   * Shared codec passed to every constructor's superclass call and used for each serialize or
   * parse of this type; it is created during static initialization, before any instance exists.
   */
  public static final ProtoAdapter<GrootBottomBarInfo> ADAPTER = new ProtoAdapter_GrootBottomBarInfo();

  public static final long serialVersionUID = 0L;

  /**
   * 物种id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("species_id")
  public long speciesId;

  /**
   * 物种名称描述
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("description")
  public String description;

  /**
   * Required string at tag 4, but it can still be null when built or decoded without it, and
   * toString then leaves it out.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("schema")
  public String schema;

  /**
   * 种类名称
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("species_name")
  public String speciesName;

  public GrootBottomBarInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Convenience form that starts with no unknown fields.
   */
  public GrootBottomBarInfo(Long species_id, String description, String schema, String species_name) {
    this(species_id, description, schema, species_name, ByteString.EMPTY);
  }

  /**
   * species_id is unboxed into the long field, so passing null throws NullPointerException; the
   * string arguments are stored as given, null included.
   */
  public GrootBottomBarInfo(Long species_id, String description, String schema, String species_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.speciesId = species_id;
    this.description = description;
    this.schema = schema;
    this.speciesName = species_name;
  }

  /**
   * Copies the current values and unknown fields into a fresh Builder, so later edits on the
   * builder do not change this instance's fields.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.species_id = speciesId;
    builder.description = description;
    builder.schema = schema;
    builder.species_name = speciesName;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrootBottomBarInfo)) return false;
    GrootBottomBarInfo o = (GrootBottomBarInfo) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(speciesId, o.speciesId)
        && Internal.equals(description, o.description)
        && Internal.equals(schema, o.schema)
        && Internal.equals(speciesName, o.speciesName);
  }

  @Override
  public int hashCode() {
    // The superclass hashCode field acts as a cache in which 0 means not yet computed; a real hash
    // of 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(speciesId, description, schema, speciesName);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every piece starts with ", ", and the final replace swaps the leading two characters for the
    // class prefix, so id 7 with only description "x" gives GrootBottomBarInfo{species_id=7,
    // description=x}. species_id is always appended, which keeps that replace in range.
    builder.append(", species_id=").append(speciesId);
    if (description != null) builder.append(", description=").append(description);
    if (schema != null) builder.append(", schema=").append(schema);
    if (speciesName != null) builder.append(", species_name=").append(speciesName);
    return builder.replace(0, 2, "GrootBottomBarInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GrootBottomBarInfo, Builder> {
    public long species_id;

    public String description;

    public String schema;

    public String species_name;

    public Builder() {
    }

    /**
     * 物种id
     */
    public Builder species_id(Long species_id) {
      // A null id leaves the earlier value in place, which is 0 on a new Builder.
      if (species_id == null) {
        return this;
      }
      this.species_id = species_id;
      return this;
    }

    /**
     * 物种名称描述
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    /**
     * 种类名称
     */
    public Builder species_name(String species_name) {
      this.species_name = species_name;
      return this;
    }

    @Override
    public GrootBottomBarInfo build() {
      // Boxes the primitive id for the constructor and packs any unknown fields collected through
      // addUnknownField.
      return new GrootBottomBarInfo(Long.valueOf(species_id), description, schema, species_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GrootBottomBarInfo extends ProtoAdapter<GrootBottomBarInfo> {
    public ProtoAdapter_GrootBottomBarInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GrootBottomBarInfo.class);
    }

    @Override
    public int encodedSize(GrootBottomBarInfo value) {
      // Must count exactly the bytes encode writes, field for field, because Wire uses this size
      // for the length prefix when this message is nested inside another.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.speciesId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.schema)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.speciesName)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GrootBottomBarInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.speciesId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.schema);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.speciesName);
      // Unknown fields are written after the known ones, so data from tags this class does not
      // model survives a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GrootBottomBarInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage to close this message's bounds in
      // the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice is decoded twice and the
      // later value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.species_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.species_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reads the unrecognized value with the raw adapter for its wire type and stores it
            // with its tag so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Tags absent from the input leave the builder defaults, 0 for the id and null for the
      // strings, since decode does not check the required labels.
      return builder.build();
    }
  }
}
