/*
 * Kotlin property reference to NoticeSessionViewHolder.gestureService, used as the selector when
 * FooterViewHolder subscribes to the tag view model's state; get casts the receiver and reads the
 * field.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

@Metadata
public final class GroupSessionViewHolder extends PropertyReference1Impl {
    @Override
    public Object get(Object receiver) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 60714);
        // The cast throws ClassCastException when the receiver is not a NoticeSessionViewHolder.
        return result.isSupported ? result.result : ((NoticeSessionViewHolder) receiver).gestureService;
    }

    public GroupSessionViewHolder() {
        super(NoticeSessionViewHolder.class, "gestureService", "getGestureService()Lcom/bytedance/createx/editor/gesture/IGestureService;", 0);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance that FooterViewHolder.bindObservers passes to selectSubscribe.
     */
    public static final KProperty1 INSTANCE = new GroupSessionViewHolder();
}
