package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

public interface ScrollEventSource {
  /**
   * Scroll events here are CategoryAction values, not ScrollProgressSource.ScrollEvent.
   */
  m_2<CategoryAction> getScrollEvents();
}
