package com.ss.android.ugc.tools.infosticker.view.internal.main;

import c.a.b.a_2;

import kotlin.Metadata;

@Metadata
public class DisposableHolder {

  /**
   * Must be set before the observer's ON_DESTROY fires, where it is read without a null check.
   */
  public a_2 disposable;

}
