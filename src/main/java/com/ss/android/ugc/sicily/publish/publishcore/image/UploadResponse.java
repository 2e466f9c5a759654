/*
 * Gson-mapped upload response extending the gateway BaseResponse. It holds the upload target,
 * token, store keys, image size and cover URIs.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UploadResponse
  extends BaseResponse
{
  @SerializedName("upload_url")
  public String uploadUrl;
  @SerializedName("material_id")
  public String materialId;
  /**
   * Starts as an empty list rather than null, so readers can iterate it even when no segments were
   * assigned.
   */
  public List<UploadSegment> segments = new ArrayList<>();
  @SerializedName("url_list")
  public List<Object> urlList;
  public String uploadAddress;
  public String token;
  public String storeUri;
  public String storeKey;
  public int height;
  public int width;
  public String videoCoverUri;
  public String coverTextUri;
  public String coverOptimizedUri;
  public String blurCoverUri;
}
