/*
 * Gathers the editor's collaborators behind lazily resolved accessors. Each getter first offers
 * the call to PatchProxy with its own numeric id and returns the proxied result when it is
 * supported. Otherwise it unwraps the matching Kotlin Lazy holder, which computes its value on
 * first access and reuses it afterwards. The editor field holds the NLEEditor whose model
 * findTrack scans. The holders and the editor are public fields, and they must be assigned before
 * their getters or findTrack run.
 */
package com.ss.android.ugc.asve.editor.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrack;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EditorComponents {
  public static final Companion Companion = new Companion(null);
  /**
   * Passed to every PatchProxy.proxy call in this class, together with that method's numeric id.
   */
  public static ChangeQuickRedirect quickRedirect;
  /**
   * The getters cast these holders to CountProvider, EditorApi, EffectApi, IndexLookup and
   * SegmentApi. The cast happens on getValue, so a holder that produces another type fails only
   * when its getter is first called.
   */
  public Lazy countProvider;
  public Lazy editorApi;
  public NLEEditor editor;
  public Lazy effectApi;
  public Lazy lookup;
  public Lazy segmentApi;

  public final CountProvider getCountProvider() {
    // When PatchProxy reports the call as supported, its result replaces the lazy lookup entirely
    // and the holder is never touched.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1026);
    if (proxy.isSupported) {
      return (CountProvider) proxy.result;
    }
    return (CountProvider) this.countProvider.getValue();
  }

  public final EditorApi getEditorApi() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1017);
    if (proxy.isSupported) {
      return (EditorApi) proxy.result;
    }
    return (EditorApi) this.editorApi.getValue();
  }

  public final EffectApi getEffectApi() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1013);
    if (proxy.isSupported) {
      return (EffectApi) proxy.result;
    }
    return (EffectApi) this.effectApi.getValue();
  }

  public final IndexLookup getLookup() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1015);
    if (proxy.isSupported) {
      return (IndexLookup) proxy.result;
    }
    return (IndexLookup) this.lookup.getValue();
  }

  public final SegmentApi getSegmentApi() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1022);
    if (proxy.isSupported) {
      return (SegmentApi) proxy.result;
    }
    return (SegmentApi) this.segmentApi.getValue();
  }

  // Returns the first track of the editor's model that matches the predicate, or null.
  public final NLETrack findTrack(Function1<? super NLETrack, Boolean> predicate) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{predicate}, this, quickRedirect, false, 1016);
    if (proxy.isSupported) {
      return (NLETrack) proxy.result;
    }
    Object obj = null;
    // Walks the tracks in the model's iteration order and stops at the first match, so later
    // tracks are never passed to the predicate. An empty track list leaves obj null.
    Iterator<NLETrack> it = this.editor.getModel().getTracks().iterator();
    while (true) {
      if (it.hasNext()) {
        Object next = it.next();
        if (predicate.invoke((NLETrack) next).booleanValue()) {
          obj = next;
          break;
        }
      } else {
        break;
      }
    }
    return (NLETrack) obj;
  }

  /**
   * Carries no members; the marker constructor only delegates to the no-argument one.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
