package com.ss.android.ugc.sicily.account.impl.login.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AgreementViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

/**
 * Keeps AgreementViewModel.agreed in step with agreedLiveData, so that terms accepted once in an
 * AgreementDialog are not asked for again by the login buttons that read agreed.
 */
public final class AgreementFragment extends SicilyBaseFragment {

  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    // Shared with the login buttons of the same page, scoped to the page's parent.
    final AgreementViewModel viewModel = ViewModelProviders.of(getHostFragment().requireParentFragment())
        .get(AgreementViewModel.class);
    viewModel.agreedLiveData.observe(getViewModel(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean agreed) {
        viewModel.agreed = agreed != null && agreed;
      }
    });
  }
}
