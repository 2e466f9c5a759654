/*
 * Describes a cloud game attached to a feed item: its id, nested entrance settings, download URL
 * and a raw extra string holding JSON. The address, rotation and type getters all go through
 * getExtraJson, which parses extra on first use and caches the object in a transient field, so
 * they share one parse. Each non-trivial method first calls PatchProxy.proxy and returns that
 * result when isSupported is set; otherwise its own body runs.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

import org.json.JSONObject;

public class CloudGameStruct implements Serializable {
  public static final ProtoAdapter<CloudGameStruct> ADAPTER;
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @SerializedName("entrance_info")
  public CloudGameEntranceStruct entranceInfo = new CloudGameEntranceStruct();
  
  @SerializedName("cloud_game_id")
  public String cloudGameId = "";
  
  @SerializedName("download_url")
  public String downloadUrl;
  
  @SerializedName("extra")
  public String extra;
  
  /**
   * Because it is transient, Java serialization drops it and the next getExtraJson call parses
   * extra again. The protobuf adapter never encodes it.
   */
  public transient JSONObject extraJsonObject;
  
  static {
    ADAPTER = new ProtobufCloudGameStructV2Adapter();
  }
  
  public String getCloudGameId() {
    return this.cloudGameId;
  }
  
  public String getDownLoadUrl() {
    return this.downloadUrl;
  }
  
  public CloudGameEntranceStruct getEntranceStruct() {
    return this.entranceInfo;
  }
  
  public String getExtra() {
    return this.extra;
  }
  
  public JSONObject getExtraJsonReal() {
    return this.extraJsonObject;
  }
  
  // The id may carry a suffix after "###"; only the leading part is the game id.
  public String getRealGameId() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7726);
    // For example, "g1###abc" yields "g1", and an id without the separator is returned whole.
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : this.cloudGameId.split("###")[0];
  }
  
  public String getAddressTitle() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7728);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // This falls back to an empty string when the key is absent; getAddressUrl does the same for
    // address_url.
    return getExtraJson().optString("address_title", "");
  }
  
  public String getAddressUrl() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7725);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    return getExtraJson().optString("address_url", "");
  }
  
  // Parses the extra field once; missing or malformed data yields an empty object.
  public JSONObject getExtraJson() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7731);
    if (patchProxyResult.isSupported)
      return (JSONObject)patchProxyResult.result; 
    // Parsing happens only while the cache is empty, so a later change to extra is not seen until
    // setExtraJsonReal clears or replaces the cache.
    if (this.extraJsonObject == null)
      try {
        String str = this.extra;
        this.extraJsonObject = new JSONObject(str);
      } catch (Exception exception) {
        this.extraJsonObject = new JSONObject();
      }  
    return this.extraJsonObject;
  }
  
  public int getRotation() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7729);
    // This gives 0 when orientation is absent or extra could not be parsed.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : getExtraJson().optInt("orientation", 0);
  }
  
  public boolean isDownLoadType() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7730);
    // address_type 1 means download type and 0 means order type; a missing key reads as -1, so
    // both checks return false.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getExtraJson().optInt("address_type", -1) == 1));
  }
  
  public boolean isOrderType() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7727);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getExtraJson().optInt("address_type", -1) == 0));
  }
  
  /**
   * This replaces the cache directly without parsing; passing null makes the next getExtraJson
   * parse extra again.
   */
  public void setExtraJsonReal(JSONObject paramJSONObject) {
    this.extraJsonObject = paramJSONObject;
  }
}
