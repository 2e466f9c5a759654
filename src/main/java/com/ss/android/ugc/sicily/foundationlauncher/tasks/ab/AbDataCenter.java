/*
 * Adds nothing to AbMockDataCenter; it only gives that base class a concrete type in this package.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.ies.abmock.datacenter.AbMockDataCenter;

import kotlin.Metadata;

@Metadata
public final class AbDataCenter extends AbMockDataCenter {
}
