/*
 * Carries one species guess, a long id, a species name and a float score, as a Wire protobuf
 * message with Gson names. The nested adapter decodes tags 1 to 3 into a Builder and builds, and
 * encodes them back in the same order followed by any retained unknown fields. Decode does not
 * check that the required tags were present, so absent ones leave 0 or null.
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

public final class GrootInfoStruct extends Message<GrootInfoStruct, GrootInfoStruct.Builder> {
  /**
   * Codec passed to every constructor and also used by other messages, such as
   * GrootInteractionStickerStruct, to nest this one.
   */
  public static final ProtoAdapter<GrootInfoStruct> ADAPTER = new ProtoAdapter_GrootInfoStruct();

  public static final long serialVersionUID = 0L;

  /**
   * 百科id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("baike_id")
  public long baikeId;

  /**
   * 种类名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("species_name")
  public String speciesName;

  /**
   * 可信度
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @SerializedName("prob")
  public float prob;

  public GrootInfoStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Convenience form that starts with no unknown fields.
   */
  public GrootInfoStruct(Long baike_id, String species_name, Float prob) {
    this(baike_id, species_name, prob, ByteString.EMPTY);
  }

  /**
   * Both boxed numbers are unboxed into primitive fields, so a null baike_id or prob throws
   * NullPointerException.
   */
  public GrootInfoStruct(Long baike_id, String species_name, Float prob, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.baikeId = baike_id;
    this.speciesName = species_name;
    this.prob = prob;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.baike_id = baikeId;
    builder.species_name = speciesName;
    builder.prob = prob;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrootInfoStruct)) return false;
    GrootInfoStruct o = (GrootInfoStruct) other;
    // prob is compared as a boxed Float, so NaN equals NaN while 0.0f and -0.0f count as
    // different, unlike the primitive == operator.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(baikeId, o.baikeId)
        && Internal.equals(speciesName, o.speciesName)
        && Internal.equals(prob, o.prob);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass hashCode field with 0 meaning not computed yet, so a true hash of 0
    // is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(baikeId, speciesName, prob);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // baike_id and prob are always printed because primitives have no null state; only
    // species_name can be left out. The leading ", " is replaced by the class prefix, giving for
    // example GrootInfoStruct{baike_id=5, prob=0.0}.
    builder.append(", baike_id=").append(baikeId);
    if (speciesName != null) builder.append(", species_name=").append(speciesName);
    builder.append(", prob=").append(prob);
    return builder.replace(0, 2, "GrootInfoStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GrootInfoStruct, Builder> {
    public long baike_id;

    public String species_name;

    public float prob;

    public Builder() {
    }

    /**
     * 百科id
     */
    public Builder baike_id(Long baike_id) {
      // Null keeps the prior id, which is 0 on a new builder.
      if (baike_id == null) {
        return this;
      }
      this.baike_id = baike_id;
      return this;
    }

    /**
     * 种类名称
     */
    public Builder species_name(String species_name) {
      this.species_name = species_name;
      return this;
    }

    /**
     * 可信度
     */
    public Builder prob(Float prob) {
      // Null leaves the score unchanged, so a decoded message without tag 3 keeps prob at 0.0.
      if (prob == null) {
        return this;
      }
      this.prob = prob;
      return this;
    }

    @Override
    public GrootInfoStruct build() {
      // Boxes both primitives for the constructor, which unboxes them again, and attaches the
      // collected unknown fields.
      return new GrootInfoStruct(Long.valueOf(baike_id), species_name, Float.valueOf(prob), super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GrootInfoStruct extends ProtoAdapter<GrootInfoStruct> {
    public ProtoAdapter_GrootInfoStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, GrootInfoStruct.class);
    }

    @Override
    public int encodedSize(GrootInfoStruct value) {
      // Has to match the byte count written by encode, field by field, because Wire uses it for
      // the length prefix when this message sits inside another.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.baikeId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.speciesName)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.prob)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GrootInfoStruct value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.baikeId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.speciesName);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.prob);
      // Unknown fields go last, so values from unmodeled tags survive a decode and encode round
      // trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GrootInfoStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at this message's end; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.baike_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.species_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.prob(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire type and stored so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
