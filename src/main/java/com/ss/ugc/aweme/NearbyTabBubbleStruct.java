/*
 * Serializable Gson and Wire protobuf model of the nearby tab bubble, whose two getters turn
 * nullable fields into display text and a non-null type.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.List;

public final class NearbyTabBubbleStruct implements Serializable {
  public static final ProtoAdapter<NearbyTabBubbleStruct> ADAPTER = new ProtobufNearbyTabBubbleStructV2Adapter();

  @SerializedName("life_bubble_show_condition")
  public List<Integer> lifeBubbleShowCondition;

  @SerializedName("mall_bubble_impression_message")
  public String mallBubbleImpressionMessage;

  @SerializedName("nearby_diamond_message")
  public String nearbyDiamondMessage;

  @SerializedName("nearby_tab_bubble_message")
  public String nearbyTabBubbleMessage;

  public String nearbyTabBubbleRealText;

  @SerializedName("nearby_tab_bubble_text")
  public String nearbyTabBubbleText;

  @SerializedName("nearby_tab_bubble_type")
  public Integer nearbyTabBubbleType;

  /**
   * 优先显示nearbyTabBubbleRealText，不存在展示nearbyTabBubbleText
   */
  public String getNearbyTabBubbleRealText() {
    if (nearbyTabBubbleRealText != null) return nearbyTabBubbleRealText;
    // When both fields are null the result is null, so callers still need to handle missing text.
    return nearbyTabBubbleText;
  }

  /**
   * Unboxes nearbyTabBubbleType and maps null to 0, so a missing type yields 0 and a type of 3
   * yields 3.
   */
  public int getTypeSafety() {
    return nearbyTabBubbleType == null ? 0 : nearbyTabBubbleType;
  }
}
