/*
 * Holds parameters for a text item and offers two factory methods through the static FACTORY.
 * createClip yields version "2", kind 2 params with clip bounds; createWithScale yields version
 * "3", kind 3 params with a level and scale. Each call returns a new instance, and fields the
 * chosen method does not set keep their defaults.
 */
package com.ss.android.ugc.asve.editor.core.model.text;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextParams {
  public static final Factory FACTORY = new Factory(null);
  public static ChangeQuickRedirect quickRedirect;
  /**
   * By default kind is 2, version "2", scale 1.0 and text empty, so a plain new TextParams already
   * carries the kind and version that createClip assigns.
   */
  public int clipEnd;
  public int clipStart;
  /**
   * A long, though both factories take an int duration that is widened on assignment.
   */
  public long duration;
  public int kind = 2;
  public int level;
  public float scale = 1.0f;
  public String text = "";
  public String version = "2";

  @Metadata
  public static final class Factory {
    public static ChangeQuickRedirect quickRedirect;

    public Factory() {
    }

    public /* synthetic */ Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * level stays 0 and scale 1.0. For example, createClip(3000, 0, 1500) gives duration 3000,
     * kind 2, version "2", clipStart 0 and clipEnd 1500.
     */
    public final TextParams createClip(int duration, int clipStart, int clipEnd) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(clipStart), new Integer(clipEnd)}, this, quickRedirect, false, 1227);
      if (proxy.isSupported) {
        return (TextParams) proxy.result;
      }
      TextParams textParams = new TextParams();
      textParams.setVersion("2");
      textParams.duration = duration;
      textParams.kind = 2;
      textParams.clipStart = clipStart;
      textParams.clipEnd = clipEnd;
      return textParams;
    }

    /**
     * clipStart and clipEnd stay 0. For example, createWithScale(3000, 1, 0.5f) gives duration
     * 3000, kind 3, version "3", level 1 and scale 0.5.
     */
    public final TextParams createWithScale(int duration, int level, float scale) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(level), new Float(scale)}, this, quickRedirect, false, 1226);
      if (proxy.isSupported) {
        return (TextParams) proxy.result;
      }
      TextParams textParams = new TextParams();
      textParams.setVersion("3");
      textParams.duration = duration;
      textParams.kind = 3;
      textParams.level = level;
      textParams.scale = scale;
      return textParams;
    }
  }

  /**
   * Unlike the factories' direct field writes, this setter can be replaced through PatchProxy, in
   * which case the field is left unchanged.
   */
  public final void setVersion(String version) {
    if (PatchProxy.proxy(new Object[]{version}, this, quickRedirect, false, 1231).isSupported) {
      return;
    }
    this.version = version;
  }
}
