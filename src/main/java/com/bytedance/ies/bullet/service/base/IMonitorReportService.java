package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * The bundle's monitor: sends report events to the host's monitoring.
 */
public interface IMonitorReportService extends IBaseService {
    void report(ReportInfo reportInfo);
}
