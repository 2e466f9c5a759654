/*
 * Callback contract for tag rows: each row reports a suggested user being deleted or selected.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.adapter;

import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;

import kotlin.Metadata;

@Metadata
public interface TagActionListener {
  void onDelete(SuggestedUser paramSuggestedUser);
  
  void onSelect(SuggestedUser paramSuggestedUser);
}
