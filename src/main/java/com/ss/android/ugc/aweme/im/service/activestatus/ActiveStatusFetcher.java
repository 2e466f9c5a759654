/*
 * Declares the entry point for requesting users' active status. Callers pass a uid list, an
 * optional PullScene and an int type to fetchUserActiveStatusList, and cancel is the other
 * operation an implementation provides. DefaultImpls fills in omitted trailing arguments before it
 * calls the interface method.
 */
package com.ss.android.ugc.aweme.im.service.activestatus;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ActiveStatusFetcher {

    Holder INSTANCE = Holder.INSTANCE;

    /**
     * 拉取uid的活跃状态
     *
     * @param uidList 要拉取活跃状态的用户uid列表
     * @param pullScene 拉取活跃状态的场景
     */
    void fetchUserActiveStatusList(List<?> uidList, PullScene pullScene, int type);

   @Metadata
   public final class DefaultImpls {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bit 2 of the mask i2 resets pullScene to null and bit 4 sets the type to 0. For example,
         * a mask of 6 calls fetchUserActiveStatusList(list, null, 0) and a mask of 0 passes all
         * three values through. Any non-null obj throws instead of calling the fetcher.
         */
        public static /* synthetic */ void fetchUserActiveStatusList$default(ActiveStatusFetcher activeStatusFetcher, List list, PullScene pullScene, int i, int i2, Object obj) {
            if (PatchProxy.proxy(new Object[]{activeStatusFetcher, list, pullScene, Integer.valueOf(i), Integer.valueOf(i2), obj}, null, changeQuickRedirect, true, 31290).isSupported) {
                return;
            }
            if (obj == null) {
                if ((i2 & 2) != 0) {
                    pullScene = null;
                }
                if ((i2 & 4) != 0) {
                    i = 0;
                }
                activeStatusFetcher.fetchUserActiveStatusList(list, pullScene, i);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchUserActiveStatusList");
        }
    }

    void cancel();

    @Metadata
    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
