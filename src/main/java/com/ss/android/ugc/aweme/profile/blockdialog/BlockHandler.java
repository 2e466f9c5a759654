/*
 * Thin instance wrapper that passes a handler and block params straight to
 * BlockRequest.postBlockRequest, unless PatchProxy.proxy reports the call handled.
 */
package com.ss.android.ugc.aweme.profile.blockdialog;

import android.os.Handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.block.BlockRequest;

public class BlockHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state, so the helpers create a new instance for each submission.
     */
    public void submitBlockRequest(Handler handler, BlockRequest.BlockRequestParams msg) {
        PatchProxyResult patchProxyResult = null;
        Object[] objs = new Object[] {
            handler,
            msg
        };
        patchProxyResult = PatchProxy.proxy(objs, this, changeQuickRedirect, false, 36231);
        if (patchProxyResult.isSupported) {
            return;
        }
        BlockRequest.postBlockRequest(handler, msg);
    }
}
