/*
 * Holds a message of seven fields (an amount type string, an int amount, four text strings and a
 * schema string) and converts it to and from the protobuf wire format with Wire; Gson reads and
 * writes the same fields under snake_case JSON names. Instances come from the constructors, from
 * the Builder, or from ProtoAdapter_RapidPopWindowStruct.decode, which fills a Builder tag by tag
 * and then calls build; newBuilder copies an instance back into a Builder. Encoding goes through
 * the static ADAPTER, whose encodedSize and encode walk the same tags in the same order. Tags the
 * decoder does not recognise are kept as unknown fields and are written again after the known
 * ones.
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

public final class RapidPopWindowStruct extends Message<RapidPopWindowStruct, RapidPopWindowStruct.Builder> {
  /**
   * Single adapter passed to Message by every constructor and used for all encoding and decoding;
   * RapidRedPacketStruct also delegates its nested tag 5 field to it.
   */
  public static final ProtoAdapter<RapidPopWindowStruct> ADAPTER = new ProtoAdapter_RapidPopWindowStruct();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("amount_type")
  public String amountType;

  /**
   * Primitive int, so it is never null: encode always writes tag 2, even when the value is 0, and
   * toString always prints it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @SerializedName("amount")
  public int amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("top_text")
  public String topText;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("middle_text")
  public String middleText;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("bottom_text")
  public String bottomText;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("button_text")
  public String buttonText;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("schema")
  public String schema;

  public RapidPopWindowStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Builds an instance with no unknown fields; amount must not be null, because the delegated
   * constructor unboxes it into the int field and would throw NullPointerException.
   */
  public RapidPopWindowStruct(String amount_type, Integer amount, String top_text,
      String middle_text, String bottom_text, String button_text, String schema) {
    this(amount_type, amount, top_text, middle_text, bottom_text, button_text, schema, ByteString.EMPTY);
  }

  public RapidPopWindowStruct(String amount_type, Integer amount, String top_text,
      String middle_text, String bottom_text, String button_text, String schema, ByteString unknownFields) {
    // Message keeps the unknown fields, which encode later appends and equals and hashCode take
    // into account.
    super(ADAPTER, unknownFields);
    this.amountType = amount_type;
    this.amount = amount;
    this.topText = top_text;
    this.middleText = middle_text;
    this.bottomText = bottom_text;
    this.buttonText = button_text;
    this.schema = schema;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build on the untouched result gives an
    // instance equal to this one.
    Builder builder = new Builder();
    builder.amount_type = amountType;
    builder.amount = amount;
    builder.top_text = topText;
    builder.middle_text = middleText;
    builder.bottom_text = bottomText;
    builder.button_text = buttonText;
    builder.schema = schema;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RapidPopWindowStruct)) return false;
    RapidPopWindowStruct o = (RapidPopWindowStruct) other;
    // Unknown fields are compared first, so two instances with the same seven values but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amountType, o.amountType)
        && Internal.equals(amount, o.amount)
        && Internal.equals(topText, o.topText)
        && Internal.equals(middleText, o.middleText)
        && Internal.equals(bottomText, o.bottomText)
        && Internal.equals(buttonText, o.buttonText)
        && Internal.equals(schema, o.schema);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed; a hash
    // that happens to sum to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(amountType, amount, topText, middleText, bottomText, buttonText, schema);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amountType != null) builder.append(", amount_type=").append(amountType);
    builder.append(", amount=").append(amount);
    if (topText != null) builder.append(", top_text=").append(topText);
    if (middleText != null) builder.append(", middle_text=").append(middleText);
    if (bottomText != null) builder.append(", bottom_text=").append(bottomText);
    if (buttonText != null) builder.append(", button_text=").append(buttonText);
    if (schema != null) builder.append(", schema=").append(schema);
    // Every appended part starts with ", " and amount is always appended, so the first two
    // characters are always that separator; replacing them gives, for amount 5 and every string
    // null, RapidPopWindowStruct{amount=5}.
    return builder.replace(0, 2, "RapidPopWindowStruct{").append('}').toString();
  }

  /**
   * Mutable counterpart filled by decode or by callers; its fields start as null and 0 until a
   * setter runs.
   */
  public static final class Builder extends Message.Builder<RapidPopWindowStruct, Builder> {
    public String amount_type;

    public int amount;

    public String top_text;

    public String middle_text;

    public String bottom_text;

    public String button_text;

    public String schema;

    public Builder() {
    }

    public Builder amount_type(String amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    /**
     * A null argument leaves the earlier value in place, because the int field cannot hold null.
     */
    public Builder amount(Integer amount) {
      if (amount == null) {
        return this;
      }
      this.amount = amount;
      return this;
    }

    public Builder top_text(String top_text) {
      this.top_text = top_text;
      return this;
    }

    public Builder middle_text(String middle_text) {
      this.middle_text = middle_text;
      return this;
    }

    public Builder bottom_text(String bottom_text) {
      this.bottom_text = bottom_text;
      return this;
    }

    public Builder button_text(String button_text) {
      this.button_text = button_text;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    @Override
    public RapidPopWindowStruct build() {
      // buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields,
      // so unrecognised tags survive into the new instance.
      return new RapidPopWindowStruct(amount_type, amount, top_text, middle_text, bottom_text, button_text, schema, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RapidPopWindowStruct extends ProtoAdapter<RapidPopWindowStruct> {
    public ProtoAdapter_RapidPopWindowStruct() {
      // LENGTH_DELIMITED means that when this message is a field of another message it is written
      // as a length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, RapidPopWindowStruct.class);
    }

    @Override
    public int encodedSize(RapidPopWindowStruct value) {
      // Must count exactly what encode writes, tag for tag plus the unknown-field bytes, since
      // this size becomes the length prefix when the message is nested.
      return STRING.encodedSizeWithTag(1, value.amountType)
          + INT32.encodedSizeWithTag(2, value.amount)
          + STRING.encodedSizeWithTag(3, value.topText)
          + STRING.encodedSizeWithTag(4, value.middleText)
          + STRING.encodedSizeWithTag(5, value.bottomText)
          + STRING.encodedSizeWithTag(6, value.buttonText)
          + STRING.encodedSizeWithTag(7, value.schema)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RapidPopWindowStruct value) throws IOException {
      STRING.encodeWithTag(writer, 1, value.amountType);
      INT32.encodeWithTag(writer, 2, value.amount);
      STRING.encodeWithTag(writer, 3, value.topText);
      STRING.encodeWithTag(writer, 4, value.middleText);
      STRING.encodeWithTag(writer, 5, value.bottomText);
      STRING.encodeWithTag(writer, 6, value.buttonText);
      STRING.encodeWithTag(writer, 7, value.schema);
      // Unknown fields are written last, after known tags 1 to 7, so re-encoding a decoded message
      // keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RapidPopWindowStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessage after the loop; nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      // If a tag occurs twice, the later value replaces the earlier one through the builder
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amount_type(STRING.decode(reader)); break;
          case 2: builder.amount(INT32.decode(reader)); break;
          case 3: builder.top_text(STRING.decode(reader)); break;
          case 4: builder.middle_text(STRING.decode(reader)); break;
          case 5: builder.bottom_text(STRING.decode(reader)); break;
          case 6: builder.button_text(STRING.decode(reader)); break;
          case 7: builder.schema(STRING.decode(reader)); break;
          default: {
            // For a tag outside 1 to 7, the wire type is peeked and the value is read raw, then
            // stored with its tag so that encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
