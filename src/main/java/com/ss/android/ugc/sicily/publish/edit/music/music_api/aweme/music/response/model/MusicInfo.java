/*
 * Represents one list card holding a single Music2, a list of Music2, an optional MusicDocument,
 * an int type and a card type. Its behavioural methods first ask the hotfix PatchProxy whether a
 * patch handles the call, and return that result if it is supported; otherwise they work on the
 * wrapped music. Equality compares cardType and music, while the hash uses music alone. Equal
 * objects therefore share a hash as long as Music2's own equals and hashCode agree.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class MusicInfo implements Serializable{

  // Hotfix patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  public final int getCardType() {
    return cardType;
  }

  public final void setCardType(int cardType) {
    this.cardType = cardType;
  }

  /**
   * The implicit no-arg constructor runs this initializer, so Gson leaves 1 in place when
   * card_type is absent from the JSON.
   */
  @SerializedName("card_type")
  public int cardType = 1;

  @SerializedName("type")
  public int type;

  public final MusicDocument getAwemeVideo() {
    return awemeVideo;
  }

  public final void setAwemeVideo(
      MusicDocument awemeVideo) {
    this.awemeVideo = awemeVideo;
  }

  @SerializedName("aweme_video")
  public MusicDocument awemeVideo;

  @SerializedName("music")
  public Music2 music;

  /**
   * Stored as List<? extends Music2>, but getMusicList returns it as List<Music2> through an
   * unchecked cast.
   */
  @SerializedName("musics")
  public List<? extends Music2> musicList;

  public final Music2 getMusic() {
    return music;
  }

  public final void setMusic(Music2 music) {
    this.music = music;
  }

  public final List<Music2> getMusicList() {
    return (List<Music2>) musicList;
  }

  public final void setMusicList(List<? extends Music2> musicList) {
    this.musicList = musicList;
  }

  public MusicModel convertToMusicModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56923);
    if (result.isSupported) {
      return (MusicModel) result.result;
    }
    // Precondition: music must be non-null. It is dereferenced here without the null check used in
    // hashCode and setRequestId.
    return music.convertToMusicModel();
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56921);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Hashes only music, or returns 0 when music is null. Leaving out cardType still agrees with
    // equals, because two equal objects have equal music.
    return music != null ? music.hashCode() : 0;
  }

  public final void setRequestId(String requestId) {
    if (PatchProxy.proxy(new Object[]{requestId}, this, changeQuickRedirect, false, 56924).isSupported) {
      return;
    }
    // With no music the request id is dropped. MusicInfo itself stores nothing.
    if (music != null) {
      music.setRequestId(requestId);
    }
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56922);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == o) {
      return true;
    }
    // instanceof also accepts subclasses, because MusicInfo is not final.
    if (!(o instanceof MusicInfo)) {
      return false;
    }
    MusicInfo info = (MusicInfo) o;
    // Intrinsics.areEqual treats two null values as equal. For example, two infos with cardType 1
    // and no music compare equal, and both hash to 0.
    return cardType == info.cardType && Intrinsics.areEqual(music, info.music);
  }

  /**
   * Companion has no members. Its DefaultConstructorMarker overload only delegates to the no-arg
   * constructor.
   */
  public static final Companion Companion = new Companion(null);

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}
