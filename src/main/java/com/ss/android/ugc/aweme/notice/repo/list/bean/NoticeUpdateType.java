/*
 * Enumerates three update kinds, each tied to the int value 0, 1 or 2, and maps an int back to its
 * kind through the companion's fromValue. The companion is a single static instance created
 * through its marker constructor.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

@Metadata
public enum NoticeUpdateType {
    NON_UPDATE(0),
    UPDATE(1),
    DELETE(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed for each constant at construction and exposed through getValue.
     */
    public final int value;

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Unknown values fall back to UPDATE.
        public final NoticeUpdateType fromValue(int value) {
            NoticeUpdateType noticeUpdateType;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this,
                    changeQuickRedirect, false, 33687);
            if (result.isSupported) {
                return (NoticeUpdateType) result.result;
            }
            // Scans values() in declaration order and returns the first kind whose value matches,
            // so fromValue(2) gives DELETE. When the loop ends without a match it throws
            // NoSuchElementException, and the catch below turns that into UPDATE, so fromValue(-1)
            // and fromValue(3) both give UPDATE.
            try {
                NoticeUpdateType[] values = NoticeUpdateType.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    NoticeUpdateType candidate = values[index];
                    if (candidate.getValue() == value) {
                        return candidate;
                    }
                    index++;
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            } catch (NoSuchElementException unused) {
                noticeUpdateType = NoticeUpdateType.UPDATE;
            }
            return noticeUpdateType;
        }
    }

    public final int getValue() {
        return this.value;
    }

    private NoticeUpdateType(int value) {
        this.value = value;
    }
}
