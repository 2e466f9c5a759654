/*
 * Extends AudioParams for background music. It fixes the type to BGM and adds a music id, a loop
 * flag and an MvType. toString prints these three fields first and then appends the AudioParams
 * text.
 */
package com.ss.android.ugc.asve.editor.core.model.audio;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicBgmParams extends AudioParams {
  /**
   * Used by this class's toString in place of the inherited AudioParams.quickRedirect.
   */
  public static ChangeQuickRedirect quickRedirect2;
  public boolean isLoop;
  public MvType mvType;
  public String musicId;

  @Metadata
  public enum MvType {
    MV_NORMAL,
    MV_ALGORITHM,
    MV_MUSIC;

    public static ChangeQuickRedirect changeQuickRedirect;

    MvType() {

    }
  }

  public MusicBgmParams() {
    super(AudioType.BGM);
  }

  public String toString() {
    // musicId and mvType start null and isLoop false. For example, a fresh instance with musicId
    // "a" and isLoop true prints MusicBgmParams(musicId=a, isLoop=true, mvType=null)
    // AudioParams(type=BGM, ...).
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect2, false, 1188);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("MusicBgmParams(musicId=");
    sb.append(this.musicId);
    sb.append(", isLoop=");
    sb.append(this.isLoop);
    sb.append(", mvType=");
    sb.append(this.mvType);
    sb.append(") ");
    sb.append(super.toString());
    return sb.toString();
  }
}
