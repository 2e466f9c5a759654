/*
 * Maps a Gson response body, on top of BaseResponse, to a checksum string and a list of vocabulary
 * entries.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class GifSearchResponse extends BaseResponse {
  @SerializedName("checksum")
  public String checksum;
  @SerializedName("vocabs")
  public List<GifSearchVocab> vocabs;
}
