/*
 * Holds a piece of media content of any type together with its message and drag view info, and
 * compares, hashes and prints by all three fields. Each of equals, hashCode and toString first
 * asks PatchProxy. When the proxy result is supported, that result is returned as is and the
 * field-based logic is skipped.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.widget.DragView.IViewInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * 媒体内容及其消息、拖拽信息
 */
@Metadata
public final class MediaContent2<T> {
    public static ChangeQuickRedirect quickRedirect;
    public final T content;
    public final Message2 msg;
    public final IViewInfo dragInfo;

    public MediaContent2(T content, Message2 msg, IViewInfo dragInfo) {
        this.content = content;
        this.msg = msg;
        this.dragInfo = dragInfo;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 23964);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof MediaContent2)) {
                return false;
            }
            MediaContent2 other = (MediaContent2) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Null
            // fields therefore compare without throwing, and content of different types compares
            // unequal through its own equals.
            return Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.msg, other.msg) && Intrinsics.areEqual(this.dragInfo, other.dragInfo);
        }
    }

    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23963);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        T value = this.content;
        // A null field hashes as 0. For example, content hash 2, a null msg and dragInfo hash 5
        // give (2*31+0)*31+5 = 1927.
        int hashCode = ((value != null ? value.hashCode() : 0) * 31) + (this.msg == null ? 0 : this.msg.hashCode());
        IViewInfo info = this.dragInfo;
        if (info != null) {
            i = info.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23965);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "MediaContent(content=" + this.content + ", msg=" + this.msg + ", dragInfo=" + this.dragInfo + ")";
    }
}
