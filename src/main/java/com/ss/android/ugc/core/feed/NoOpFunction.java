/*
 * Stateless zero-argument Kotlin function shared through INSTANCE; invoke calls run and returns
 * Unit. FollowStateConsumer passes it as the second callback to commitOrElse.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpFunction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public NoOpFunction() {
        super(0);
    }

    public final void run() {
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42047);
    }
}
