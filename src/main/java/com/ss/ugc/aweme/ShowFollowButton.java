/*
 * Holds a protobuf message with a bool at tag 1 and an int32 at tag 2, read and written by Wire
 * through the nested adapter and named for Gson by snake_case keys. The decoder loops over tags
 * into a Builder until the message ends. build() then boxes the primitives back into the full
 * constructor together with any unknown fields, which encode writes back after the known ones.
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

public final class ShowFollowButton extends Message<ShowFollowButton, ShowFollowButton.Builder> {
  public static final ProtoAdapter<ShowFollowButton> ADAPTER = new ProtoAdapter_ShowFollowButton();
  
  public static final long serialVersionUID = 0L;
  
  @SerializedName("show_button")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
  public boolean showButton;
  
  @SerializedName("show_tag")
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
  public int showTag;
  
  public ShowFollowButton() {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  public ShowFollowButton(Boolean showButton, Integer showTag) {
    this(showButton, showTag, ByteString.EMPTY);
  }
  
  /**
   * Unboxing into boolean and int fields means a null showButton or showTag throws
   * NullPointerException.
   */
  public ShowFollowButton(Boolean showButton, Integer showTag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.showButton = showButton;
    this.showTag = showTag;
  }
  
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_button = this.showButton;
    builder.show_tag = this.showTag;
    // Carrying the unknown fields over keeps unparsed tags when a modified copy is built.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean result = true;
    if (obj == this)
      return true; 
    if (!(obj instanceof ShowFollowButton))
      return false; 
    ShowFollowButton other = (ShowFollowButton) obj;
    // Equality covers the unknown fields as well as both values, matching the inputs hashCode
    // combines.
    if (!unknownFields().equals(other.unknownFields()) || !Internal.equals(this.showButton, other.showButton) || !Internal.equals(this.showTag, other.showTag))
      result = false; 
    return result;
  }
  
  @Override
  public int hashCode() {
    // The cached value lives in the base class, and 0 is treated as not yet computed, so a true 0
    // is recomputed.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(this.showButton, this.showTag);
      this.hashCode = result;
    } 
    return result;
  }
  
  @Override
  public String toString() {
    // For showButton=true and showTag=2 the result is ShowFollowButton{show_button=true,
    // show_tag=2} once the leading comma and space are replaced.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(", show_button=");
    stringBuilder.append(this.showButton);
    stringBuilder.append(", show_tag=");
    stringBuilder.append(this.showTag);
    return stringBuilder.replace(0, 2, "ShowFollowButton{").append('}').toString();
  }
  
  public static final class Builder extends Message.Builder<ShowFollowButton, Builder> {
    /**
     * Starts as false and 0, so a message whose bytes omit a tag decodes to these defaults.
     */
    public boolean show_button;
    
    public int show_tag;
    
    @Override
    public ShowFollowButton build() {
      return new ShowFollowButton(Boolean.valueOf(this.show_button), Integer.valueOf(this.show_tag), super.buildUnknownFields());
    }
    
    public Builder show_button(Boolean value) {
      // Null is ignored, keeping whatever value was set before.
      if (value == null)
        return this; 
      this.show_button = value.booleanValue();
      return this;
    }
    
    public Builder show_tag(Integer value) {
      if (value == null)
        return this; 
      this.show_tag = value.intValue();
      return this;
    }
  }
  
  public static final class ProtoAdapter_ShowFollowButton extends ProtoAdapter<ShowFollowButton> {
    public ProtoAdapter_ShowFollowButton() {
      // LENGTH_DELIMITED is the framing used when this message is nested inside another.
      super(FieldEncoding.LENGTH_DELIMITED, ShowFollowButton.class);
    }
    
    @Override
    public int encodedSize(ShowFollowButton button) {
      // BOOL and INT32 sizes are always added since the boxed values are never null, so false and
      // 0 still cost their tag and value bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, button.showButton)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, button.showTag) + button.unknownFields().size();
    }
    
    @Override
    public ShowFollowButton decode(ProtoReader reader) throws IOException {
      ShowFollowButton.Builder builder = new ShowFollowButton.Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // -1 from nextTag marks the end of this message, so the scope from beginMessage is closed
        // before building.
        if (tag == -1) {
          reader.endMessage(token);
          return builder.build();
        } 
        if (tag != 1) {
          if (tag != 2) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object object = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, object);
            continue;
          } 
          builder.show_tag(ProtoAdapter.INT32.decode(reader));
          continue;
        } 
        // If tag 1 repeats, each later value overwrites the earlier one.
        builder.show_button(ProtoAdapter.BOOL.decode(reader));
      } 
    }
    
    @Override
    public void encode(ProtoWriter writer, ShowFollowButton button) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, button.showButton);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, button.showTag);
      writer.writeBytes(button.unknownFields());
    }
  }
}
