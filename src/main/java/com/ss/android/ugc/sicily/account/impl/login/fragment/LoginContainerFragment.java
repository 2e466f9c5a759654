/*
 * Hosts the login pages in a child container and switches between them as the chosen login method
 * changes. After the superclass call it registers a back-press callback and observes
 * loginMethodLiveData on a LoginInfoViewModel scoped to the host fragment itself. Each delivered
 * method becomes a replace-and-add-to-back-stack transaction in the host's child fragment manager.
 * Back presses pop those pages until one entry is left, then set stateLiveData instead. When the
 * host already holds child pages after recreation, the first replayed method is skipped so the
 * restored page is not stacked twice.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.account.impl.login.ui.DouyinLoginFragment;
import com.ss.android.ugc.sicily.account.impl.login.ui.MobileBindFragment;
import com.ss.android.ugc.sicily.account.impl.login.ui.MobileLoginFragment;
import com.ss.android.ugc.sicily.account.impl.login.ui.OneKeyBindFragment;
import com.ss.android.ugc.sicily.account.impl.login.ui.OneKeyLoginFragment;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.FragmentUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LoginContainerFragment extends SicilyBaseFragment {

  public final BackPressCallback backPressCallback = new BackPressCallback();
  public final Lazy loginViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LoginInfoViewModel>() {
    @Override
    public final LoginInfoViewModel invoke() {
      return ViewModelProviders.of(hostFragmentOf(LoginContainerFragment.this)).get(LoginInfoViewModel.class);
    }
  });


  @Override
  public void shouldHide(Countable message) {
    super.shouldHide(message);
    // Bound to the lifecycle owner returned by getViewModel, so the callback is removed when that
    // owner is destroyed; while enabled it takes every back press ahead of the default handling.
    getHostActivity().getOnBackPressedDispatcher().addCallback(getViewModel(), backPressCallback);
    // Child pages already exist, so the method already shown is not pushed again.
    final boolean restored = getHostFragment().getChildFragmentManager().getFragments().size() > 0;
    if (restored) {
      DebugUtils.onChildFragmentsRestored();
    }
    // LiveData replays its current value to a new observer, so that value is captured here to
    // recognise the replay. Example: after recreation with a MOBILE_LOGIN page restored, the
    // replay delivers MOBILE_LOGIN, firstDelivery is true and the values match, so nothing is
    // pushed; a later ONE_KEY_LOGIN is shown normally.
    final Object restoredMethod = restored ? getLoginViewModel().loginMethodLiveData.getValue() : null;
    {
      getLoginViewModel().loginMethodLiveData.observe(getViewModel(), new Observer() {
        private boolean firstDelivery = true;

        @Override
        public void onChanged(Object t) {
          // Only the very first delivery can be skipped; any later delivery of the same method
          // pushes a new page.
          boolean alreadyShown = firstDelivery && restoredMethod != null && t == restoredMethod;
          firstDelivery = false;
          if (alreadyShown) {
            return;
          }
          handleLoginMethod((LoginMethod) t);
        }

        public final void handleLoginMethod(LoginMethod type) {
          forwardLoginType(LoginContainerFragment.this, type);
        }


      });
    }
  }

  private final LoginInfoViewModel getLoginViewModel() {
    return (LoginInfoViewModel) this.loginViewModelLazy.getValue();
  }

  public static final void forwardLoginType(
      LoginContainerFragment $this, LoginMethod method) {
    $this.showLoginMethod(method);
  }

  public static final Fragment hostFragmentOf(LoginContainerFragment $this$hostFragmentOf) {
    return $this$hostFragmentOf.getHostFragment();
  }

  public static final LoginInfoViewModel loginViewModelOf(LoginContainerFragment $this$loginViewModelOf) {
    return $this$loginViewModelOf.getLoginViewModel();
  }

  /**
   * type must not be null, since switching on a null enum throws NullPointerException. The enum
   * name is both the fragment tag and the back stack entry name, and each call creates a new page
   * instance even when the same method is already on top.
   */
  private final void showLoginMethod(LoginMethod type) {
    FragmentTransaction fragmentTransaction = this.getHostFragment().getChildFragmentManager().beginTransaction();
    switch (type) {
      case MOBILE_LOGIN: {
        fragmentTransaction.replace(R.id.login_page_container, (Fragment) (new MobileLoginFragment()), type.name()).addToBackStack(type.name());
        break;
      }
      case ONE_KEY_LOGIN: {
        fragmentTransaction.replace(R.id.login_page_container, new OneKeyLoginFragment(), type.name()).addToBackStack(type.name());
        break;
      }
      case DY_LOGIN: {
        fragmentTransaction.replace(R.id.login_page_container, new DouyinLoginFragment(), type.name()).addToBackStack(type.name());
        break;
      }
      case MOBILE_BIND: {
        fragmentTransaction.replace(R.id.login_page_container, (Fragment) (new MobileBindFragment()), type.name()).addToBackStack(type.name());
        break;
      }
      case ONE_KEY_BIND: {
        fragmentTransaction.replace(R.id.login_page_container, (Fragment) (new OneKeyBindFragment()), type.name()).addToBackStack(type.name());
        break;
      }
    }
    FragmentUtilsKt.commitSafely(fragmentTransaction);
  }

  public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback() {
      super(true);
    }

    // Pops the inner login page; with none left, signals the view model instead.
    @Override
    public void handleOnBackPressed() {
      // Example: with ONE_KEY_LOGIN then MOBILE_LOGIN on the stack the count is 2, so MOBILE_LOGIN
      // is popped; with only ONE_KEY_LOGIN left the count is 1, so stateLiveData becomes true and
      // the page stays.
      if (LoginContainerFragment.hostFragmentOf(LoginContainerFragment.this)
          .getChildFragmentManager().getBackStackEntryCount() > 1) {
        LoginContainerFragment.hostFragmentOf(LoginContainerFragment.this)
            .getChildFragmentManager().popBackStack();
      } else {
        LoginContainerFragment.loginViewModelOf(LoginContainerFragment.this).stateLiveData.setValue(true);
      }
    }


  }
}
