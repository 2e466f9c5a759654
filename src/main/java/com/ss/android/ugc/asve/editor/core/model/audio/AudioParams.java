/*
 * Describes one audio clip: an AudioType fixed at construction, a file path and uuid, two pairs of
 * time bounds (timeClipStart/End and startTime/endTime), volume, speed and a filter list. toString
 * prints every field for logging. MusicBgmParams builds on this class and adds its own fields.
 */
package com.ss.android.ugc.asve.editor.core.model.audio;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public class AudioParams {
  public static ChangeQuickRedirect quickRedirect;
  public long endTime;
  public List<Object> filterList;
  public String filePath;

  public long startTime;
  public float speed;
  public long timeClipEnd;
  public long timeClipStart;
  /**
   * Final, so an instance's kind cannot change after construction; MusicBgmParams always passes
   * BGM here.
   */
  public final AudioType type;
  public float volume;
  public String uuid;

  @Metadata
  public enum AudioType {
    BGM,
    TEXT_SPEAK,
    ORIGIN,
    REVERSE_AUDIO,
    KTV_BGM,
    KTV_VOICE,
    KTV_ORIGIN,
    CUTSAME_USER,
    CUTSAME_MUTE,
    KTV_AUDIO_TUNING,
    VOICE_PUBLISH,
    EDITOR_MUSIC;

    public static ChangeQuickRedirect changeQuickRedirect;

    AudioType() {
    }
  }

  /**
   * Volume and speed start at 1.0 and filterList at an empty mutable list. endTime starts at -2,
   * while timeClipStart, timeClipEnd and startTime stay 0 and filePath and uuid stay null.
   */
  public AudioParams(AudioType audioType) {
    this.type = audioType;
    this.endTime = -2;
    this.volume = 1.0f;
    this.speed = 1.0f;
    this.filterList = new ArrayList();
  }

  public String toString() {
    // Prints type, filePath, uuid, both clip bounds, both times, volume, speed and filterList in
    // that order, with null strings shown as null. For example, a fresh BGM instance gives
    // AudioParams(type=BGM, filePath=null, uuid=null, timeClipStart=0, timeClipEnd=0, startTime=0,
    // endTime=-2, volume=1.0, speed=1.0, filterList=[]).
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1174);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("AudioParams(type=");
    sb.append(this.type);
    sb.append(", filePath=");
    sb.append(this.filePath);
    sb.append(", uuid=");
    sb.append(this.uuid);
    sb.append(", timeClipStart=");
    sb.append(this.timeClipStart);
    sb.append(", timeClipEnd=");
    sb.append(this.timeClipEnd);
    sb.append(", startTime=");
    sb.append(this.startTime);
    sb.append(", endTime=");
    sb.append(this.endTime);
    sb.append(", volume=");
    sb.append(this.volume);
    sb.append(", speed=");
    sb.append(this.speed);
    sb.append(", filterList=");
    sb.append(this.filterList);
    sb.append(")");
    return sb.toString();
  }
}
