package com.bytedance.creativex.mediaimport.view.internal;

import android.view.ViewGroup;

import c.a.m_2;

/**
 * Pairs a stream of view actions with the view group that hosts the items.
 */
public interface ContainerHost<DATA> {
  m_2<ViewAction> getItemsFlow();

  ViewGroup getContainer();
}
