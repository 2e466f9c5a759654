package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.SessionCheckViewModel;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.OneKeyLoginManager;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.PhoneSecurityInfo;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

/**
 * Picks the first login page: once SessionCheckViewModel has looked for the carrier's masked
 * phone, one-key login when there is one, otherwise the default method of LoginInfoViewModel.
 * A restored login screen keeps its pages and is left alone.
 */
public final class LoginEntryFragment extends SicilyBaseFragment {

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    if (getHostFragment().getChildFragmentManager().getFragments().size() > 0) {
      return;
    }
    final LoginInfoViewModel loginViewModel = ViewModelProviders.of(getHostFragment()).get(LoginInfoViewModel.class);
    final SessionCheckViewModel sessionViewModel = ViewModelProviders.of(getHostFragment()).get(SessionCheckViewModel.class);
    sessionViewModel.sessionValid.observe(getViewModel(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean checking) {
        // True while the masked phone is being fetched; the first page opens once it is false.
        if (checking == null || checking || loginViewModel.loginMethodLiveData.getValue() != null) {
          return;
        }
        PhoneSecurityInfo info = OneKeyLoginManager.INSTANCE.getSecurityInfo();
        boolean oneKey = info != null && !TextUtils.isEmpty(info.phone);
        loginViewModel.loginMethodLiveData.setValue(oneKey ? LoginMethod.ONE_KEY_LOGIN : loginViewModel.loginMethod);
      }
    });
    sessionViewModel.checkSession();
  }
}
