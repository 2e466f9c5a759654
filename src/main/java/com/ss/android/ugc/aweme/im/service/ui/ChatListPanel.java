/*
 * Contract for a chat list panel: it supplies its fragment, refreshes and releases.
 */
package com.ss.android.ugc.aweme.im.service.ui;

import androidx.fragment.app.Fragment;

public interface ChatListPanel {
  Fragment createFragment();
  
  void refresh();
  
  void release();
}
