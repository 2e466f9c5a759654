package com.ss.android.ugc.sicily.account.impl.login.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.DialogManager;

/**
 * Shows a loading dialog while the one-key login of AccountLoginViewModel is in flight, as
 * PhoneLoginFragment does for the code request.
 */
public final class AuthLoginFragment extends SicilyBaseFragment {

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    AccountLoginViewModel viewModel = ViewModelProviders.of(getHostFragment().requireParentFragment())
        .get(AccountLoginViewModel.class);
    viewModel.loadingState.observe(getViewModel(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean loading) {
        // Not cancelable: only the end of the request closes it.
        if (loading != null && loading) {
          DialogManager.INSTANCE.showDialog(getHostActivity(), "", null, NotCancelableDialogAction.INSTANCE);
        } else {
          DialogManager.INSTANCE.dismiss(getHostActivity());
        }
      }
    });
  }
}
