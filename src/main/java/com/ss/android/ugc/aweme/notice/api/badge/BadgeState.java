/*
 * Badge contract: minimum, total and per-type counts, a count setter and a label.
 */
package com.ss.android.ugc.aweme.notice.api.badge;

import kotlin.Metadata;

@Metadata
public interface BadgeState {

  int getMinCount();

  int getCount();

  int getCountByType(int type);

  void setCount(int count);

  String getLabel();
}
