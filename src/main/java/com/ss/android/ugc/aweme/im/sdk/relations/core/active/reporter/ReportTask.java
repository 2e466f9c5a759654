/*
 * Builds the active-status request for one scene and trigger. ActiveReporter runs call on a
 * background executor and then subscribes to the returned Observable.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSFLoginBanHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.Scene;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import com.ss.android.ugc.trigger.TriggerTask;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class ReportTask<V>
  implements Callable<Observable<BaseResponse>>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TriggerTask callback;
  public final Scene scene;
  
  public ReportTask(Scene paramScene, TriggerTask paramTrigger)
  {
    scene = paramScene;
    callback = paramTrigger;
  }
  
  public final Observable<BaseResponse> createRequest()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26940);
    if (localPatchProxyResult.isSupported) {
      return (Observable<BaseResponse>)localPatchProxyResult.result;
    }
    int i;
    // The new-user flag is 1 only for a LOGIN report by a user that the ban helper marks as new;
    // every other case sends 0.
    if ((scene == Scene.LOGIN) && (ImSFLoginBanHelper.instance.isNewUser())) {
      i = 1;
    } else {
      i = 0;
    }
    // The scene's string value and the trigger task are passed along unchanged with the flag.
    return ImApiUtil.pushUserActiveStatus(scene.getValue(), i, callback);
  }
  
  @Override
  public Observable<BaseResponse> call()
  {
    return createRequest();
  }
}
