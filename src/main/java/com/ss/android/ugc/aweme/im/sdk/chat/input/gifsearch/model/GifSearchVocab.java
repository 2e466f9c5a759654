/*
 * Maps one vocabulary entry from JSON to its id and keyword.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model;

import com.google.gson.annotations.SerializedName;

public final class GifSearchVocab {
  @SerializedName("id")
  public String id;
  @SerializedName("keyword")
  public String keyword;
}
