/*
 * Holds one challenge card record that can be read from JSON through Gson's SerializedName keys
 * and from protobuf bytes through the Wire ADAPTER. Decoding runs
 * ProtoAdapter_ChallengeCardStruct.decode, which feeds each tagged value into a Builder and then
 * calls build, where the required cover is checked. Encoding writes the fields back out by tags 1
 * to 7 and then appends any fields it did not recognise, so unknown data survives a decode-encode
 * round trip. newBuilder turns an instance back into a Builder for edited copies, and equals,
 * hashCode and toString cover the same seven fields plus the unknown bytes.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

import okio.ByteString;

public final class ChallengeCardStruct extends Message<ChallengeCardStruct, ChallengeCardStruct.Builder> {
  public static final ProtoAdapter<ChallengeCardStruct> ADAPTER = new ProtoAdapter_ChallengeCardStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("title")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  /**
   * The only field marked REQUIRED, and Builder.build refuses to produce an instance without it,
   * so every message that comes out of decode carries a cover.
   */
  @SerializedName("cover")
  @WireField(
      tag = 2,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public UrlModel cover;

  @SerializedName("description")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String description;

  @SerializedName("schema")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schema;

  @SerializedName("location_index")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long locationIndex;

  @SerializedName("challenge_id")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long challengeId;

  @SerializedName("sticker_id")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String stickerId;

  public ChallengeCardStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ChallengeCardStruct(String title, UrlModel cover, String description, String schema,
      Long location_index, Long challenge_id, String sticker_id) {
    this(title, cover, description, schema, location_index, challenge_id, sticker_id, ByteString.EMPTY);
  }

  /**
   * Main constructor. unknownFields holds the bytes of tags this class does not model, and encode
   * writes them back after the known fields. Unlike Builder.build, this constructor does not check
   * that cover is set.
   */
  public ChallengeCardStruct(String title, UrlModel cover, String description, String schema,
      Long location_index, Long challenge_id, String sticker_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.cover = cover;
    this.description = description;
    this.schema = schema;
    this.locationIndex = location_index;
    this.challengeId = challenge_id;
    this.stickerId = sticker_id;
  }

  /**
   * Copies each field reference and the unknown bytes into a fresh Builder, so changes made
   * through the builder leave this instance alone. The UrlModel object itself is shared by plain
   * assignment, not cloned.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.cover = cover;
    builder.description = description;
    builder.schema = schema;
    builder.location_index = locationIndex;
    builder.challenge_id = challengeId;
    builder.sticker_id = stickerId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChallengeCardStruct)) return false;
    ChallengeCardStruct o = (ChallengeCardStruct) other;
    // Unknown bytes take part in equality, so two cards with the same visible fields but different
    // unrecognised tags are not equal. Nullable fields go through Internal.equals, so two nulls
    // match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && cover.equals(o.cover)
        && Internal.equals(description, o.description)
        && Internal.equals(schema, o.schema)
        && Internal.equals(locationIndex, o.locationIndex)
        && Internal.equals(challengeId, o.challengeId)
        && Internal.equals(stickerId, o.stickerId);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message. 0 means not yet computed, so a result
    // that happens to be 0 is simply recomputed on each call. The unknown-field hash is combined
    // with each field by multiplying by 37, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode(): 0);
      result = result * 37 + cover.hashCode();
      result = result * 37 + (description != null ? description.hashCode(): 0);
      result = result * 37 + (schema != null ? schema.hashCode(): 0);
      result = result * 37 + (locationIndex != null ? locationIndex.hashCode(): 0);
      result = result * 37 + (challengeId != null ? challengeId.hashCode(): 0);
      result = result * 37 + (stickerId != null ? stickerId.hashCode(): 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part starts with ', ', and the final replace swaps the first two characters for the
    // class name. cover is always appended, so that prefix always exists. For title A and cover X
    // the text goes from ', title=A, cover=X' to 'ChallengeCardStruct{title=A, cover=X}'.
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    builder.append(", cover=").append(cover);
    if (description != null) builder.append(", description=").append(description);
    if (schema != null) builder.append(", schema=").append(schema);
    if (locationIndex != null) builder.append(", location_index=").append(locationIndex);
    if (challengeId != null) builder.append(", challenge_id=").append(challengeId);
    if (stickerId != null) builder.append(", sticker_id=").append(stickerId);
    return builder.replace(0, 2, "ChallengeCardStruct{").append('}').toString();
  }

  /**
   * Mutable, fluent staging object used by decode and newBuilder. Its field names follow the proto
   * names such as location_index, not the message's camelCase fields.
   */
  public static final class Builder extends Message.Builder<ChallengeCardStruct, Builder> {
    public String title;

    public UrlModel cover;

    public String description;

    public String schema;

    public Long location_index;

    public Long challenge_id;

    public String sticker_id;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder cover(UrlModel cover) {
      this.cover = cover;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    public Builder location_index(Long location_index) {
      this.location_index = location_index;
      return this;
    }

    public Builder challenge_id(Long challenge_id) {
      this.challenge_id = challenge_id;
      return this;
    }

    public Builder sticker_id(String sticker_id) {
      this.sticker_id = sticker_id;
      return this;
    }

    @Override
    public ChallengeCardStruct build() {
      // Throws the exception built by Internal.missingRequiredFields when tag 2 never arrived or
      // cover was never set. The other fields may stay null.
      if (cover == null) {
        throw Internal.missingRequiredFields(cover, "cover");
      }
      return new ChallengeCardStruct(title, cover, description, schema, location_index, challenge_id, sticker_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChallengeCardStruct extends ProtoAdapter<ChallengeCardStruct> {
    public ProtoAdapter_ChallengeCardStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, ChallengeCardStruct.class);
    }

    /**
     * Must mirror encode tag for tag, because a field added to one and not the other would make
     * the length prefix disagree with the bytes written. Null fields count 0 bytes because
     * encodedSizeWithTag skips null values.
     */
    @Override
    public int encodedSize(ChallengeCardStruct value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + UrlModel.ADAPTER.encodedSizeWithTag(2, value.cover)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.schema)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.locationIndex)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.challengeId)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.stickerId)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in tag order and skips null ones, then writes the unrecognised
     * fields as raw bytes at the end. Re-encoded output may therefore order tags differently from
     * the input.
     */
    @Override
    public void encode(ProtoWriter writer, ChallengeCardStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      UrlModel.ADAPTER.encodeWithTag(writer, 2, value.cover);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.schema);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.locationIndex);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.challengeId);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stickerId);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. A tag that appears twice
     * overwrites the earlier value through the builder setter, and this includes the nested cover.
     */
    @Override
    public ChallengeCardStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.cover(UrlModel.ADAPTER.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.location_index(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.challenge_id(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.sticker_id(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type, so its bytes are
          // consumed correctly and kept for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the scope opened by beginMessage with the same token, and build then
      // enforces the cover requirement.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
