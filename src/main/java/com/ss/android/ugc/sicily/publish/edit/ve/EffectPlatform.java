/*
 * Acts as the VE edit callback for effect requests. Fetch and notify calls funnel into
 * refreshEffects, which only checks that the wrapped EffectConfig exists and has a non-empty cache
 * path. Static fields fix app-private directories for effects, effect models and pins once, when
 * the class loads, using the application held by PublishHolder. Most methods consult PatchProxy
 * first and return early when a patch handles them. As a LifecycleObserver it receives destroy on
 * ON_DESTROY.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.EffectConfig;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class EffectPlatform implements LifecycleObserver, VeEditCallback {
  /**
   * Built in the static block, so PublishHolder must already hold an application when this class
   * first loads, or initialization fails.
   */
  public static final File effectDir;
  public static final File effectModelDir;
  public static final File pinDir;
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Nothing here assigns it, so it can be null; getEffectNamesSafe shields callers from that.
   */
  public static ArrayList<String> effectNames;
  /**
   * May be null, in which case refreshEffects returns early.
   */
  public EffectConfig effectManager;

  static {
    File filesDir = PublishHolder.getApplication().getFilesDir();
    effectDir = new File(filesDir, "effect");
    File filesDir1 = PublishHolder.getApplication().getFilesDir();
    effectModelDir = new File(filesDir1, "effectmodel");
    File filesDir2 = PublishHolder.getApplication().getFilesDir();
    pinDir = new File(filesDir2, "pin");
  }

  public EffectPlatform(EffectConfig effectConfig) {
    this.effectManager = effectConfig;
  }

  /**
   * Returns the shared list as is, possibly null.
   */
  public static ArrayList<String> getEffectNames() {
    return effectNames;
  }

  public static String getChannelId() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], null, patchRedirect, true, 62657);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // The reference only carries the constant set on the next line, so the result is that fixed
    // string unless a patch overrides it.
    AtomicReference<String> atomicReference = new AtomicReference<String>("");
    atomicReference.set("325528");
    return atomicReference.get();
  }

  public static ArrayList<String> getEffectNamesSafe() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], null, patchRedirect, true, 62670);
    if (proxyResult.isSupported) {
      return (ArrayList<String>) proxyResult.result;
    }
    ArrayList<String> names = effectNames;
    // The nested conditional reduces to names when non-null, else a fresh empty list, so callers
    // that add to the fallback change nothing shared.
    return names != null
        ? names
        : ((names == null) ? new ArrayList<String>() : names);
  }

  private void refreshEffects() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62652).isSupported) {
      return;
    }
    EffectConfig config = this.effectManager;
    // TextUtils.isEmpty treats both a null and an empty cache path as missing.
    if (config == null || TextUtils.isEmpty(config.getCachePath())) {
      return;
    }
    this.effectManager.getCachePath();
  }

  /**
   * The effect and listener are not passed on, so the listener gets no callback from this path.
   */
  public void handleEffectResult(Effect effect, FetchEffectListener listener) {
    if (PatchProxy.proxy(
        new Object[] {effect, listener}, this, patchRedirect, false, 62660).isSupported) {
      return;
    }
    refreshEffects();
  }

  /**
   * Entry point from VeEditCallback; it delegates to handleEffectResult after its own patch check.
   */
  @Override
  public void notifyEffectResult(Effect effect, FetchEffectListener listener) {
    if (PatchProxy.proxy(
        new Object[] {effect, listener}, this, patchRedirect, false, 62654).isSupported) {
      return;
    }
    handleEffectResult(effect, listener);
  }

  /**
   * Empty body: a cached list triggers no refresh here.
   */
  public void onEffectListCached(String panel, boolean refresh, FetchEffectListListener listener) {}

  public void onEffectListResult(String panel, FetchEffectListListener listener) {
    if (PatchProxy.proxy(
        new Object[] {panel, listener}, this, patchRedirect, false, 62647).isSupported) {
      return;
    }
    refreshEffects();
  }

  /**
   * Runs when an observed lifecycle reaches ON_DESTROY; nothing is released.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void destroy() {}

  @Override
  public void fetchEffectById(String effectId, boolean refresh, FetchEffectListListener listener) {
    // The boolean is boxed as a Byte of 1 or 0 for the patch arguments.
    if (PatchProxy.proxy(
        new Object[] {effectId, new Byte(refresh ? (byte) 1 : (byte) 0), listener},
        this, patchRedirect, false, 62658).isSupported) {
      return;
    }
    refreshEffects();
  }

  @Override
  public void fetchEffectList(String panel, boolean refresh, boolean useCache, FetchEffectListListener listener) {
    if (PatchProxy.proxy(
        new Object[] {panel, new Byte(refresh ? (byte) 1 : (byte) 0), new Byte(useCache ? (byte) 1 : (byte) 0), listener},
        this, patchRedirect, false, 62662).isSupported) {
      return;
    }
    // Only refresh=true leads to a refresh; useCache is not read, and refresh=false does nothing.
    if (refresh) {
      onEffectListResult(panel, listener);
    }
  }
}
