/*
 * Drives the login flow from a plain FragmentActivity. AccountProxy2's login starts LoginActivity,
 * and the recorded intent is rebuilt into a real activity. The test waits for the partner entry to
 * be bound, checks two texts against string resources, then taps the entry to bring up the
 * agreement dialog.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login page names its ways in; choosing one before agreeing to the terms asks for the
 * agreement with named buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    @Test
    public void loginButtonsAndAgreementShowTheirTexts() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountProxy2.shared.login(page, null, null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TextView partner = null;
        // Up to 50 rounds, each a 20 ms real sleep plus 100 ms of looper time, stop once the entry
        // exists and has a click listener. The real sleep lets work on other threads post back to
        // the main looper.
        for (int i = 0; i < 50 && (partner == null || !partner.hasOnClickListeners()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            partner = login.findViewById(R.id.douyin_login_entry);
        }
        // Expected texts come from the resources, so the check holds in any locale.
        assertEquals(login.getString(R.string.login_partner_entry), partner.getText().toString());
        assertEquals(login.getString(R.string.login_other_options), ((TextView) login.findViewById(R.id.login_other_options)).getText().toString());

        partner.performClick();
        // Runs the work the click posted, so the agreement dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.login_agreement_confirm), ((TextView) agreement.findViewById(R.id.agreement_confirm)).getText().toString());
    }
}
