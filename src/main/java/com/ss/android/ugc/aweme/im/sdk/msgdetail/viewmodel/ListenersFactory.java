/*
 * Lazy initializer for the drag-state listener registry. invoke returns a new, empty
 * CopyOnWriteArrayList unless PatchProxy supplies one. Iterating a copy-on-write list walks a
 * snapshot, so a listener added or removed during a notification does not disturb the loop in
 * progress.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ListenersFactory extends Lambda<CopyOnWriteArrayList<DragStateListener>> implements Function0<CopyOnWriteArrayList<DragStateListener>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ListenersFactory INSTANCE = new ListenersFactory();

    public ListenersFactory() {
        super(0);
    }

    @Override
    public final CopyOnWriteArrayList<DragStateListener> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24217);
        if (result.isSupported) {
            return (CopyOnWriteArrayList) result.result;
        }
        return new CopyOnWriteArrayList<>();
    }
}
