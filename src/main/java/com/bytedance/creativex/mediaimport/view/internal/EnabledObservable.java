package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

import kotlin.Metadata;

@Metadata
public interface EnabledObservable {
     /**
      * Reports the enabled flag as Boolean values.
      */
     m_2<Boolean> getEnabled();
}
