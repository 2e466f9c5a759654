/*
 * Opens a page from a URL string and shows toast text, both against a Context the caller supplies.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface UiService {
  void openPage(Context context, String url);

  void showToast(Context context, String text);
}
