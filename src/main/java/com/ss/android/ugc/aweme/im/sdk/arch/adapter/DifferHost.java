/*
 * Lets a class that owns an AsyncListDiffer expose list operations through static helpers in
 * DifferHostKt, which forward each call to the differ. The one-argument submitList replaces the
 * list without diffing, and the two-argument form diffs in the background and calls back after the
 * commit.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface DifferHost<T> {
    /**
     * Each helper calls this on every operation, so they all act on whatever differ it returns.
     */
    AsyncListDiffer<T> getDiffer();

    void submitList(List<? extends T> list, Function0<Unit> function0);

    @Metadata
    final class DifferHostKt {
        public static ChangeQuickRedirect patchRedirect;

        public static <T> void submitList(DifferHost<T> differHost, List<? extends T> list) {
            if (!PatchProxy.proxy(new Object[]{differHost, list}, null, patchRedirect, true, 10989).isSupported) {
                // Calls setList, not submitList: the new list replaces the old one with a full
                // refresh and cancels any pending diff.
                differHost.getDiffer().setList(list);
            }
        }

        public static <T> void submitList(DifferHost<T> differHost, List<? extends T> list, Function0<Unit> function0) {
            if (!PatchProxy.proxy(new Object[]{differHost, list, function0}, null, patchRedirect, true, 10994).isSupported) {
                differHost.getDiffer().submitList(list, function0);
            }
        }

        public static <T> List<T> getCurrentList(DifferHost<T> differHost) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{differHost}, null, patchRedirect, true, 10991);
            // Never null: the differ returns an empty list before any list is set.
            return proxy.isSupported ? (List) proxy.result : differHost.getDiffer().getCurrentList();
        }

        // Kotlin default-argument bridge: bit 2 of the mask drops the callback.
        public static void submitList$default(DifferHost differHost, List list, Function0 function0, int i, Object obj) {
            if (!PatchProxy.proxy(new Object[]{differHost, list, function0, Integer.valueOf(i), obj}, null, patchRedirect, true, 10992).isSupported) {
                // obj is non-null only for super calls with default arguments, which are rejected.
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitList");
                }
                // Calls through the interface method, so an override such as
                // BaseListAdapter.submitList is what runs.
                differHost.submitList(list, (i & 2) != 0 ? null : function0);
            }
        }
    }
}
