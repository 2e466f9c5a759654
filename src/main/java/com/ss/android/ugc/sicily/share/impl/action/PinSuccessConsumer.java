/*
 * Handles a successful pin response. After the patch redirect check it shows a success toast on
 * the bottom activity from ActivityTracker, posts a PIN interaction for the stored struct to the
 * cache service and flags the profile publish tab for refresh. The struct is fixed at
 * construction, so the event names the post that was pinned even if the action's shareStruct
 * changes before the response arrives.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.impl.R;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class PinSuccessConsumer<T>
  implements Consumer<BaseResponse>
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Captured when the request was sent. PinAction only builds this consumer after checking the
   * struct is non-null.
   */
  public final SicilyStruct shareStruct;
  
  public PinSuccessConsumer(SicilyStruct shareStruct)
  {
    this.shareStruct = shareStruct;
  }
  
  @Override
  public void accept(BaseResponse response)
  {
    onPinSuccess(response);
  }
  
  /**
   * The response body is not read; reaching this method is what counts as success.
   */
  public final void onPinSuccess(BaseResponse response)
  {
    if (PatchProxy.proxy(new Object[] { response }, this, patchRedirect, false, 66818).isSupported) {
      return;
    }
    ToastUtils.show(ActivityTracker.Companion.getInstance().getBottomActivity(), R.string.share_pin_success);
    SicilyCacheServiceImpl.getInstance(false)
        .operate(new InteractionEvent(this.shareStruct, InteractionType.PIN,
        false, 4, null));
    com.ss.android.ugc.core.profile_api.ProfileServiceProxy.instance.setNeedRefreshTab(com.ss.android.ugc.core.profile_api.ProfileTabId.PUBLISH);
  }
}
