/*
 * Loader for a single SicilyStruct: getItem returns the current item, load and loadById start
 * loads under a LoadRequest, and observe exposes ItemState values as LiveData.
 * DefaultImpls.loadById supplies default arguments for loadById through a bit mask.
 */
package com.ss.android.ugc.sicily.cache_api;

import androidx.lifecycle.LiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public interface SicilyUpdater {
    SicilyStruct getItem();

    void load(LoadRequest<SicilyStruct> loadRequest);

    void loadById(Long l, LoadRequest<SicilyStruct> loadRequest);

    LiveData<ItemState> observe();

    @Metadata
    public static final class DefaultImpls {
        public static ChangeQuickRedirect quickRedirect;

        public static void loadById(SicilyUpdater sicilyUpdater, Long l, LoadRequest loadRequest, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{sicilyUpdater, l, loadRequest, new Integer(i), obj}, null, quickRedirect, true, 46844).isSupported) {
                return;
            }
            // A non-null last argument throws instead. Bit 0 of the mask nulls the id and bit 1
            // nulls the request: a mask of 3 calls loadById(null, null), a mask of 2 keeps the id
            // and drops the request, and a mask of 0 passes both through.
            if (obj == null) {
                if ((i & 1) != 0) {
                    l = null;
                }
                if ((i & 2) != 0) {
                    loadRequest = null;
                }
                sicilyUpdater.loadById(l, loadRequest);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playCheck");
        }
    }
}
