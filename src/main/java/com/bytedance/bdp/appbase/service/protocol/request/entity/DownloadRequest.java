package com.bytedance.bdp.appbase.service.protocol.request.entity;

import kotlin.Metadata;

/**
 * A mini-app's file download: the task NetRequestService.addDownloadRequest takes, and the
 * callback it reports to.
 */
@Metadata
public final class DownloadRequest {

  @Metadata
  public interface Callback {
  }

  @Metadata
  public static final class RequestTask {
  }
}
