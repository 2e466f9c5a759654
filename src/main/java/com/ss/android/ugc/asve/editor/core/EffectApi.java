/*
 * Lets callers read and replace the current EffectTree, and obtain a FloatGetter that maps a
 * string key to a float value.
 */
package com.ss.android.ugc.asve.editor.core;

import com.ss.android.ugc.asve.editor.core.model.effect.EffectTree;

import kotlin.Metadata;

@Metadata
public interface EffectApi {

  @Metadata
  public interface FloatGetter {
    float getValue(String key);
  }

  EffectTree getEffectTree();

  FloatGetter getFloatGetter();

  void setEffectTree(EffectTree effectTree);
}
