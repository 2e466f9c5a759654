/*
 * Serializable Gson model carrying client data and the extra, fe_data, schema and setting_key
 * strings, with a static Wire ProtoAdapter for its protobuf form.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.FeedClientData;
import com.ss.android.ugc.sicily.common.model.utils.StringJsonAdapterFactory;

import java.io.Serializable;

public final class FeedEventCardInfo implements Serializable {
  public static final ProtoAdapter<FeedEventCardInfo> ADAPTER = new ProtobufFeedEventCardInfoAdapter();

  /**
   * Gson reads and writes clientData through StringJsonAdapterFactory instead of its default
   * reflective mapping of FeedClientData.
   */
  @JsonAdapter(StringJsonAdapterFactory.class)
  @SerializedName("client_data")
  public FeedClientData clientData;

  @SerializedName("extra")
  public String extra;

  @SerializedName("fe_data")
  public String feData;

  @SerializedName("schema")
  public String schema;

  @SerializedName("setting_key")
  public String settingKey;
}
