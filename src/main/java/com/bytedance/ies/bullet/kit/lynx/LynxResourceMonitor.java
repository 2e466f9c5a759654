/*
 * Singleton that sends one resource-load event to a monitor report service, with category fields
 * for source, URL, version, status and channel and a duration metric. It does nothing when the
 * service is null.
 */
package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.service.base.IMonitorReportService;
import com.bytedance.ies.bullet.service.base.ReportInfo;
import com.bytedance.ies.bullet.service.base.model.LoadType;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class LynxResourceMonitor {

  public static final LynxResourceMonitor INSTANCE = new LynxResourceMonitor();

  /**
   * @param monitorService 监控服务，为空时不上报
   * @param loadType       资源类型
   * @param resUrl         资源URL
   * @param channel        资源渠道
   * @param resInfo       资源信息明细
   * @param resVersion     资源版本
   * @param duration       下载或加载时长
   */
  public final void reportResourceLoad(
    IMonitorReportService monitorService,
    LoadType loadType,
    String resUrl,
    String channel,
    String resInfo,
    String resVersion,
    Long duration
  ) {
    try {
      if (monitorService != null) {
        ReportInfo event = new ReportInfo("bdx_monitor_lynx_resource_load");
        event.loadType = loadType;
        JSONObject categoryMap = new JSONObject();
        categoryMap.put("res_from", resInfo);
        categoryMap.put("res_url", resUrl);
        categoryMap.put("res_version", resVersion);
        // The status is always reported as success; no other status is written anywhere in this
        // method.
        categoryMap.put("res_status", "success");
        categoryMap.put("channel", channel);
        event.category = categoryMap;
        JSONObject value = new JSONObject();
        // org.json removes a key when put is given null, so a null duration, URL, version, channel
        // or info simply leaves that field out.
        value.put("duration", duration);
        event.metric = value;
        monitorService.report(event);
      }
    } catch (Throwable undeclared) {
      // Any Throwable, including the checked JSONException, is rethrown unchanged rather than
      // wrapped.
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so it never fails. The RuntimeException return type only lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
