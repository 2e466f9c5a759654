package com.bytedance.ies.xbridge.base.runtime.depend;

/**
 * An ad log a page asks the host to report.
 */
public final class ReportADLogParams {
}
