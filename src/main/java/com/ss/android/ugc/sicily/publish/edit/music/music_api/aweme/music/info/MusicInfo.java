/*
 * Holds the descriptive and tracking strings for one piece of music and assembles them through a
 * nested builder. Callers fill the builder's public fields, either directly or through its two
 * chained setters, then call build(), which copies all thirteen values into a fresh MusicInfo.
 * Every field on both classes starts as an empty string, so a value never set arrives as empty
 * rather than null. Nothing along this path validates the values.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicInfo {

  public String coverUrl = "";
  public String lyricUrl = "";
  public String musicAuthor = "";
  public String musicId = "";
  public String musicName = "";
  public String musicUrl = "";
  public String tag = "";
  public String contentSource = "";
  public String contentType = "";
  public String creationId = "";
  public String enterFrom = "";
  public String mixType = "";
  public String shootWay = "";


  @Metadata
  public static final class Builder {

    /**
     * Static, so one value is shared by every builder instance and handed to each PatchProxy call
     * in the builder.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String coverUrl = "";
    public String lyricUrl = "";
    public String musicAuthor = "";
    public String musicId = "";
    public String musicName = "";
    public String musicUrl = "";
    public String tag = "";
    public String contentSource = "";
    public String contentType = "";
    public String creationId = "";
    public String enterFrom = "";
    public String mixType = "";
    public String shootWay = "";


    public final MusicInfo build() {
      // When the proxy reports the call as supported, its result is returned instead of a newly
      // built object, and none of the copying below runs.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56882);
      if (proxy.isSupported) {
        return (MusicInfo) proxy.result;
      }
      // Each build() call creates a new instance, so one builder can produce several MusicInfo
      // objects, each a snapshot of the builder's values at that moment.
      MusicInfo info = new MusicInfo();
      info.musicName = musicName;
      info.musicUrl = this.musicUrl;
      info.musicId = this.musicId;
      info.coverUrl = this.coverUrl;
      info.lyricUrl = this.lyricUrl;
      info.tag = this.tag;
      info.musicAuthor = this.musicAuthor;
      info.contentSource = this.contentSource;
      info.contentType = this.contentType;
      info.creationId = this.creationId;
      info.enterFrom = this.enterFrom;
      info.mixType = this.mixType;
      info.shootWay = this.shootWay;
      return info;
    }


    /**
     * Passing null stores null over the empty default; builder fields without a setter are
     * assigned directly.
     */
    public final Builder setMusicId(String musicId) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{musicId}, this, changeQuickRedirect, false, 56884);
      if (proxy.isSupported) {
        return (Builder) proxy.result;
      }
      this.musicId = musicId;
      return this;
    }

    /**
     * Unlike setMusicId, this setter skips PatchProxy and always assigns before returning the
     * builder for chaining.
     */
    public final Builder creationId(String creationId) {
      this.creationId = creationId;
      return this;
    }
  }
}
