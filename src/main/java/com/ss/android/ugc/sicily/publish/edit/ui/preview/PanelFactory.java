/*
 * Serves as the zero-argument initializer for EditPreviewScene's lazy task dispatcher. Each invoke
 * builds a new EditTaskDispatcher unless PatchProxy supplies a result. Because the lazy caches the
 * first value, each scene ends up with exactly one dispatcher.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.ui.export.EditTaskDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelFactory extends Lambda<EditTaskDispatcher> implements Function0<EditTaskDispatcher> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all scenes; it holds no state, so sharing it does not share dispatchers.
     */
    public static final PanelFactory INSTANCE = new PanelFactory();

    public PanelFactory() {
        super(0);
    }

    @Override
    public final EditTaskDispatcher invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62313);
        return proxy.isSupported ? (EditTaskDispatcher) proxy.result : new EditTaskDispatcher();
    }
}
