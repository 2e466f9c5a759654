/*
 * Gson model that pairs a notice's numeric id with its type and compares by value over both
 * fields. equals compares directly, while hashCode and toString first check the proxy.
 */
package com.ss.android.ugc.aweme.notification.general.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeIDStruct {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    @SerializedName("notice_id")
    public long noticeId;
    @SerializedName("type")
    public int type;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NoticeIDStruct)) {
                return false;
            }
            NoticeIDStruct noticeIDStruct = (NoticeIDStruct) obj;
            // Both id and type must match, so the same id with a different type counts as a
            // different notice.
            if (!(this.noticeId == noticeIDStruct.noticeId) || this.type != noticeIDStruct.type) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34324);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: noticeId 5 and type 2 give 5*31 + 2 = 157, since Long.hashCode of a small
        // non-negative value is the value itself.
        return (Long.hashCode(this.noticeId) * 31) + Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34325);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "NoticeIDStruct(noticeId=" + this.noticeId + ", type=" + this.type + ")";
    }
}
