/*
 * Carries the button and sticker display settings of a cloud game entrance, filled from JSON by
 * Gson or from protobuf through ADAPTER. buttonColor and buttonTitle start as empty strings and
 * stickerTime as zero, while the sticker URL and title start as null.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class CloudGameEntranceStruct implements Serializable {
  /**
   * The CloudGameStruct adapter uses this to read and write the entrance as a nested message under
   * its tag 2.
   */
  public static final ProtoAdapter<CloudGameEntranceStruct> ADAPTER = new ProtobufCloudGameEntranceStructV2Adapter();
  
  @SerializedName("button_color")
  public String buttonColor = "";
  
  @SerializedName("button_title")
  public String buttonTitle = "";
  
  @SerializedName("sticker_info_url")
  public String stickerInfoUrl;
  
  @SerializedName("show_sticker_time")
  public Integer stickerTime = Integer.valueOf(0);
  
  @SerializedName("sticker_title")
  public String stickerTitle;
  
  public String getButtonColor() {
    return this.buttonColor;
  }
  
  public String getButtonTitle() {
    return this.buttonTitle;
  }
  
  public String getStickerInfoUrl() {
    return this.stickerInfoUrl;
  }
  
  public Integer getStickerTime() {
    return this.stickerTime;
  }
  
  public String getStickerTitle() {
    return this.stickerTitle;
  }
}
