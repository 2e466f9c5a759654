/*
 * Zero-argument supplier of a new TaskFactory. LegoExecutors passes it to a default synchronized
 * Lazy, so one factory is built on first use and then shared.
 */
package com.ss.android.ugc.aweme.lego;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.factory.TaskFactory;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LegoTaskFactory extends Lambda<TaskFactory> implements Function0<TaskFactory> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LegoTaskFactory INSTANCE = new LegoTaskFactory();

    public LegoTaskFactory() {
        super(0);
    }

    @Override
    public final TaskFactory invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31998);
        // A supported PatchProxy result takes the place of the new instance.
        return proxy.isSupported ? (TaskFactory) proxy.result : new TaskFactory();
    }
}
