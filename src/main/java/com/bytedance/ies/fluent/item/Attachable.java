/*
 * Lets a view holder react when its provider reports attach and detach; the nested defaults class
 * gives both callbacks empty bodies.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public interface Attachable {
  void onAttached();

  void onDetached();

  @Metadata
  public final class AttachableDefaults {
    public static void onAttached(Attachable attachable) {
    }

    public static void onDetached(Attachable attachable) {
    }
  }
}
