/*
 * Shows an entry on the login_other_options view whose debounced click asks for the MOBILE_BIND
 * page by setting loginMethodLiveData on a LoginInfoViewModel taken from the host fragment's
 * parent. Unlike the login entries, no agreement check or dialog runs before the request.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class MobileBindEntryFragment extends SicilyBaseFragment {

  /**
   * Resolved on the first click, without synchronization; requireParentFragment throws
   * IllegalStateException when the host fragment has no parent.
   */
  public final Lazy loginViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LoginInfoViewModel>() {
    @Override
    public final LoginInfoViewModel invoke() {
      return ViewModelProviders.of(getFragmentOf(MobileBindEntryFragment.this).requireParentFragment())
          .get(LoginInfoViewModel.class);
    }
  });


  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    ViewClickKt.setDebouncedClickListener$default(
        getFluentRoot().find(R.id.login_other_options).getView(), null,
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Each click delivers MOBILE_BIND again, since LiveData.setValue notifies observers
            // even for an unchanged value; it must be called on the main thread.
            getLoginViewModelOf(MobileBindEntryFragment.this)
                .loginMethodLiveData.setValue(LoginMethod.MOBILE_BIND);
          }


        }, 1, null);
  }

  private final LoginInfoViewModel getLoginViewModel() {
    return (LoginInfoViewModel) this.loginViewModelLazy.getValue();
  }

  public static final LoginInfoViewModel getLoginViewModelOf(MobileBindEntryFragment $this$getLoginViewModelOf) {
    return $this$getLoginViewModelOf.getLoginViewModel();
  }

  public static final Fragment getFragmentOf(MobileBindEntryFragment $this$getFragmentOf) {
    return $this$getFragmentOf.getHostFragment();
  }
}
