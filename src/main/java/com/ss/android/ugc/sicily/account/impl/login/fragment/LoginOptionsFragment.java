/*
 * Shows an other-options entry whose debounced click requests the MOBILE_LOGIN page by setting
 * loginMethodLiveData on a LoginInfoViewModel, the value LoginContainerFragment observes. The
 * request requires agreement. If AgreementViewModel reports it as given, an event is logged and
 * the method is set at once. Otherwise an AgreementDialog is shown, and its confirm action stores
 * the acceptance and then sets the same method. Both view models are created lazily, without
 * synchronization, from the host fragment's parent.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AgreementViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.account.impl.login.ui.AgreementDialog;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LoginOptionsFragment extends SicilyBaseFragment {

  public final Lazy loginViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LoginInfoViewModel>() {
    @Override
    public final LoginInfoViewModel invoke() {
      // requireParentFragment throws IllegalStateException if the host fragment has no parent, so
      // the first access must come after the host is attached under one.
      return ViewModelProviders.of(getFragmentOf(LoginOptionsFragment.this).requireParentFragment())
          .get(LoginInfoViewModel.class);
    }
  });

  public final Lazy authViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AgreementViewModel>() {
    @Override
    public final AgreementViewModel invoke() {
      return ViewModelProviders.of(getFragmentOf(LoginOptionsFragment.this)
          .requireParentFragment()).get(AgreementViewModel.class);
    }
  });

  private final LoginInfoViewModel getLoginViewModel() {
    return (LoginInfoViewModel) this.loginViewModelLazy.getValue();
  }

  private final AgreementViewModel getAuthViewModel() {
    return (AgreementViewModel) this.authViewModelLazy.getValue();
  }

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    View fluentView = this.getFluentRoot().find(R.id.login_other_options).getView();
    ViewClickKt.setDebouncedClickListener$default((fluentView), null,
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            if (getAuthViewModelOf(LoginOptionsFragment.this).agreed) {
              EventLogger.newEvent().send("xxx");
              // LiveData.setValue notifies observers even when the value is unchanged and must run
              // on the main thread, so two clicks that pass the check each deliver MOBILE_LOGIN
              // again.
              getLoginViewModelOf(LoginOptionsFragment.this).loginMethodLiveData.setValue(LoginMethod.MOBILE_LOGIN);
            } else {
              Context context = getContextOf(LoginOptionsFragment.this);
              AgreementDialog dialog = new AgreementDialog(context);
              dialog.setConfirmAction(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                  getAuthViewModelOf(LoginOptionsFragment.this)
                      .agreedLiveData.setValue(true);
                  getLoginViewModelOf(LoginOptionsFragment.this)
                      .loginMethodLiveData.setValue(LoginMethod.MOBILE_LOGIN);
                }
              });
              dialog.show();
            }
          }


        }, 1, null);
  }

  public static final AgreementViewModel getAuthViewModelOf(LoginOptionsFragment $this$getAuthViewModelOf) {
    return $this$getAuthViewModelOf.getAuthViewModel();
  }

  public static final LoginInfoViewModel getLoginViewModelOf(LoginOptionsFragment $this$getLoginViewModelOf) {
    return $this$getLoginViewModelOf.getLoginViewModel();
  }

  public static final Context getContextOf(LoginOptionsFragment $this$getContextOf) {
    return $this$getContextOf.getHostContext();
  }

  /**
   * Returns the host fragment; both lazy values scope to its parent, not to it.
   */
  public static final Fragment getFragmentOf(LoginOptionsFragment $this$getFragmentOf) {
    return $this$getFragmentOf.getHostFragment();
  }
}
