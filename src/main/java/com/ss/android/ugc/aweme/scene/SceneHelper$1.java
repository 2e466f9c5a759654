package com.ss.android.ugc.aweme.scene;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.scene.Scene;
import com.bytedance.scene.group.GroupScene;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle observer that adds collected child scenes to parentScene once the owner reaches
 * ON_CREATE.
 */
@Metadata
public final class SceneHelper$1 implements LifecycleObserver {
  public static ChangeQuickRedirect changeQuickRedirect;
  public GroupScene parentScene;
  /**
   * Must be set, along with parentScene, before ON_CREATE, or that callback throws.
   */
  public Function1 childrenCollector;

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void oActivityCreated() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36648)
        .isSupported) {
      return;
    }
    // Collects (id, scene, tag) entries and adds each one to the parent.
    List<Triple> iterable = new ArrayList<>();
    this.childrenCollector.invoke(iterable);
    for (Triple triple : iterable) {
      // Each Triple must hold a Number, a Scene and a String, in that order, or
      // the casts throw. Children are added in collection order.
      this.parentScene.add(((Number) triple.getFirst()).intValue(), (Scene) triple.getSecond(), (String) triple.getThird());
    }
  }
}
