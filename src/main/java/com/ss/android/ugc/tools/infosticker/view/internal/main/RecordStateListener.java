/*
 * Network listener that restarts the view model's sticker download chain when the connection
 * changes and the network check passes.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChecker;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkStateListener;

import kotlin.Metadata;

@Metadata
public final class RecordStateListener implements NetworkStateListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public InfoStickerViewModel viewModel;

    @Override
    public void onReset() {

    }

    @Override
    public void onStateChanged(int state) {
        if(PatchProxy.proxy(new Object[] {Integer.valueOf(state)},this, changeQuickRedirect,false,70193).isSupported) {
            return;
        }
        // Resuming goes through tryStartDownload, so a change while a download runs or while the
        // panel is hidden starts nothing.
        if(NetworkChecker.check(viewModel.context)) {
            InfoStickerViewModel.resumeDownloads(viewModel);
        }
    }
}
