/*
 * Adds nothing to IHostNetworkDepend; it only gives it a separate type.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import kotlin.Metadata;

@Metadata
public interface IHostPureNetworkDepend extends IHostNetworkDepend {
}
