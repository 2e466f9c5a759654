/*
 * Converts CloudGameEntranceStruct to and from the protobuf wire format with Wire. Tags 1 to 5 map
 * to button color, button title, sticker URL, sticker title and sticker time. decode collects
 * values into EntranceStructBuilder, and build then copies them onto a new struct. encode and
 * encodedSize read the same fields through the small accessor methods. All three must use the same
 * tags and adapters, or the computed size and the written bytes stop matching. Each override and
 * build first calls PatchProxy.proxy and returns that result when isSupported is set.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ProtobufCloudGameEntranceStructV2Adapter extends ProtoAdapter<CloudGameEntranceStruct> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public ProtobufCloudGameEntranceStructV2Adapter() {
    // LENGTH_DELIMITED encoding lets this struct be embedded as a nested message, as the
    // CloudGameStruct adapter does.
    super(FieldEncoding.LENGTH_DELIMITED, CloudGameEntranceStruct.class);
  }
  
  /**
   * encode and encodedSize both use these accessors, so they read each field the same way.
   */
  public final String button_color(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    return paramCloudGameEntranceStruct.buttonColor;
  }
  
  public final String button_title(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    return paramCloudGameEntranceStruct.buttonTitle;
  }
  
  public final Integer show_sticker_time(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    return paramCloudGameEntranceStruct.stickerTime;
  }
  
  public final String sticker_info_url(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    return paramCloudGameEntranceStruct.stickerInfoUrl;
  }
  
  public final String sticker_title(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    return paramCloudGameEntranceStruct.stickerTitle;
  }
  
  @Override
  public CloudGameEntranceStruct decode(ProtoReader reader) throws java.io.IOException {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 7735);
    if (patchProxyResult.isSupported)
      return (CloudGameEntranceStruct)patchProxyResult.result; 
    EntranceStructBuilder builder = new EntranceStructBuilder();
    // The token from beginMessage must be passed to endMessage after the loop to close this
    // message. This is also what lets the code read a nested message inside a parent.
    long beginMessage = reader.beginMessage();
    while (true) {
      // nextTag returns -1 when the message ends. If a tag appears twice, the second value
      // overwrites the builder field, so the last value wins.
      int nextTag = reader.nextTag();
      if (nextTag == -1)
        break; 
      switch (nextTag) {
        case 1:
          builder.setButtonColor(ProtoAdapter.STRING.decode(reader));
          break;
        case 2:
          builder.setButtonTitle(ProtoAdapter.STRING.decode(reader));
          break;
        case 3:
          builder.setStickerInfoUrl(ProtoAdapter.STRING.decode(reader));
          break;
        case 4:
          builder.setStickerTitle(ProtoAdapter.STRING.decode(reader));
          break;
        case 5:
          builder.setStickerTime(ProtoAdapter.INT32.decode(reader));
          break;
        default:
          // Unknown tags are skipped rather than rejected, so messages with extra fields still
          // decode.
          reader.skip();
          break;
      } 
    } 
    reader.endMessage(beginMessage);
    return builder.build();
  }
  
  @Override
  public int encodedSize(CloudGameEntranceStruct paramCloudGameEntranceStruct) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramCloudGameEntranceStruct}, this, changeQuickRedirect, false, 7734);
    if (patchProxyResult.isSupported)
      return (Integer)patchProxyResult.result; 
    // Wire counts a null field as zero bytes, so the null sticker URL and title of a new struct
    // add nothing here.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, button_color(paramCloudGameEntranceStruct))
        + ProtoAdapter.STRING.encodedSizeWithTag(2, button_title(paramCloudGameEntranceStruct))
        + ProtoAdapter.STRING.encodedSizeWithTag(3, sticker_info_url(paramCloudGameEntranceStruct))
        + ProtoAdapter.STRING.encodedSizeWithTag(4, sticker_title(paramCloudGameEntranceStruct))
        + ProtoAdapter.INT32.encodedSizeWithTag(5, show_sticker_time(paramCloudGameEntranceStruct));
  }
  
  @Override
  public void encode(ProtoWriter writer, CloudGameEntranceStruct paramCloudGameEntranceStruct) throws java.io.IOException {
    if (PatchProxy.proxy(new Object[]{writer, paramCloudGameEntranceStruct}, this, changeQuickRedirect, false, 7733).isSupported)
      return; 
    // Fields are written in tag order. Wire skips null values, but empty strings such as the
    // default button fields are still written.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, button_color(paramCloudGameEntranceStruct));
    ProtoAdapter.STRING.encodeWithTag(writer, 2, button_title(paramCloudGameEntranceStruct));
    ProtoAdapter.STRING.encodeWithTag(writer, 3, sticker_info_url(paramCloudGameEntranceStruct));
    ProtoAdapter.STRING.encodeWithTag(writer, 4, sticker_title(paramCloudGameEntranceStruct));
    ProtoAdapter.INT32.encodeWithTag(writer, 5, show_sticker_time(paramCloudGameEntranceStruct));
  }
  
  /**
   * All values are null until set, which lets build tell a field that was never read from one that
   * was.
   */
  public static final class EntranceStructBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public String buttonColor;
    
    public String buttonTitle;
    
    public String stickerInfoUrl;
    
    public String stickerTitle;
    
    public Integer stickerTime;
    
    public final CloudGameEntranceStruct build() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7732);
      if (patchProxyResult.isSupported)
        return (CloudGameEntranceStruct)patchProxyResult.result; 
      // Starting from a new struct keeps its defaults ("" for the button fields, 0 for sticker
      // time) for any field the message lacked. Only non-null builder values replace them.
      CloudGameEntranceStruct cloudGameEntranceStruct = new CloudGameEntranceStruct();
      String str = this.buttonColor;
      if (str != null)
        cloudGameEntranceStruct.buttonColor = str; 
      str = this.buttonTitle;
      if (str != null)
        cloudGameEntranceStruct.buttonTitle = str; 
      str = this.stickerInfoUrl;
      if (str != null)
        cloudGameEntranceStruct.stickerInfoUrl = str; 
      str = this.stickerTitle;
      if (str != null)
        cloudGameEntranceStruct.stickerTitle = str; 
      Integer integer = this.stickerTime;
      if (integer != null)
        cloudGameEntranceStruct.stickerTime = integer; 
      return cloudGameEntranceStruct;
    }
    
    /**
     * Each setter returns the builder, so decode can call them one by one in any order.
     */
    public final EntranceStructBuilder setButtonColor(String param1String) {
      this.buttonColor = param1String;
      return this;
    }
    
    public final EntranceStructBuilder setButtonTitle(String param1String) {
      this.buttonTitle = param1String;
      return this;
    }
    
    public final EntranceStructBuilder setStickerInfoUrl(String param1String) {
      this.stickerInfoUrl = param1String;
      return this;
    }
    
    public final EntranceStructBuilder setStickerTime(Integer param1Integer) {
      this.stickerTime = param1Integer;
      return this;
    }
    
    public final EntranceStructBuilder setStickerTitle(String param1String) {
      this.stickerTitle = param1String;
      return this;
    }
  }
}
