/*
 * Shows a login entry whose debounced click starts a Douyin login, but only after the user has
 * accepted an agreement. Two view models are created lazily from the host fragment's parent, so
 * sibling fragments under that parent share the same instances. If agreement is already given, a
 * click logs an event and calls loginFromActivity directly. Otherwise an AgreementDialog is shown,
 * and its confirm action records the acceptance before starting the same login. The static
 * get...Of helpers let the anonymous listeners reach the fragment's private getters and host
 * objects.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.api.LoginType;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AgreementViewModel;
import com.ss.android.ugc.sicily.account.impl.login.ui.AgreementDialog;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class DouyinLoginEntryFragment extends SicilyBaseFragment {

  /**
   * Created on first access without synchronization, so it must only be read from one thread;
   * requireParentFragment throws IllegalStateException when the host fragment has no parent.
   */
  public final Lazy douyinViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AccountLoginViewModel>() {
    @Override
    public final AccountLoginViewModel invoke() {
      return ViewModelProviders.of(getFragmentOf(DouyinLoginEntryFragment.this)
          .requireParentFragment()).get(AccountLoginViewModel.class);
    }
  });

  public final Lazy authViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AgreementViewModel>() {
    @Override
    public final AgreementViewModel invoke() {
      return ViewModelProviders.of(getFragmentOf(DouyinLoginEntryFragment.this).requireParentFragment())
          .get(AgreementViewModel.class);
    }
  });

  private final AccountLoginViewModel getDouyinViewModel() {
    return (AccountLoginViewModel) this.douyinViewModelLazy.getValue();
  }

  private final AgreementViewModel getAuthViewModel() {
    return (AgreementViewModel) this.authViewModelLazy.getValue();
  }

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    // The listener is installed after the superclass call and reads the view models only when
    // clicked, so neither lazy value is resolved before the first click.
    ViewClickKt.setDebouncedClickListener$default(
        getFluentRoot().find(R.id.douyin_login_entry).getView(), null,
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            if (getAuthViewModelOf(DouyinLoginEntryFragment.this).agreed) {
              EventLogger.newEvent().send("aweme_account_login_click");
              getDouyinViewModelOf(DouyinLoginEntryFragment.this).loginFromActivity(getActivityOf(DouyinLoginEntryFragment.this), LoginType.DOUYIN);
            } else {
              Context context = getContextOf(DouyinLoginEntryFragment.this);
              AgreementDialog dialog = new AgreementDialog(context);
              // Confirming writes true to agreedLiveData first and then starts the same DOUYIN
              // login as the agreed branch, but without sending the click event.
              dialog.setConfirmAction(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                  getAuthViewModelOf(DouyinLoginEntryFragment.this)
                      .agreedLiveData.setValue(true);
                  getDouyinViewModelOf(DouyinLoginEntryFragment.this)
                      .loginFromActivity(getActivityOf(DouyinLoginEntryFragment.this), LoginType.DOUYIN);
                }
              });
              dialog.show();
            }
          }


        }, 1, null);
  }

  public static final AgreementViewModel getAuthViewModelOf(DouyinLoginEntryFragment $this$getAuthViewModelOf) {
    return $this$getAuthViewModelOf.getAuthViewModel();
  }

  public static final AccountLoginViewModel getDouyinViewModelOf(DouyinLoginEntryFragment $this$getDouyinViewModelOf) {
    return $this$getDouyinViewModelOf.getDouyinViewModel();
  }

  public static final FragmentActivity getActivityOf(DouyinLoginEntryFragment $this$getActivityOf) {
    return $this$getActivityOf.getHostActivity();
  }

  public static final Context getContextOf(DouyinLoginEntryFragment $this$getContextOf) {
    return $this$getContextOf.getHostContext();
  }

  /**
   * Returns the host fragment rather than this object; both lazy values scope their view models to
   * that fragment's parent.
   */
  public static final Fragment getFragmentOf(DouyinLoginEntryFragment $this$getFragmentOf) {
    return $this$getFragmentOf.getHostFragment();
  }
}
