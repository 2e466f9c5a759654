/*
 * Fills in the one-key login page and starts a one-key login when its action view is tapped. The
 * constructor sets up lazy lookups of AccountLoginViewModel and AgreementViewModel. shouldHide
 * writes the phone number and a carrier hint from OneKeyLoginManager's security info into the
 * title and subtitle, then installs the click handler. If the agreement flag is set, the handler
 * logs an event and calls loginWithOneKey. Otherwise it shows AgreementDialog, whose confirm
 * button records agreement and then calls loginWithOneKey. Login progress and results are held in
 * the view model's LiveData, which this class does not observe.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.ui.AgreementDialog;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AgreementViewModel;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.CarrierType;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.OneKeyLoginManager;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.PhoneSecurityInfo;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginPagePresenter extends SicilyBaseFragment {
    /**
     * Passed to each PatchProxy.proxy call of this class. When the proxy reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect quickRedirect43;
    /**
     * Holds the lazily created AccountLoginViewModel, which is read only through
     * getLoginViewModel.
     */
    public final Lazy loginViewModel;
    public final Lazy agreementViewModel;

    public LoginPagePresenter() {
        // Both view models are shared with the parent fragment.
        @Metadata
        final class LoginViewModelProvider extends Lambda<AccountLoginViewModel>
                implements Function0<AccountLoginViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AccountLoginViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46008);
                if (result.isSupported) {
                    return (AccountLoginViewModel) result.result;
                }
                // Runs on the first getValue, not at construction, so the parent fragment only has
                // to exist by then. requireParentFragment throws IllegalStateException if the host
                // fragment has no parent at that moment.
                return ViewModelProviders.of(getHostFragment().requireParentFragment())
                        .get(AccountLoginViewModel.class);
            }

            public LoginViewModelProvider() {
                super(0);
            }
        }
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
        // threads. In this class the getters are called only from click callbacks, which run on
        // the main thread.
        loginViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginViewModelProvider());
        @Metadata
        final class AgreementViewModelProvider extends Lambda<AgreementViewModel>
                implements Function0<AgreementViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AgreementViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46009);
                if (result.isSupported) {
                    return (AgreementViewModel) result.result;
                }
                return ViewModelProviders.of(getHostFragment().requireParentFragment())
                        .get(AgreementViewModel.class);
            }

            public AgreementViewModelProvider() {
                super(0);
            }
        }
        agreementViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AgreementViewModelProvider());
    }

    /**
     * Unless PatchProxy supplies the value, the first call triggers the lookup in the parent
     * fragment's ViewModel store, and later calls reuse that instance.
     */
    private final AccountLoginViewModel getLoginViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect43, false, 46018);
        return (AccountLoginViewModel) (result.isSupported ? result.result : loginViewModel.getValue());
    }

    private final AgreementViewModel getAgreementViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect43, false, 46014);
        return (AgreementViewModel) (result.isSupported ? result.result : agreementViewModel.getValue());
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect43, false, 46012).isSupported) {
            return;
        }
        // After the superclass call, the title is made fake-bold and set to the phone from the
        // security info. It becomes an empty string when there is no info or no phone.
        super.shouldHide(countable);
        ((TextView) getViewFinder().find(R.id.login_title).getView()).getPaint().setFakeBoldText(true);
        TextView textView = (TextView) getViewFinder().find(R.id.login_title).getView();
        PhoneSecurityInfo s = OneKeyLoginManager.INSTANCE.getSecurityInfo();
        String header = s != null ? s.phone : null;
        textView.setText(header != null ? header : "");
        // The subtitle falls back to an empty string when the security info, its carrier or the
        // carrier's title is null. The result fills the placeholder of account_one_key_login_hint,
        // so a carrier title T gives that hint formatted with T.
        String subtitle = "";
        PhoneSecurityInfo session = OneKeyLoginManager.INSTANCE.getSecurityInfo();
        if (session != null) {
            CarrierType detail = session.carrier;
            if (detail != null) {
                String title = detail.getTitle();
                if (title != null) {
                    subtitle = title;
                }
            }
        }
        ((TextView) getViewFinder().find(R.id.login_subtitle).getView()).setText(DisplayUtils.getFormattedString(R.string.account_one_key_login_hint, new Object[]{subtitle}));
        ViewClickKt.setDebouncedClickListener$default(getViewFinder().find(R.id.login_page_action).getView(), null, new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 46011).isSupported) {
                    return;
                }
                // Reads the plain agreed field, not agreedLiveData. When it is true, the event is
                // sent and the one-key login starts at once, with no dialog.
                if (getAgreementViewModel().agreed) {
                    EventLogger.newEvent().send("xxxx");
                    getLoginViewModel().loginWithOneKey();
                } else {
                    // The agreement has to be accepted before the one-key login starts.
                    Context context = getHostContext();
                    // In this branch, only the confirm action set below starts the login.
                    AgreementDialog dialog = new AgreementDialog(context);
                    dialog.setConfirmAction(new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 46010).isSupported) {
                                return;
                            }
                            // Confirm writes true into agreedLiveData before starting the login.
                            // The agreed field read by the outer check is not assigned anywhere in
                            // this file.
                            getAgreementViewModel().agreedLiveData.setValue(Boolean.valueOf(true));
                            getLoginViewModel().loginWithOneKey();
                        }
                    });
                    dialog.show();
                }
            }
        }, 1, null);
    }
}
