package com.ss.android.ugc.sicily.account.impl.login.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

/**
 * Ends the login screen: shows a failed login's error, closes the screen once a user is saved,
 * and closes it when back is pressed on the last page.
 */
public final class LoginFormFragment extends SicilyBaseFragment {

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    // Both models are scoped to the login screen's root fragment, shared with its pages.
    AccountLoginViewModel accountViewModel = ViewModelProviders.of(getHostFragment()).get(AccountLoginViewModel.class);
    LoginInfoViewModel loginViewModel = ViewModelProviders.of(getHostFragment()).get(LoginInfoViewModel.class);
    accountViewModel.errorLiveData.observe(getViewModel(), new Observer<Throwable>() {
      @Override
      public void onChanged(Throwable error) {
        ErrorHandler.instance.showError(getHostActivity(), error);
      }
    });
    accountViewModel.userLiveData.observe(getViewModel(), new Observer<UserStruct>() {
      @Override
      public void onChanged(UserStruct user) {
        if (user != null) {
          getHostActivity().finish();
        }
      }
    });
    loginViewModel.stateLiveData.observe(getViewModel(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean leave) {
        if (leave != null && leave) {
          getHostActivity().finish();
        }
      }
    });
  }
}
