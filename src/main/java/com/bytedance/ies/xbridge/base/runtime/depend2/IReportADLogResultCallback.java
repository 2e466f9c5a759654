package com.bytedance.ies.xbridge.base.runtime.depend2;

/**
 * Hears how reporting an ad log went.
 */
public interface IReportADLogResultCallback {
}
