/*
 * Starts a location request for a task by reading the mode from the task's options, using mode 1
 * when the task has no options, and passing task, mode and callback to a new LocateRequest that is
 * sent at once. Both public entry points follow the same path, so a repeat request for the same
 * task is simply a fresh start.
 */
package com.bytedance.location.sdk.data.cache;

import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.BaseRequest;
import com.bytedance.location.sdk.data.net.LocateRequest;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.module.model.LocateTask;

public class LocationFetcher {

  /**
   * Holds the latest request; null until the first start, then replaced on every start.
   */
  public BaseRequest request;

  public LocationFetcher() {
  }

  /**
   * 发起定位请求
   *
   * @param locateTask 任务entity
   * @param localFetcherCallback 定位回调
   */
  public void requestLocation(LocateTask locateTask,
      ResultCallback2<LocateResult> localFetcherCallback) {
    final LocationOption2 locationOption2 = locateTask.options;
    int mode = locationOption2 != null ? locationOption2.mode : 1;
    startRequest(locateTask, mode, localFetcherCallback);
  }

  /**
   * 对同一个locateTask，再次发起定位请求
   *
   * @param task 任务entity
   * @param localFetcherCallback 定位回调
   */
  public void requestLocationAgain(LocateTask task, ResultCallback2<LocateResult> localFetcherCallback) {
    final LocationOption2 locationOption2 = task.options;
    int mode = locationOption2 != null ? locationOption2.mode : 1;
    				// 构建请求
    startRequest(task, mode, localFetcherCallback);
  }

  // 开始请求，先重置上一个请求
  private void startRequest(LocateTask task, int mode, ResultCallback2<LocateResult> localFetcherCallback) {
    // The previous request is reset before the field is overwritten, so only one request stays
    // referenced here at a time.
    if (request != null) {
      request.resetFields();
    }

    // 请求类别
    request = new LocateRequest(task, mode, localFetcherCallback);
    // 发送请求
    request.sendRequest();
  }

}
