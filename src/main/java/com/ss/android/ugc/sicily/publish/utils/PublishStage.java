/*
 * Lists ten stages of the creation flow, from entering the album through recording, editing and
 * publishing to CREATE_AWEME.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PublishStage
{
  ENTER_ALBUM,
  ON_ALBUM,
  START_RECORD,
  ON_RECORD,
  START_EDIT,
  ON_EDIT,
  START_PUBLISH,
  ON_PUBLISH,
  EXIT_PUBLISH,
  CREATE_AWEME;
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private PublishStage() {}
}
