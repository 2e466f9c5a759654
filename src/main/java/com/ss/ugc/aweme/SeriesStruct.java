/*
 * Serializable Gson and Wire protobuf model of a series: author, images, text, pricing, content
 * types, rank, share data, stats, status and the viewer's watch position.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * Every numeric field is boxed as an Integer or a Long, so each is null when its key is absent,
 * and unboxing one without a check throws NullPointerException.
 */
public final class SeriesStruct implements Serializable {
  public static final ProtoAdapter<SeriesStruct> ADAPTER = new ProtobufSeriesStructV2Adapter();

  /**
   * 作者信息
   */
  @SerializedName("author")
  public User author;

  /**
   * 剧集封面图
   */
  @SerializedName("cover_url")
  public UrlModel coverUrl;

  /**
   * 剧集描述
   */
  @SerializedName("desc")
  public String desc;

  /**
   * extra is kept as an opaque string, and this class does not parse it.
   */
  @SerializedName("extra")
  public String extra;

  /**
   * 剧集icon URL
   */
  @SerializedName("icon_url")
  public UrlModel iconUrl;

  /**
   * 是否为付费剧
   */
  @SerializedName("is_charge_series")
  public Integer isChargeSeries;

  /** 剧集内容结构 */
  @SerializedName("series_content_types")
  public List<SeriesContentStruct> seriesContentTypes;

  /**
   * 剧集id
   */
  @SerializedName("series_id")
  public String seriesId;

  /**
   * 剧集名称
   */
  @SerializedName("series_name")
  public String seriesName;

  /**
   * 剧集价格
   */
  @SerializedName("series_price")
  public Long seriesPrice;

  @SerializedName("series_rank_info")
  public SeriesRankInfoStruct seriesRankInfo;

  /**
   * 分享信息
   */
  @SerializedName("share_info")
  public ShareInfo shareInfo;

  /**
   * 剧集数据
   */
  @SerializedName("stats")
  public SeriesStatsStruct stats;

  /**
   * 剧集状态
   */
  @SerializedName("status")
  public SeriesStatusStruct status;

  /**
   * 看到第几集
   */
  @SerializedName("watched_episode")
  public Long watchedEpisode;

  /**
   * watched_item is a string kept alongside the numeric watched_episode, and nothing here keeps
   * the two consistent.
   */
  @SerializedName("watched_item")
  public String watchedItem;
}
