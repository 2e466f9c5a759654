/*
 * Drives the phone-number step of login: it formats the typed number, shows the send-code and
 * clear controls, requests a code and runs the resend countdown. shouldHide looks up the four
 * views, binds click handlers, attaches phoneWatcher and observes the VerifyCodeViewModel's error,
 * result and loading LiveData. onDetach disposes any running countdown and detaches the watcher.
 * Tapping send calls sendVerifyCode. A result starts a countdown that disables the button for
 * retryTime seconds, an error shows a message and re-enables the button, and the loading state
 * toggles a non-cancelable dialog. Most methods first let PatchProxy answer and run their own
 * bodies only when its result is not isSupported.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.app.Dialog;
import android.os.IBinder;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.a.a.a.d_2;
import com.bytedance.sdk.a.f.a.e;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.VerifyCodeViewModel;
import com.ss.android.ugc.sicily.account.impl.util.PhoneFormatUtils;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.sicily.common.ui.base.DialogManager;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.KeyboardUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class PhoneLoginFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in a field so removePhoneWatcher removes the same instance that addPhoneWatcher added.
     */
    public final SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void afterTextChanged(Editable editable) {
            if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 45878).isSupported) {
                // String.valueOf turns a null Editable into the text "null", so both visibility
                // checks always receive a non-null string.
                String text = String.valueOf(editable);
                updateClearVisibilityFor(PhoneLoginFragment.this, text);
                updateSendCodeVisibilityFor(PhoneLoginFragment.this, text);
            }
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 45877).isSupported) {
                // Passes the field together with the edit's start, removed count and added count,
                // so PhoneFormatUtils knows which range of the text changed.
                PhoneFormatUtils.INSTANCE.formatPhoneInput(getPhoneEditText(PhoneLoginFragment.this), String.valueOf(charSequence), start, before, count);
            }
        }
    };
    /**
     * A VerifyCodeViewModel scoped to the host fragment and built on first access;
     * CodeVerifyFragment looks up the same class in its own host's store.
     */
    public final Lazy loginViewModel;
    /**
     * Subscription of the running countdown, or null before the first one. It is replaced by each
     * new countdown and disposed in onDetach.
     */
    public Disposable countdownDisposable;
    public TextView sendCodeView;
    public EditText codeEditText;
    public EditText phoneEditText;
    public View clearView;

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 45899).isSupported) {
            super.shouldHide(countable);
            // All four views must be found before bindClickListeners and addPhoneWatcher run,
            // because both dereference these fields.
            phoneEditText = (EditText) getViewFinder().find(R.id.phoneEditText).getView();
            codeEditText = (EditText) this.getViewFinder().find(R.id.codeEditText).getView();
            sendCodeView = (TextView) this.getViewFinder().find(R.id.sendCodeTextView).getView();
            clearView = this.getViewFinder().find(R.id.clearView).getView();
            bindClickListeners();
            addPhoneWatcher();
            // Each observer is registered with the owner returned by getViewModel(), so LiveData
            // delivers to it only while that owner is active.
            getLoginViewModel().errorLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onChanged(Object obj) {
                    handleError((Throwable) obj);
                }

                public final void handleError(Throwable error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 45879).isSupported) {
                        ErrorHandler.instance.showError(getHostActivityOf(PhoneLoginFragment.this), error);
                        // Re-enabling the button after an error lets the user request a code
                        // again.
                        resetSendCodeButtonOf(PhoneLoginFragment.this);
                    }
                }
            });
            getLoginViewModel().resultLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onChanged(Object obj) {
                    handleResult((d_2) obj);
                }

                public final void handleResult(d_2<e> modelRequest) {
                    if (!PatchProxy.proxy(new Object[]{modelRequest}, this, changeQuickRedirect, false, 45880).isSupported) {
                        e dtcode;
                        long sec;
                        // A null response or a null k field falls back to 60 seconds; otherwise
                        // retryTime is used, so 30 gives a 30-second countdown. A retryTime of 0
                        // makes take emit nothing, and the button resets at once.
                        if (modelRequest == null || (dtcode = modelRequest.k) == null) {
                            sec = 60;
                        } else {
                            sec = (long) dtcode.retryTime;
                        }
                        startCountdownFor(PhoneLoginFragment.this, sec);
                    }
                }
            });
            getLoginViewModel().loadingState.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onChanged(Object obj) {
                    handleLoading((Boolean) obj);
                }

                public final void handleLoading(Boolean isLoading) {
                    if (!PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect, false, 45882).isSupported) {
                        // isLoading is unboxed here. true shows a dialog that
                        // NotCancelableDialogAction makes non-cancelable, and false dismisses the
                        // dialog for the host activity.
                        if (isLoading) {
                            DialogManager.INSTANCE.showDialog(getHostActivityOf(PhoneLoginFragment.this), "", null, NotCancelableDialogAction.INSTANCE);
                        } else {
                            DialogManager.INSTANCE.dismiss(getHostActivityOf(PhoneLoginFragment.this));
                        }
                    }
                }
            });
            // The keyboard is raised for the phone field only after the views, listeners and
            // observers are wired.
            KeyboardUtils2.showKeyboardDelayed(phoneEditText);
        }
    }

    private final void startCountdown(long seconds) {
        if (!PatchProxy.proxy(new Object[]{new Long(seconds)}, this, changeQuickRedirect, false, 45888).isSupported) {
            // Any previous countdown is disposed first, so that two timers never write the label
            // at once, for example when a second code is requested.
            Disposable disposable = countdownDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            // interval emits 0, 1, 2, … on the main thread, the first value at once and then one
            // per second. take(seconds) stops after that many values and completes, and
            // CountdownMapper turns tick n into seconds − n. With 60, the label runs from 60 down
            // to 1, and completion resets the button right after 1 is shown.
            countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(seconds).map(new CountdownMapper(seconds)).doOnSubscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void accept(Object o) {
                    onCountdownStart((Disposable) o);
                }

                public final void onCountdownStart(Disposable disposable) {
                    if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 45884).isSupported) {
                        // Runs at subscription, before the first tick. It moves focus to the code
                        // field, then disables and greys the send button so it cannot be pressed
                        // during the countdown.
                        getCodeEditText(PhoneLoginFragment.this).setFocusableInTouchMode(true);
                        getCodeEditText(PhoneLoginFragment.this).requestFocus();
                        getSendCodeView(PhoneLoginFragment.this).setEnabled(false);
                        // Greyed with text_subdued while counting; resetSendCodeButton switches
                        // back to text_title.
                        getSendCodeView(PhoneLoginFragment.this).setTextColor(DisplayUtils.getColor2(R.color.text_subdued));
                    }
                }
            }).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void accept(Object obj) {
                    onCountdownTick(((Number) obj).longValue());
                }

                public final void onCountdownTick(long remaining) {
                    if (!PatchProxy.proxy(new Object[]{new Long(remaining)}, this, changeQuickRedirect, false, 45885).isSupported) {
                        showCountdownFor(PhoneLoginFragment.this, remaining);
                    }
                }
            },new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void accept(Object obj) {
                    onCountdownError((Throwable) obj);
                }

                public final void onCountdownError(Throwable error) {
                    // Both the error and completion handlers restore the button, so it ends up
                    // enabled however the stream stops. Disposing calls neither handler.
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 45886).isSupported) {
                        resetSendCodeButtonOf(PhoneLoginFragment.this);
                    }
                }
            },new Action() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45887).isSupported) {
                        resetSendCodeButtonOf(PhoneLoginFragment.this);
                }
            }});
        }
    }

    private final void showCountdown(long remaining) {
        if (!PatchProxy.proxy(new Object[]{new Long(remaining)}, this, changeQuickRedirect, false, 45902).isSupported) {
            // Replaces the whole label on each tick with the resend template filled with the
            // remaining seconds as text.
            sendCodeView.setText(DisplayUtils.getFormattedString(R.string.resend_verification_code_time_template, String.valueOf(remaining)));
        }
    }

    private final void resetSendCodeButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45897).isSupported) {
            sendCodeView.setEnabled(true);
            sendCodeView.setTextColor(DisplayUtils.getColor2(R.color.text_title));
            // The fixed label shown whenever no countdown is running; each countdown tick replaces
            // it with the template text.
            sendCodeView.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    }

    private final void updateClearVisibility(String phone) {
        if (!PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 45900).isSupported) {
            // The clear control appears for any non-empty text, including text made only of
            // spaces.
            clearView.setVisibility(phone.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final void updateSendCodeVisibility(String phone) {
        if (!PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 45895).isSupported) {
            // After any edit that leaves an invalid length, the send control is GONE and cannot be
            // tapped.
            if (isValidPhone(phone)) {
                sendCodeView.setVisibility(View.VISIBLE);
            } else {
                sendCodeView.setVisibility(View.GONE);
            }
        }
    }

    // 13 characters when formatted with spaces, or 11 digits without any space
    private final boolean isValidPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 45892);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the length is checked, so any 13 characters pass. Eleven characters pass only
        // without a space: eleven digits pass, while eleven characters containing a space, or
        // twelve characters of any kind, fail.
        if (phone.length() == 13) {
            return true;
        }
        if (phone.length() == 11) {
            return !StringsKt.contains(phone, " ", false);
        } else {
            return false;
        }
    }

    private final void addPhoneWatcher() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45893).isSupported) {
            phoneEditText.addTextChangedListener(phoneWatcher);
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45905).isSupported) {
            // Disposing stops ticks that would otherwise keep writing to the views of a detached
            // fragment. The watcher is removed before the base detach.
            Disposable disposable = countdownDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            removePhoneWatcher();
            super.onDetach();
        }
    }

    private final void removePhoneWatcher() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45889).isSupported) {
            phoneEditText.removeTextChangedListener(phoneWatcher);
        }
    }

    private final void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45908).isSupported) {
            // Each tap is debounced; tapping either input field raises the keyboard for that field
            // after a delay.
            ViewClickKt.setDebouncedClickListener$default(phoneEditText, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45871).isSupported) {
                        KeyboardUtils2.showKeyboardDelayed(getPhoneEditText(PhoneLoginFragment.this));
                    }
                }
            }, 1, (Object) null);
            ViewClickKt.setDebouncedClickListener$default(codeEditText, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45872).isSupported) {
                        KeyboardUtils2.showKeyboardDelayed(getCodeEditText(PhoneLoginFragment.this));
                    }
                }
            }, 1, (Object) null);
            ViewClickKt.setDebouncedClickListener$default(sendCodeView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45873).isSupported) {
                        // Sends the phone field's text exactly as displayed. The outcome comes
                        // back through the result, error and loading LiveData observed in
                        // shouldHide.
                        getLoginViewModelOf(PhoneLoginFragment.this).sendVerifyCode(getPhoneEditText(PhoneLoginFragment.this).getText().toString());
                    }
                }
            }, 1, (Object) null);
            ViewClickKt.setDebouncedClickListener$default(clearView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45874).isSupported) {
                        // Setting empty text triggers phoneWatcher, whose checks then hide both
                        // the clear control and the send control.
                        getPhoneEditText(PhoneLoginFragment.this).setText("");
                    }
                }
            }, 1, (Object) null);
            // Tapping the host fragment's root view hides the keyboard. This is skipped when the
            // host has no view yet.
            View view = getHostFragment().getView();
            if (view != null) {
                ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(View view) {
                        IBinder token;
                        View view2;
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45875).isSupported) {
                            Fragment parentFragment = getHostFragmentOf(PhoneLoginFragment.this).getParentFragment();
                            // Inside a DialogFragment the keyboard belongs to the dialog's window,
                            // so its decor view's token is used. The method returns here whether
                            // or not anything was hidden.
                            if (parentFragment instanceof DialogFragment) {
                                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        view2 = window.getCurrentFocus();
                                        token = window.getDecorView().getWindowToken();
                                        // Hiding and clearing focus happen only when the decor
                                        // view has a window token, that is, when it is attached.
                                        if (token != null) {
                                            KeyboardUtils2.hideKeyboardByToken(token);
                                            if (view2 != null) {
                                                view2.clearFocus();
                                            }
                                        }
                                    }
                                }
                                return;
                            }

                            // Outside a dialog, the activity's focused view supplies the token.
                            // With no focused view, a new View is created; it is not attached, so
                            // getWindowToken returns null and nothing is hidden.
                            View currentFocus = getHostActivityOf(PhoneLoginFragment.this).getCurrentFocus();
                            if (currentFocus == null) {
                                FragmentActivity activity = getHostActivityOf(PhoneLoginFragment.this);
                                view2 = new View(activity);
                            } else {
                                view2 = currentFocus;
                            }

                            IBinder windowToken = view2.getWindowToken();
                            if (windowToken != null) {
                                KeyboardUtils2.hideKeyboardByToken(windowToken);
                                view2.clearFocus();
                            }
                        }
                    }
                }, 1, (Object) null);
            }
        }
    }

    /**
     * Static accessors like this let the anonymous classes reach private members, and each defers
     * to PatchProxy first.
     */
    public static final void startCountdownFor(PhoneLoginFragment $this, long startSeconds) {
        if (!PatchProxy.proxy(new Object[]{$this, new Long(startSeconds)}, null, changeQuickRedirect, true, 45904).isSupported) {
            $this.startCountdown(startSeconds);
        }
    }

    public static final void showCountdownFor(PhoneLoginFragment $this, long remaining) {
        if (!PatchProxy.proxy(new Object[]{$this, new Long(remaining)}, null, changeQuickRedirect, true, 45898).isSupported) {
            $this.showCountdown(remaining);
        }
    }

    public static final FragmentActivity getHostActivityOf(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45901);
        return result.isSupported ? (FragmentActivity) result.result : $this.getHostActivity();
    }

    public static final void updateClearVisibilityFor(PhoneLoginFragment $this, String phone) {
        if (!PatchProxy.proxy(new Object[]{$this, phone}, null, changeQuickRedirect, true, 45906).isSupported) {
            $this.updateClearVisibility(phone);
        }
    }

    public static final void updateSendCodeVisibilityFor(PhoneLoginFragment $this, String phone) {
        if (!PatchProxy.proxy(new Object[]{$this, phone}, null, changeQuickRedirect, true, 45910).isSupported) {
            $this.updateSendCodeVisibility(phone);
        }
    }

    public PhoneLoginFragment() {
        @Metadata
        final class LoginViewModelInitializer extends Lambda<VerifyCodeViewModel> implements Function0<VerifyCodeViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public LoginViewModelInitializer() {
                super(0);
            }

            public final VerifyCodeViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45876);
                return result.isSupported ? (VerifyCodeViewModel) result.result : ViewModelProviders.of(getHostFragmentOf(PhoneLoginFragment.this)).get(VerifyCodeViewModel.class);
            }
        }

        // The ViewModel lookup waits until the first getValue. With LazyThreadSafetyMode.NONE
        // there is no locking, so all access must stay on a single thread.
        this.loginViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginViewModelInitializer());
    }

    private final VerifyCodeViewModel getLoginViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45903);
        return (VerifyCodeViewModel) (result.isSupported ? result.result : this.loginViewModel.getValue());
    }

    public static final VerifyCodeViewModel getLoginViewModelOf(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45907);
        return result.isSupported ? (VerifyCodeViewModel) result.result : $this.getLoginViewModel();
    }

    public static final EditText getPhoneEditText(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45890);
        return result.isSupported ? (EditText) result.result : $this.phoneEditText;
    }

    public static final EditText getCodeEditText(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45894);
        return result.isSupported ? (EditText) result.result : $this.codeEditText;
    }

    public static final TextView getSendCodeView(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45909);
        return result.isSupported ? (TextView) result.result : $this.sendCodeView;
    }

    public static final Fragment getHostFragmentOf(PhoneLoginFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45891);
        return result.isSupported ? (Fragment) result.result : $this.getHostFragment();
    }

    public static final void resetSendCodeButtonOf(PhoneLoginFragment $this) {
        if (!PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45896).isSupported) {
            $this.resetSendCodeButton();
        }
    }
}
