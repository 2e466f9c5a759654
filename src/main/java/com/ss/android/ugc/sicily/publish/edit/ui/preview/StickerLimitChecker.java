/*
 * A link in a sticker-insertion chain that caps how many stickers there can be. It first asks the
 * parent ChainHandler for an index and returns -2 from it unchanged. Otherwise it adds the size of
 * the existing list to the count from countProvider. If the total reaches limit, it shows a toast
 * and returns -2.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.sticker.handler.ChainHandler;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.view.widget.ToastHelper;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class StickerLimitChecker extends ChainHandler {
  public static ChangeQuickRedirect quickRedirect;
  public final int limit;

  /**
   * Invoked on every check, so the count is read at insert time.
   */
  public final Function0<Integer> countProvider;

  public StickerLimitChecker(int limit, Function0<Integer> countProvider) {
    this.limit = limit;
    this.countProvider = countProvider;
  }

  @Override
  public int getInsertIndex(StickerHandler sticker, List<? extends StickerHandler> stickers) {
    PatchProxyResult stickerHandlerR = PatchProxy.proxy(new Object[]{sticker, stickers}, this, quickRedirect, false, 62169);
    if (stickerHandlerR.isSupported) {
      return (Integer) stickerHandlerR.result;
    }
    int res = super.getInsertIndex(sticker, stickers);
    if (res == -2) {
      return res;
    }
    // Example: with limit 10, seven stickers in the list and a provider count of 3, the total is
    // 10, which is not below the limit, so -2 is returned; a total of 9 passes the parent's index
    // through.
    if (stickers.size() + countProvider.invoke() >= limit) {
      ToastHelper.builder.makeText(ToolsContextProvider.getContext(), 2131757159, 1).show();
      return -2;
    }
    // Any other result from the chain is passed through.
    return res;
  }
}
