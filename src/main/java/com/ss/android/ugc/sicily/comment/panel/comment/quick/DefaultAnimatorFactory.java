/*
 * Zero-argument function that builds a new DefaultItemAnimator on every call; the shared INSTANCE
 * is the panel's lazy initializer, so the panel creates only one animator, on first use.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import androidx.recyclerview.widget.DefaultItemAnimator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAnimatorFactory extends Lambda<DefaultItemAnimator> implements
    Function0<DefaultItemAnimator> {
  public static final DefaultAnimatorFactory INSTANCE = new DefaultAnimatorFactory();

  public DefaultAnimatorFactory() {
    super(0);
  }

  @Override
  public final DefaultItemAnimator invoke() {
    return new DefaultItemAnimator();
  }
}
