/*
 * Sort key for publish entries. equals and hashCode rest only on label, while SortKeyComparator
 * orders ascending by sortOrder alone, and weight takes part in neither. Two keys with equal
 * sortOrder compare as 0 even when their labels differ, so a sorted set using this comparator
 * keeps only one of them.
 */
package com.ss.android.ugc.sicily.publish.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.Comparator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PublishSortKey {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int sortOrder;

    public final int weight;

    public final String label;

    /**
     * Hash of a one-element array holding the label, consistent with equals; a null label hashes
     * without error.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54993);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Arrays.hashCode(new Object[]{this.label});
    }

    public PublishSortKey(String str, int i, int i2) {
        this.label = str;
        this.sortOrder = i;
        this.weight = i2;
    }

    @Metadata
    public static final class SortKeyComparator implements Comparator<PublishSortKey> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Uses sortOrder alone: orders 2 and 5 give -1, 5 and 2 give 1, and 3 and 3 give 0
         * whatever the labels and weights. A null argument throws NullPointerException on field
         * access.
         */
        public int compare(PublishSortKey publishSortKey, PublishSortKey publishSortKey2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{publishSortKey, publishSortKey2}, this, changeQuickRedirect, false, 54992);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (publishSortKey.sortOrder != publishSortKey2.sortOrder) {
                return publishSortKey.sortOrder < publishSortKey2.sortOrder ? -1 : 1;
            }
            return 0;
        }
    }

    /** Two keys are equal when their labels match. */
    public boolean equals(Object obj) {
        Object[] objArr = new Object[]{obj};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 54994);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class are never equal, and areEqual treats two null labels
        // as equal.
        if (obj == null || !Intrinsics.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        PublishSortKey publishSortKey = (PublishSortKey) obj;
        if (!Intrinsics.areEqual((Object) this.label, (Object) publishSortKey.label)) {
            return false;
        }
        return true;
    }
}
