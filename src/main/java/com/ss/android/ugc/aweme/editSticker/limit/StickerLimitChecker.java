package com.ss.android.ugc.aweme.editSticker.limit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.sticker.handler.ChainHandler;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.view.widget.ToastHelper;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class StickerLimitChecker extends ChainHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int maxCount;

    public StickerLimitChecker(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Lets the parent chain veto first: a -2 from it is returned as is, with no toast. Otherwise a
     * list already holding maxCount or more items shows the limit toast and yields -2. Anything
     * else passes the chain's result through. A maxCount of 0 rejects every add.
     */
    @Override
    public int getInsertIndex(StickerHandler stickerHandler, List<? extends StickerHandler> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, list}, this, changeQuickRedirect, false, 4763);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int status = super.getInsertIndex(stickerHandler, list);
        if (status == -2) {
            return status;
        }
        if (list.size() >= this.maxCount) {
            ToastHelper.builder.makeText(ToolsContextProvider.getContext(), 2131757159, 1).show();
            return -2;
        }
        return status;
    }
}
