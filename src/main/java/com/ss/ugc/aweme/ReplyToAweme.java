/*
 * Serializable Gson and Wire protobuf model of the aweme a reply targets: ids, author details,
 * cover, description, type codes and availability.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public final class ReplyToAweme implements Serializable {
  public static final ProtoAdapter<ReplyToAweme> ADAPTER = new ProtobufReplyToAwemeStructV2Adapter();

  @SerializedName("alias_comment_id")
  public String aliasCommentId;

  /**
   * 作者头像
   */
  @SerializedName("author_avatar")
  public UrlModel authorAvatar;

  /**
   * 作者昵称
   */
  @SerializedName("author_nickname")
  public String authorNickname;

  @SerializedName("aweme_id")
  public String awemeId;

  /**
   * awemeType, isAvailable and type are boxed, so each stays null when its key is missing, and
   * unboxing one without a check throws NullPointerException.
   */
  @SerializedName("aweme_type")
  public Integer awemeType;

  @SerializedName("cover")
  public UrlModel cover;

  @SerializedName("desc")
  public String desc;

  @SerializedName("is_available")
  public Boolean isAvailable;

  @SerializedName("playing_aweme_id")
  public String playingAwemeId;

  /**
   * reply_id and reply_to_reply_id are separate string ids, and nothing in this class links or
   * checks them.
   */
  @SerializedName("reply_id")
  public String replyId;

  @SerializedName("reply_to_reply_id")
  public String replyToReplyId;

  @SerializedName("sec_user_id")
  public String secUserId;

  @SerializedName("type")
  public Integer type;

  /**
   * 用户id
   */
  @SerializedName("user_id")
  public String userId;
}
