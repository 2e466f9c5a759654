/*
 * Abstract report service bound to a SandboxAppContext; it declares no methods of its own and
 * passes the context to ContextService.
 */
package com.bytedance.bdp.appbase.service.protocol.report;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

@Metadata
public abstract class AppLogReportService extends ContextService<SandboxAppContext> {

  public AppLogReportService(SandboxAppContext sandboxAppContext) {
    super(sandboxAppContext);
  }
}
