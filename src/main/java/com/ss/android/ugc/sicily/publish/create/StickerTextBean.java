/*
 * Pairs an index with a list of texts that starts empty and can grow; equality and hashing rest on
 * the index alone.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class StickerTextBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int index;
    public final List<String> textList;

    public StickerTextBean(int i) {
        this.index = i;
        this.textList = new ArrayList();
    }

    /**
     * Two beans with the same index are equal even when their textList contents differ, so a hash
     * set does not add a second bean with an existing index, and that bean's texts are not kept.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StickerTextBean) {
                StickerTextBean stickerTextBean = (StickerTextBean) obj;
                if (this.index == stickerTextBean.index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes only the index, matching equals.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55120);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Integer.hashCode(this.index);
    }

    /**
     * textList is left out of the string.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55122);
        return proxy.isSupported ? (String) proxy.result : "StickerTextBean(index=" + this.index + ")";
    }
}
