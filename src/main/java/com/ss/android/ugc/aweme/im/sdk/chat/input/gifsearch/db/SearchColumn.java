/*
 * Defines the two columns of the GIF search key table, each with its column name in key and its
 * SQL type in type, in table order.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum SearchColumn {
  COLUMN_SEARCH_TEXT("SEARCH_TEXT", "TEXT PRIMARY KEY NOT NULL"),
  COLUMN_SEARCH_UID("SEARCH_UID", "TEXT NOT NULL");

  public static transient ChangeQuickRedirect changeQuickRedirect;

  public String key;

  public String type;

  SearchColumn(String key, String type) {
    this.key = key;
    this.type = type;
  }
}
