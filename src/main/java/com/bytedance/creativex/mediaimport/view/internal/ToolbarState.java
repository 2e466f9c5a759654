package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

public interface ToolbarState {

  /**
   * Expanded state is writable and read back as a stream; enabled is read-only.
   */
  void setExpanded(boolean expanded);

  m_2<Boolean> isExpanded();

  m_2<Boolean> isEnabled();

  void setTitle(String title);
}
