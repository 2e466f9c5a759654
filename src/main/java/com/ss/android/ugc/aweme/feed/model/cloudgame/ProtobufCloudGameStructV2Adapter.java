/*
 * Converts CloudGameStruct to and from protobuf with Wire. Tag 1 is the game id, tag 2 the
 * entrance info (a nested message handled by CloudGameEntranceStruct.ADAPTER), tag 3 the download
 * URL and tag 4 the extra string. decode fills CloudGameStructBuilder, and build copies its
 * non-null values onto a new struct. encode and encodedSize read through the accessor methods and
 * must keep the same tags. The cached extra JSON object is never encoded, so it is rebuilt from
 * extra after decoding.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ProtobufCloudGameStructV2Adapter extends ProtoAdapter<CloudGameStruct> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public ProtobufCloudGameStructV2Adapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CloudGameStruct.class);
  }
  
  public final String cloud_game_id(CloudGameStruct paramCloudGameStruct) {
    return paramCloudGameStruct.cloudGameId;
  }
  
  public final String download_url(CloudGameStruct paramCloudGameStruct) {
    return paramCloudGameStruct.downloadUrl;
  }
  
  public final CloudGameEntranceStruct entrance_info(CloudGameStruct paramCloudGameStruct) {
    return paramCloudGameStruct.entranceInfo;
  }
  
  public final String extra(CloudGameStruct paramCloudGameStruct) {
    return paramCloudGameStruct.extra;
  }
  
  @Override
  public CloudGameStruct decode(ProtoReader reader) throws java.io.IOException {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 7739);
    if (patchProxyResult.isSupported)
      return (CloudGameStruct)patchProxyResult.result; 
    CloudGameStructBuilder builder = new CloudGameStructBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1)
        break; 
      switch (nextTag) {
        case 1:
          builder.setCloudGameId(ProtoAdapter.STRING.decode(reader));
          break;
        case 2:
          // This delegates to the entrance adapter, which reads the length-delimited submessage
          // with its own begin and end calls. A repeated tag 2 replaces the earlier entrance
          // rather than merging with it.
          builder.setEntranceInfo(CloudGameEntranceStruct.ADAPTER.decode(reader));
          break;
        case 3:
          builder.setDownloadUrl(ProtoAdapter.STRING.decode(reader));
          break;
        case 4:
          builder.setExtra(ProtoAdapter.STRING.decode(reader));
          break;
        default:
          // Skipped tags are not stored, so encoding the decoded struct again leaves them out.
          reader.skip();
          break;
      } 
    } 
    reader.endMessage(beginMessage);
    return builder.build();
  }
  
  @Override
  public int encodedSize(CloudGameStruct paramCloudGameStruct) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramCloudGameStruct}, this, changeQuickRedirect, false, 7738);
    if (patchProxyResult.isSupported)
      return (Integer)patchProxyResult.result; 
    // This must sum the same fields that encode writes. The nested entrance size includes its own
    // tag and length prefix.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, cloud_game_id(paramCloudGameStruct))
        + CloudGameEntranceStruct.ADAPTER.encodedSizeWithTag(2, entrance_info(paramCloudGameStruct))
        + ProtoAdapter.STRING.encodedSizeWithTag(3, download_url(paramCloudGameStruct))
        + ProtoAdapter.STRING.encodedSizeWithTag(4, extra(paramCloudGameStruct));
  }
  
  @Override
  public void encode(ProtoWriter writer, CloudGameStruct paramCloudGameStruct) throws java.io.IOException {
    if (PatchProxy.proxy(new Object[]{writer, paramCloudGameStruct}, this, changeQuickRedirect, false, 7737).isSupported)
      return; 
    ProtoAdapter.STRING.encodeWithTag(writer, 1, cloud_game_id(paramCloudGameStruct));
    // Wire skips a null entrance, but a struct from the constructor or from build has one, so a
    // nested message is written even when it holds only defaults.
    CloudGameEntranceStruct.ADAPTER.encodeWithTag(writer, 2, entrance_info(paramCloudGameStruct));
    ProtoAdapter.STRING.encodeWithTag(writer, 3, download_url(paramCloudGameStruct));
    ProtoAdapter.STRING.encodeWithTag(writer, 4, extra(paramCloudGameStruct));
  }
  
  public static final class CloudGameStructBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public String cloudGameId;
    
    public CloudGameEntranceStruct entranceInfo;
    
    public String downloadUrl;
    
    public String extra;
    
    public final CloudGameStruct build() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7736);
      if (patchProxyResult.isSupported)
        return (CloudGameStruct)patchProxyResult.result; 
      // Defaults stay for fields the message lacked: cloudGameId stays "" and entranceInfo keeps a
      // fresh entrance. After decoding a message without tags 1 and 2, getRealGameId then returns
      // "" and getEntranceStruct returns a non-null value.
      CloudGameStruct cloudGameStruct = new CloudGameStruct();
      String str = this.cloudGameId;
      if (str != null)
        cloudGameStruct.cloudGameId = str; 
      CloudGameEntranceStruct cloudGameEntranceStruct = this.entranceInfo;
      if (cloudGameEntranceStruct != null)
        cloudGameStruct.entranceInfo = cloudGameEntranceStruct; 
      str = this.downloadUrl;
      if (str != null)
        cloudGameStruct.downloadUrl = str; 
      str = this.extra;
      if (str != null)
        cloudGameStruct.extra = str; 
      return cloudGameStruct;
    }
    
    public final CloudGameStructBuilder setCloudGameId(String param1String) {
      this.cloudGameId = param1String;
      return this;
    }
    
    public final CloudGameStructBuilder setDownloadUrl(String param1String) {
      this.downloadUrl = param1String;
      return this;
    }
    
    public final CloudGameStructBuilder setEntranceInfo(CloudGameEntranceStruct param1CloudGameEntranceStruct) {
      this.entranceInfo = param1CloudGameEntranceStruct;
      return this;
    }
    
    public final CloudGameStructBuilder setExtra(String param1String) {
      this.extra = param1String;
      return this;
    }
  }
}
