/*
 * Abstract HTTP service for a sandbox app context. Subclasses carry out synchronous or
 * callback-based requests and operate on running tasks, while this base class builds outgoing
 * headers and reports sampled request outcomes. setupHeaders merges three sources in order, so
 * later sources overwrite earlier ones on equal keys: the task's own headers, then cloud headers
 * from LiteCloudService, then device and host-user headers from buildCommonHeaders.
 * reportTTRequestResult turns a finished request into category and metric JSON for BdpAppMonitor
 * and HostLogger and swallows any failure.
 */
package com.bytedance.bdp.appbase.service.protocol.request;

import android.util.Log;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.base.monitor.BdpAppMonitor;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService;
import com.bytedance.bdp.appbase.service.protocol.device.RealtimeDeviceInfo;
import com.bytedance.bdp.appbase.service.protocol.device.RegularDeviceInfo;
import com.bytedance.bdp.appbase.service.protocol.host.HostAppUserInfo;
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask;
import com.bytedance.bdp.bdpbase.util.NetUtil;
import com.tt.miniapphost.HostLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.json.JSONObject;

@Metadata
public abstract class HttpRequestService extends ContextService<SandboxAppContext> {
  /**
   * Tag used for both the info and error entries that reportTTRequestResult writes to HostLogger.
   */
  public final String logTag = "HttpRequestService";

  /**
   * Reports the outcome through the callback, whereas syncRequest returns an HttpRequestResult
   * directly.
   */
  public abstract void asyncRequest(HttpRequestTask requestTask,
      HttpRequestCallback callback);

  public abstract void convertHeader(HttpRequestTask requestTask, Map<String, String> headerMap);

  public abstract void operateRequest(int requestTaskId, String operateType);

  public abstract HttpRequestResult syncRequest(HttpRequestTask requestTask);

  public HttpRequestService(SandboxAppContext sandboxAppContext) {
    super(sandboxAppContext);
  }

  /**
   * 通过{@link RequestHeaders}设置并构建请求头部
   *
   * @param requestTask 请求Model
   */
  public Map<String, String> setupHeaders(HttpRequestTask requestTask) {
    Map<String, String> headers = new HashMap<>();
    RequestHeaders requestHeaders = requestTask.header;
    List<RequestHeaders.Header> headerList = requestHeaders.getHeaderList();
    for (RequestHeaders.Header header : headerList) {
      String headerName = header.getName();
      // Developer requests may not set their own User-Agent or Referer; the match ignores case, so
      // a header named user-agent is dropped too.
      if (requestTask.getExtraParam().isDeveloperRequest
          && (StringsKt.equals(headerName, "User-Agent", true)
          || StringsKt.equals(headerName, "Referer", true))) {
        continue;
      }
      headers.put(headerName, header.getValue());
    }
    if (requestTask.getExtraParam().useCloud) {
      headers.putAll(
          getContext().getService(LiteCloudService.class).getRequestHeader());
    }
    // Common headers are added last and override both earlier sources; for example, a task header
    // bdp-did is replaced by the device id.
    if (requestTask.getExtraParam().withCommonParams) {
      headers.putAll(buildCommonHeaders());
    }
    // Iterates over a copy of the key set, because removing entries while iterating the live key
    // set would throw ConcurrentModificationException. Every null-valued entry is dropped here,
    // such as a sec uid that came back null.
    for (String key : new ArrayList<>(headers.keySet())) {
      if (headers.get(key) == null) {
        headers.remove(key);
      }
    }
    return headers;
  }

  /**
   * Collects host user ids and device details into bdp-prefixed headers; any of these values may
   * be null, and setupHeaders strips those.
   */
  private Map<String, String> buildCommonHeaders() {
    Map<String, String> map = new HashMap<>();
    DeviceInfoService deviceInfoService = this.getContext().getService(DeviceInfoService.class);
    RegularDeviceInfo regularDeviceInfo = deviceInfoService.getRegularDeviceInfo();
    RealtimeDeviceInfo realtimeDeviceInfo = deviceInfoService.getRealtimeDeviceInfo();
    HostAppUserInfo hostUserInfo =
        getContext().getService(HostInfoService.class).getHostAppUserInfo();
    map.put("bdp-uid", hostUserInfo.getUserId());
    map.put("bdp-sec-uid", hostUserInfo.getSecUserId());
    map.put("bdp-did", realtimeDeviceInfo.getDeviceId());
    map.put("bdp-os-name", regularDeviceInfo.getOsName());
    map.put("bdp-os-version", regularDeviceInfo.getOsVersion());
    map.put("bdp-device-manufacturer", regularDeviceInfo.getManufacturer());
    map.put("bdp-device-model", regularDeviceInfo.getModel());
    map.put("bdp-device-timezone-offset", regularDeviceInfo.getTimezoneOffset());
    return map;
  }

  /**
   * 上报请求结果；首次请求总是上报，其余按 5% 采样。
   */
  public final void reportTTRequestResult(boolean isRequestSuccess, boolean isFirstRequest,
      String requestType, long requestDuration, String urlStr, String errMsg, Throwable throwable) {
    // Math.random() returns a value in [0, 1), so a non-first request passes only when it draws
    // 0.05 or less, about one call in twenty; first requests always pass.
    if (Math.random() > 0.05 && !isFirstRequest) {
      return;
    }
    String urlPath = (urlStr != null) ? (StringsKt.contains((CharSequence) urlStr, (CharSequence) "?", false)) ? urlStr.substring(0,
        StringsKt.indexOf((CharSequence) urlStr, "?", 0, false)) : urlStr : "";
    try {
      String str = "";
      JSONObject categoryJson = new JSONObject();
      categoryJson.put("error_msg", errMsg);
      categoryJson
          .put("error_stack",
              (throwable != null) ? Log.getStackTraceString(throwable) : str);
      categoryJson.put("url_path", urlPath);
      categoryJson.put("request_type", requestType);
      categoryJson.put("first_domain_req", isFirstRequest);
      JSONObject metricJson = new JSONObject();
      metricJson.put("duration", requestDuration);
      // Every failure is reported as 9100 and every success as 0, in both the monitor entry and
      // the log entry.
      int errno = (!isRequestSuccess) ? 9100 : 0;
      categoryJson.put("net_type", NetUtil.getNetType(getContext().getApplicationContext()));
      categoryJson.put("net_available",
          NetUtil.isNetworkAvailable(getContext().getApplicationContext()));
      SandboxAppContext appContext = getContext();
      AppInfo appInfo = null;
      // App id and version are added only for a BaseAppContext; for any other context, appInfo is
      // still null when it reaches BdpAppMonitor.
      if (appContext instanceof BaseAppContext) {
        appInfo = ((BaseAppContext) appContext).getAppInfo();
        categoryJson.put("app_id", appInfo.getAppId());
        categoryJson.put("app_version", appInfo.getVersion());
      }
      BdpAppMonitor.statusAndDuration(appInfo, "mp_ttrequest_result", errno, metricJson,
          categoryJson);
      HostLogger
          .logInfo(this.logTag, "mp_ttrequest_result", Integer.valueOf(errno), metricJson,
              categoryJson);
    } catch (Throwable th) {
      // Any exception from JSON building, network checks or reporting stops here and is only
      // logged, so callers never see it.
      HostLogger.logError(this.logTag, th);
    }
  }
}
