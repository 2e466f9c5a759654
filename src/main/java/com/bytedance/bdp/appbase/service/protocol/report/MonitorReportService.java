/*
 * Abstract report service bound to a SandboxAppContext; its one abstract method lets subclasses
 * report a failed API invocation.
 */
package com.bytedance.bdp.appbase.service.protocol.report;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public abstract class MonitorReportService extends ContextService<SandboxAppContext> {

  public MonitorReportService(SandboxAppContext sandboxAppContext) {
    super(sandboxAppContext);
  }

  /**
   * Takes a numeric error code and a JSON description of the API; subclasses decide how it is
   * sent.
   */
  public abstract void reportInvokeApiFail(int errno, JSONObject api);
}
