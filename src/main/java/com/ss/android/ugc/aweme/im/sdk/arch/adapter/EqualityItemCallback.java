/*
 * Item callback that compares entries only by equals. Two entries are the same item exactly when
 * they are equal, so a matched pair always has equal contents and no payload is ever asked for.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EqualityItemCallback<T> extends DiffUtil.ItemCallback<T> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean areItemsTheSame(T t, T t2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t, t2}, this, patchRedirect, false, 11006);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Intrinsics.areEqual is null-safe and uses equals, so an item whose fields changed and is
        // no longer equal shows up as a removal plus an insertion rather than as a change.
        return Intrinsics.areEqual((Object) t, (Object) t2);
    }

    @Override
    public boolean areContentsTheSame(T t, T t2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t, t2}, this, patchRedirect, false, 11005);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return Intrinsics.areEqual((Object) t, (Object) t2);
    }
}
