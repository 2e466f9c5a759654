package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

/**
 * Exposes the search query text as a stream of character sequences.
 */
public interface QueryTextSource {
  m_2<CharSequence> getQueryText();
}
