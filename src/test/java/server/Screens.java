package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests that run the app against the servers' stand-in do with its screens. */
public final class Screens {
    private Screens() {
    }

    /** Work on other threads (the requests) posts back to the main thread. */
    public static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lays the view out on a phone's screen. */
    public static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The view under this one that shows this text, or its clickable parent. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last view under this one that shows this text. */
    public static View last(View view, String text) {
        return last(view, text, false);
    }

    /** The last view on show under this one that shows this text. */
    public static View lastShown(View view, String text) {
        return last(view, text, true);
    }

    private static View last(View view, String text, boolean shown) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shown || view.isShown()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View last = last(((ViewGroup) view).getChildAt(i), text, shown);
            found = last != null ? last : found;
        }
        return found;
    }

    /** The view, or the nearest view around it, that takes clicks. */
    public static View clickable(View view) {
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }

    /** The homepage's login request, through the login screen, signs this number in. */
    public static void signIn(FragmentActivity home, String phone) throws Exception {
        settle(() -> false, 5);
        AccountProxy2.shared.login(home, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        logIn(login, phone, "1234");
        assertTrue(AccountProxy2.shared.isLogin());
    }

    /**
     * Signs the account out, as a user does before another signs in: the account's last login state,
     * its token and the IM's session outlive a test's application, so the tests of a class that sign
     * other users in sign each one out after them.
     */
    public static void signOut() throws Exception {
        AccountProxy2.shared.logout(LogoutReason.NORMAL, new Bundle()).subscribe(done -> { }, error -> { });
        settle(() -> !AccountProxy2.shared.isLogin() && AccountProxy2.shared.currentUser() == null, 100);
    }

    /** The login screen's phone way: other ways, the agreement, the number, the code sent, the code typed. */
    public static void logIn(LoginActivity login, String phone, String code) throws Exception {
        settle(() -> login.findViewById(R.id.login_other_options) != null && login.findViewById(R.id.login_other_options).hasOnClickListeners(), 100);
        login.findViewById(R.id.login_other_options).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement.isShowing() && agreement.findViewById(R.id.agreement_confirm) != null) {
            agreement.findViewById(R.id.agreement_confirm).performClick();
        }
        settle(() -> login.findViewById(R.id.sendCodeTextView) != null && login.findViewById(R.id.sendCodeTextView).hasOnClickListeners(), 100);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        TextView send = login.findViewById(R.id.sendCodeTextView);
        send.performClick();
        settle(() -> !send.isEnabled(), 100);
        ((EditText) login.findViewById(R.id.codeEditText)).setText(code);
        settle(login::isFinishing, 100);
    }
}
