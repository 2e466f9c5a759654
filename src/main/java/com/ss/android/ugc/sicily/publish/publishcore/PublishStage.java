/*
 * Lists the publish stages, from COMPILE and WAIT_CLICK_PUBLISH through the uploads to
 * RED_PACKET_SEND. Reordering the constants changes their ordinal values.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PublishStage {
  COMPILE, WAIT_CLICK_PUBLISH, UPLOAD, AUTH_KEY, COVER_CROP_UPLOAD, COVER_TEXT_UPLOAD, COVER_BLUR_UPLOAD, COVER_XIGUA_UPLOAD, CREATE_AWEME, EDIT_AWEME, SAVE_IMAGE, RED_PACKET_SEND;
  
  public static ChangeQuickRedirect changeQuickRedirect;
}
