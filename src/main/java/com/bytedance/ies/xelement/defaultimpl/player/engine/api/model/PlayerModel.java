/*
 * Describes what to play: a URL, a local file path, a cache key, an asset file descriptor and a
 * PlayModel, all held in final fields and each possibly null. Equality and hashing cover all five
 * fields. The has-methods tell callers which sources are usable, and a cache key only counts when
 * a URL is present.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import android.content.res.AssetFileDescriptor;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 播放器资源模型
 */
@Metadata
public final class PlayerModel {
  public final String playUrl;
  public final String localFilePath;
  public final String cacheKey;
  public final AssetFileDescriptor assetFd;
  public final PlayModel playModel;

  public PlayerModel(String playUrl, String localFilePath, String cacheKey, AssetFileDescriptor assetFd, PlayModel playModel) {
    this.playUrl = playUrl;
    this.localFilePath = localFilePath;
    this.cacheKey = cacheKey;
    this.assetFd = assetFd;
    this.playModel = playModel;
  }

  @Override
  public String toString() {
    return "PlayerModel(playUrl=" + this.playUrl + ", localFilePath=" + this.localFilePath + ", cacheKey=" + this.cacheKey + ", assetFd=" + this.assetFd + ")";
  }

  /**
   * Combines the fields with a 31 multiplier in order: url, local path, cache key, descriptor,
   * play model. Null counts as 0, so a model whose fields are all null hashes to 0.
   */
  @Override
  public int hashCode() {
    String url = this.playUrl;
    int modelHash = 0;
    int urlPart = (url != null ? url.hashCode() : 0) * 31;
    String localPath = this.localFilePath;
    int localPathPart = (urlPart + (localPath != null ? localPath.hashCode() : 0)) * 31;
    String key = this.cacheKey;
    int cacheKeyPart = (localPathPart + (key != null ? key.hashCode() : 0)) * 31;
    AssetFileDescriptor assetFileDescriptor = this.assetFd;
    int assetFdPart = (cacheKeyPart + (assetFileDescriptor != null ? assetFileDescriptor.hashCode() : 0)) * 31;
    PlayModel playModel = this.playModel;
    if (playModel != null) {
      modelHash = playModel.hashCode();
    }
    return assetFdPart + modelHash;
  }

  @Override
  public boolean equals(Object obj) {
    // The same instance is equal at once; otherwise all five fields must match by null-safe
    // equality, which keeps equals consistent with hashCode.
    if (this != obj) {
      if (obj instanceof PlayerModel) {
        PlayerModel other = (PlayerModel) obj;
        if (Intrinsics.areEqual((Object) this.playUrl, (Object) other.playUrl) && Intrinsics.areEqual((Object) this.localFilePath, (Object) other.localFilePath) && Intrinsics.areEqual((Object) this.cacheKey, (Object) other.cacheKey) && Intrinsics.areEqual(this.assetFd, other.assetFd) && Intrinsics.areEqual(this.playModel, other.playModel)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Bit flags in i replace arguments with defaults. Bit 1 gives playUrl an empty string, and bits
   * 2, 4, 8 and 16 set the other four fields to null, in order.
   */
  public PlayerModel(String playUrl, String localFilePath, String cacheKey, AssetFileDescriptor audioAssert, PlayModel playModel, int i, DefaultConstructorMarker marker) {
    this((i & 1) != 0 ? "" : playUrl, (i & 2) != 0 ? null : localFilePath, (i & 4) != 0 ? null : cacheKey, (i & 8) != 0 ? null : audioAssert, (i & 16) != 0 ? null : playModel);
  }

  /**
   * Mask 31 sets all five bits, so the result has an empty playUrl and every other field null.
   * hasPlayUrl therefore returns false.
   */
  public PlayerModel() {
    this(null, null, null, null, null, 31, null);
  }

  public final boolean hasAssetFd() {
    boolean z;
    if (this.assetFd != null) {
      z = true;
    } else {
      z = false;
    }
    return z;
  }

  public final boolean hasLocalFilePath() {
    CharSequence charSequence = this.localFilePath;
    if (charSequence == null || charSequence.length() == 0 || this.localFilePath.length() <= 0) {
      return false;
    }
    return true;
  }

  public final boolean hasPlayUrl() {
    CharSequence charSequence = this.playUrl;
    if (charSequence == null || charSequence.length() == 0) {
      return false;
    }
    return true;
  }

  public final boolean hasPlayModel() {
    // A PlayModel without a video model JSON object does not count.
    if (this.playModel == null || this.playModel.getVideoModelJsonObj() == null) {
      return false;
    }
    return true;
  }

  /** 缓存 Key 只在同时有播放地址时才有效 */
  public final boolean hasCacheKey() {
    // A non-empty key still returns false when playUrl is null or empty; for example, key "a" with
    // no URL gives false.
    String key = this.cacheKey;
    if (key == null || key.length() == 0 || this.cacheKey.length() <= 0) {
      return false;
    }
    return hasPlayUrl();
  }
}
