package com.bytedance.bdp.appbase.service.protocol.request.entity;

import kotlin.Metadata;

/**
 * A mini-app's file upload: the task NetRequestService.addUploadRequest takes, and the callback
 * it reports to.
 */
@Metadata
public final class UploadRequest {

  @Metadata
  public interface Callback {
  }

  @Metadata
  public static final class RequestTask {
  }
}
