package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import c.a.m_2;

import kotlinx.coroutines.a.c_2;

public interface PanelStateSource {

  /**
   * Visibility can be set directly, while enabled state is read-only here.
   */
  LiveData<Boolean> isVisible();

  void setVisible(boolean visible);


  m_2<CategoryAction> getEvents();

  c_2<Integer> getAnimationFrames();

  c_2<Integer> getTapChannel();

  LiveData<Boolean> isEnabled();
}
