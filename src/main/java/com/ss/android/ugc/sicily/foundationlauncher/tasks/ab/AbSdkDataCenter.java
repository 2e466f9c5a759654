package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.ies.abmock.datacenter.AbSdkMockDataCenter;

import kotlin.Metadata;

@Metadata
public final class AbSdkDataCenter extends AbSdkMockDataCenter {
}
