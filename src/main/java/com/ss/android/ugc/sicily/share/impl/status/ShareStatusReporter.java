/*
 * Reports share statistics. Each call builds a ShareStatusApi through NetworkDelegate and sends
 * one POST on the IO scheduler, then discards both the response and any error. The $default helper
 * supplies Kotlin-style default arguments: an empty channel and a delta of 1.
 */
package com.ss.android.ugc.sicily.share.impl.status;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;

@Metadata
public final class ShareStatusReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareStatusReporter INSTANCE = new ShareStatusReporter();

    public final void reportStats(String infoStickerId, String gcmRestrictInformation,
                                  int shareDelta) {
        if (!PatchProxy.proxy(
                new Object[]{infoStickerId, gcmRestrictInformation, shareDelta}, this,
                changeQuickRedirect, false, 67151).isSupported) {
            ShareStatusApi api = (ShareStatusApi) INetwork.NetworkDefaults.createService2(
                    NetworkDelegate.INSTANCE, ShareStatusApi.class, null, 2, null);
            // Arguments are reordered to fit the API: the second parameter is sent as
            // stats_channel and shareDelta as share_delta. The empty subscriber callbacks mean a
            // failed request is neither retried nor surfaced.
            api.sicilyV1SicilyStats(infoStickerId, shareDelta, gcmRestrictInformation)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(response -> { }, throwable -> { });
        }
    }

    public static void reportStats$default(ShareStatusReporter reporter, String infoStickerId,
                                           String gcmRestrictInformation, int shareDelta, int mask,
                                           Object marker) {
        if (PatchProxy.proxy(
                new Object[]{reporter, infoStickerId, gcmRestrictInformation, Integer.valueOf(shareDelta),
                        Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 67150)
                .isSupported) {
            return;
        }

        // Mask bits follow parameter positions after the receiver: 2 marks the channel and 4 the
        // delta. For example, mask 6 sends an empty channel with delta 1, and mask 0 passes both
        // values through unchanged.
        if ((mask & 2) != 0) {
            gcmRestrictInformation = "";
        }

        if ((mask & 4) != 0) {
            shareDelta = 1;
        }

        reporter.reportStats(infoStickerId, gcmRestrictInformation, shareDelta);
    }
}
