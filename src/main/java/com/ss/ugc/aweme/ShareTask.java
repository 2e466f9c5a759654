/*
 * Holds a two-field protobuf message of int32 values at tags 1 and 2, encoded and decoded by Wire
 * through the nested adapter and mapped to JSON by the Gson names. Decoding fills a Builder field
 * by field, and build() turns it into a message that carries along any unknown fields. encode and
 * encodedSize must stay in step, walking the same tags in the same order.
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

public final class ShareTask extends Message<ShareTask, ShareTask.Builder> {
  /**
   * Every constructor hands this single adapter to the base class, so all instances encode and
   * decode through ProtoAdapter_ShareTask.
   */
  public static final ProtoAdapter<ShareTask> ADAPTER = new ProtoAdapter_ShareTask();
  
  public static final long serialVersionUID = 0L;
  
  @SerializedName("show_timestamp")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
  public int showTimestamp;
  
  @SerializedName("coin_count")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
  public int coinCount;
  
  public ShareTask() {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  /**
   * Both arguments are unboxed into int fields, so a null showTimestamp or coinCount throws
   * NullPointerException; the Builder is the way to leave a field at 0.
   */
  public ShareTask(Integer showTimestamp, Integer coinCount) {
    this(showTimestamp, coinCount, ByteString.EMPTY);
  }
  
  public ShareTask(Integer showTimestamp, Integer coinCount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.showTimestamp = showTimestamp;
    this.coinCount = coinCount;
  }
  
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_timestamp = this.showTimestamp;
    builder.coin_count = this.coinCount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean result = true;
    if (obj == this)
      return true; 
    if (!(obj instanceof ShareTask))
      return false; 
    ShareTask other = (ShareTask) obj;
    // Internal.equals compares the autoboxed values, and unknown fields are compared too, so extra
    // unparsed tags make otherwise equal tasks differ.
    if (!unknownFields().equals(other.unknownFields()) || !Internal.equals(this.showTimestamp, other.showTimestamp) || !Internal.equals(this.coinCount, other.coinCount))
      result = false; 
    return result;
  }
  
  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field; a result of exactly 0 is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(this.showTimestamp, this.coinCount);
      this.hashCode = result;
    } 
    return result;
  }
  
  @Override
  public String toString() {
    // For showTimestamp=5 and coinCount=10 the buffer holds ", show_timestamp=5, coin_count=10",
    // and replacing its first two characters gives ShareTask{show_timestamp=5, coin_count=10}.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(", show_timestamp=");
    stringBuilder.append(this.showTimestamp);
    stringBuilder.append(", coin_count=");
    stringBuilder.append(this.coinCount);
    return stringBuilder.replace(0, 2, "ShareTask{").append('}').toString();
  }
  
  /**
   * Both values default to 0, which is what build() yields for any tag absent from the decoded
   * input.
   */
  public static final class Builder extends Message.Builder<ShareTask, Builder> {
    public int coin_count;
    
    public int show_timestamp;
    
    @Override
    public ShareTask build() {
      return new ShareTask(Integer.valueOf(this.show_timestamp), Integer.valueOf(this.coin_count), super.buildUnknownFields());
    }
    
    public Builder coin_count(Integer value) {
      if (value == null)
        return this; 
      this.coin_count = value.intValue();
      return this;
    }
    
    public Builder show_timestamp(Integer value) {
      // Null leaves the stored value untouched, so a null argument never clears an earlier value.
      if (value == null)
        return this; 
      this.show_timestamp = value.intValue();
      return this;
    }
  }
  
  public static final class ProtoAdapter_ShareTask extends ProtoAdapter<ShareTask> {
    public ProtoAdapter_ShareTask() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareTask.class);
    }
    
    @Override
    public int encodedSize(ShareTask task) {
      // Both int tags are always counted because the boxed primitives are never null, even when 0;
      // the sum must equal the bytes encode produces.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, task.showTimestamp)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, task.coinCount) + task.unknownFields().size();
    }
    
    @Override
    public ShareTask decode(ProtoReader reader) throws IOException {
      ShareTask.Builder builder = new ShareTask.Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) {
          reader.endMessage(token);
          return builder.build();
        } 
        if (tag != 1) {
          if (tag != 2) {
            // Unrecognised tags are decoded with the raw adapter for their wire type and stored,
            // so that encode can append them back verbatim.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object object = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, object);
            continue;
          } 
          builder.coin_count(ProtoAdapter.INT32.decode(reader));
          continue;
        } 
        builder.show_timestamp(ProtoAdapter.INT32.decode(reader));
      } 
    }
    
    @Override
    public void encode(ProtoWriter writer, ShareTask task) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, task.showTimestamp);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, task.coinCount);
      writer.writeBytes(task.unknownFields());
    }
  }
}
