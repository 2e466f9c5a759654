package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

import kotlin.Unit;

public interface ClickSource {

  /**
   * Clicks carry no payload; each emission is just Unit.
   */
  m_2<Unit> getClicks();
}
