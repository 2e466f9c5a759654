/*
 * Response body that Gson reads into the cached emoji resource configuration. ImResourceManager
 * reads its fields to pick the easy emoji, the red packet resource and keyword animations, and to
 * report xmoji upload status.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.abtest.StickerModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class EmojiConfigResponse extends BaseResponse {
   @SerializedName("easy_emoji")
   public List<StickerModel> easyEmojis;
   @SerializedName("easy_emoji_conf")
   public HitConfig easyEmojiConf;
   @SerializedName("keyword_conf")
   public List<KeywordRule> keywordConf;
   @SerializedName("keyword_animate")
   public List<ParticleAnimateConfig> keywordAnimates;
   @SerializedName("redpacket_conf")
   public HitConfig redpacketConf;
   /**
    * Gson leaves this false when the key is missing from the JSON.
    */
   @SerializedName("xmoji_uploaded")
   public boolean xmojiUploaded;
}
