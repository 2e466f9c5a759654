/*
 * Holds a three-field protobuf message, two int32 values and a string, that Wire reads and writes
 * and Gson maps by the snake_case names. Decoding feeds each tag into a Builder and ends with
 * build(), and newBuilder() copies an instance back into a Builder. Encoding writes tags 1, 2 and
 * 3 in order and then the unknown fields kept from decoding, so tags this class does not parse
 * survive a decode-encode round trip.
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

public final class SeriesStatusStruct extends Message<SeriesStatusStruct, SeriesStatusStruct.Builder> {
  public static final ProtoAdapter<SeriesStatusStruct> ADAPTER = new ProtoAdapter_SeriesStatusStruct();
  
  public static final long serialVersionUID = 0L;
  
  @SerializedName("status")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
  public int status;
  
  @SerializedName("status_desc")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
  public String statusDesc;
  
  @SerializedName("is_collected")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
  public int isCollected;
  
  public SeriesStatusStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  public SeriesStatusStruct(Integer status, String statusDesc, Integer isCollected) {
    this(status, statusDesc, isCollected, ByteString.EMPTY);
  }
  
  /**
   * status and isCollected are unboxed into int fields, so passing null for either throws
   * NullPointerException; statusDesc may be null.
   */
  public SeriesStatusStruct(Integer status, String statusDesc, Integer isCollected, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.statusDesc = statusDesc;
    this.isCollected = isCollected;
  }
  
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = this.status;
    builder.status_desc = this.statusDesc;
    builder.is_collected = this.isCollected;
    // Copying the unknown fields lets a rebuilt message still carry tags it never parsed.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean result = true;
    if (obj == this)
      return true; 
    if (!(obj instanceof SeriesStatusStruct))
      return false; 
    SeriesStatusStruct other = (SeriesStatusStruct) obj;
    // Unknown fields take part in equality, so two messages with the same three values but
    // different unparsed bytes are not equal.
    if (!unknownFields().equals(other.unknownFields()) || !Internal.equals(this.status, other.status) || !Internal.equals(this.statusDesc, other.statusDesc) || !Internal.equals(this.isCollected, other.isCollected))
      result = false; 
    return result;
  }
  
  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(this.status, this.statusDesc, this.isCollected);
      this.hashCode = result;
    } 
    return result;
  }
  
  @Override
  public String toString() {
    // Each part starts with ", " and the first two characters are then swapped for the class
    // prefix; for status=1, statusDesc null and isCollected=0 this yields
    // SeriesStatusStruct{status=1, is_collected=0}.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(", status=");
    stringBuilder.append(this.status);
    if (this.statusDesc != null) {
      stringBuilder.append(", status_desc=");
      stringBuilder.append(this.statusDesc);
    } 
    stringBuilder.append(", is_collected=");
    stringBuilder.append(this.isCollected);
    return stringBuilder.replace(0, 2, "SeriesStatusStruct{").append('}').toString();
  }
  
  /**
   * Mutable staging object the decoder fills tag by tag; the int fields start at 0, so any int tag
   * missing from the input builds as 0.
   */
  public static final class Builder extends Message.Builder<SeriesStatusStruct, Builder> {
    public int is_collected;
    
    public int status;
    
    public String status_desc;
    
    @Override
    public SeriesStatusStruct build() {
      return new SeriesStatusStruct(Integer.valueOf(this.status), this.status_desc, Integer.valueOf(this.is_collected), super.buildUnknownFields());
    }
    
    public Builder is_collected(Integer value) {
      // A null argument is ignored and keeps the current value rather than resetting it.
      if (value == null)
        return this; 
      this.is_collected = value.intValue();
      return this;
    }
    
    public Builder status(Integer value) {
      if (value == null)
        return this; 
      this.status = value.intValue();
      return this;
    }
    
    public Builder status_desc(String value) {
      this.status_desc = value;
      return this;
    }
  }
  
  public static final class ProtoAdapter_SeriesStatusStruct extends ProtoAdapter<SeriesStatusStruct> {
    public ProtoAdapter_SeriesStatusStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, SeriesStatusStruct.class);
    }
    
    @Override
    public int encodedSize(SeriesStatusStruct struct) {
      // Must match what encode writes; the boxed ints are never null, so both int tags always
      // count even when 0, while a null statusDesc adds nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, struct.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, struct.statusDesc)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, struct.isCollected) + struct.unknownFields().size();
    }
    
    @Override
    public SeriesStatusStruct decode(ProtoReader reader) throws IOException {
      SeriesStatusStruct.Builder builder = new SeriesStatusStruct.Builder();
      long token = reader.beginMessage();
      while (true) {
        // nextTag returns -1 once this message's bytes are used up, which ends the loop and closes
        // the scope opened by beginMessage.
        int tag = reader.nextTag();
        if (tag == -1) {
          reader.endMessage(token);
          return builder.build();
        } 
        if (tag != 1) {
          if (tag != 2) {
            if (tag != 3) {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object object = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, object);
              continue;
            } 
            builder.is_collected(ProtoAdapter.INT32.decode(reader));
            continue;
          } 
          builder.status_desc(ProtoAdapter.STRING.decode(reader));
          continue;
        } 
        // A repeated tag simply overwrites the earlier value, so the last occurrence wins.
        builder.status(ProtoAdapter.INT32.decode(reader));
      } 
    }
    
    @Override
    public void encode(ProtoWriter writer, SeriesStatusStruct struct) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, struct.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, struct.statusDesc);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, struct.isCollected);
      writer.writeBytes(struct.unknownFields());
    }
  }
}
