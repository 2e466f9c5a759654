/*
 * Adds one to the counter LiveData of the controller's active view model each time it is invoked,
 * and returns Unit so it fits a no-argument Kotlin function. It reaches the view model through
 * loadTask.controller, so the task must already hold a controller when this runs.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ActiveCountIncrementer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadUsersTask loadTask;
  
  public ActiveCountIncrementer(LoadUsersTask task)
  {
    super(0);
    this.loadTask = task;
  }
  
  @Override
  public Object invoke()
  {
    invoke_2();
    return Unit.INSTANCE;
  }
  
  public final void invoke_2()
  {
    // When PatchProxy.proxy reports isSupported, the increment is skipped entirely.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26395).isSupported) {
      return;
    }
    SessionListUserActiveViewModel viewModel = this.loadTask.controller.activeViewModel;
    if (viewModel != null)
    {
      MutableLiveData countData = viewModel.getCounterLiveData();
      if (countData != null)
      {
        SessionListUserActiveViewModel currentViewModel = this.loadTask.controller.activeViewModel;
        LiveData currentData;
        Integer count;
        // A missing view model, LiveData or value each count as 0, so the first increment on an
        // unset counter stores 1, and a stored 4 becomes 5.
        if (currentViewModel == null || (currentData = currentViewModel.getCounterLiveData()) == null || (count = (Integer) currentData.getValue()) == null) {
          count = 0;
        }
        // MutableLiveData.setValue must be called on the main thread, so this function must be
        // invoked there.
        countData.setValue(Integer.valueOf(count.intValue() + 1));
      }
    }
  }
}
